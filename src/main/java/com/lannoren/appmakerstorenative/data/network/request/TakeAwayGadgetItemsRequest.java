/*
 * Fetches the take-away items of one widget from the API, optionally limited to one category, and
 * stores them through the content provider before returning them. The constructor reads the API
 * version and key from string resources. loadDataFromNetwork makes the call, turns the items into
 * a batch of provider operations and applies that batch.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.lannoren.appmakerstorenative.BuildConfig;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore.TakeAwayGadgetItem.TakeAwayGadgetItemWrapper;
import com.lannoren.appmakerstorenative.data.network.AppmakerstoreApi;
import com.lannoren.appmakerstorenative.data.network.util.ContentSaveableSaver;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import roboguice.util.temp.Ln;

/**
 * Uses the Retrofit library. The actual HTTP call to obtain a set of take-away items
 * is done via an AppmakerstoreApi class
 * @see com.lannoren.appmakerstorenative.data.network.AppmakerstoreApi
 * The retrieved items are stored through the content provider, in order to be easily retrieved when needed.
 */
public class TakeAwayGadgetItemsRequest extends
        RetrofitSpiceRequest<TakeAwayGadgetItemWrapper, AppmakerstoreApi> {

    /**
     * Built from the class name, so every instance of this request shares the same key.
     */
    public static final String CACHE_KEY = TakeAwayGadgetItemsRequest.class.getCanonicalName();

    private Context context;
    private String apiVersion;
    private String appUid;
    /**
     * widgetId is sent in the call and also passed to the saver with the items, while categoryId
     * only decides which call is made.
     */
    private final long widgetId;
    private final long categoryId;

    public TakeAwayGadgetItemsRequest(Context context, long widgetId, long categoryId) {
        super(TakeAwayGadgetItemWrapper.class, AppmakerstoreApi.class);
        this.context = context;
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.categoryId = categoryId;
    }

    @Override
    public TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        ContentSaveableSaver contentSaver = new ContentSaveableSaver();
        TakeAwayGadgetItemWrapper gadgetItemWrapper;

        // A positive categoryId selects the overload that filters by category; a categoryId of 0
        // or below selects the overload without it. Both pass the same two trailing numbers
        // unchanged.
        if (categoryId > 0) {
            gadgetItemWrapper = getService().getTakeAwayGadgetItems(apiVersion, appUid,
                    widgetId, categoryId, 999, 999);
        } else {
            gadgetItemWrapper = getService().getTakeAwayGadgetItems(apiVersion, appUid,
                    widgetId, 999, 999);
        }

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The saver fills the empty list with the operations for the items, tied to widgetId, and
        // applyBatch runs them below.
        contentSaver.saveItemsToOperations(gadgetItemWrapper.items, widgetId, operations);

        // A failing batch is only logged, so the fetched wrapper is still returned even if nothing
        // was stored.
        try {
            context.getContentResolver().applyBatch(BuildConfig.AUTHORITY, operations);
        } catch (Exception e) {
            Ln.e(e, "error storing gadget items for " + BuildConfig.AUTHORITY);
        }

        return gadgetItemWrapper;
    }
}
