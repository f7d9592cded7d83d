/*
 * Retrofit maps each method to a GET on the server that AppmakerstoreSpiceService supplies. @Path
 * values are put into the braces of the path, @Query values are appended as query parameters, and
 * the JSON reply is turned into the return type by Gson.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.DataStore.TakeAwayGadgetItem.TakeAwayGadgetItemWrapper;
import com.lannoren.appmakerstorenative.data.entity.AppContent;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The app's API. limit caps the items of each category and categoryLimit the categories.
 */
public interface AppmakerstoreApi {

    /**
     * Returns the whole content that MainActivity stores in AppContentSettings.
     */
    @GET("/api/{apiVersion}/apps/{appUid}/content")
    AppContent getAppContent(@Path("apiVersion") String apiVersion, @Path("appUid") String appUid);

    /**
     * Same path as the overload below, plus category_id, which asks for the items of one category.
     */
    @GET("/api/{apiVersion}/apps/{appUid}/take_away/{widgetId}/items")
    TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(@Path("apiVersion") String apiVersion,
            @Path("appUid") String appUid, @Path("widgetId") long widgetId,
            @Query("category_id") long categoryId, @Query("limit") int limit,
            @Query("category_limit") int categoryLimit);

    /**
     * Without category_id, the request carries only limit and category_limit.
     */
    @GET("/api/{apiVersion}/apps/{appUid}/take_away/{widgetId}/items")
    TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(@Path("apiVersion") String apiVersion,
            @Path("appUid") String appUid, @Path("widgetId") long widgetId,
            @Query("limit") int limit, @Query("category_limit") int categoryLimit);
}
