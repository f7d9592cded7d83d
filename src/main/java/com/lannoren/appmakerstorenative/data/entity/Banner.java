/*
 * Holds a banner's id and image. Banners.toValues writes a whole list into banner_images through
 * the provider: it deletes every stored banner, then bulk inserts the new ones.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;
import android.content.Context;

import com.lannoren.appmakerstorenative.data.AppProvider;

import java.util.List;

/**
 * A banner image of the app.
 */
public class Banner {

    public long id;
    public String image;

    public static class Banners {

        /**
         * Replaces the stored banners with the given ones.
         */
        public static void toValues(Context context, List<Banner> banners) {
            // One row per banner, with the API id as _id. An empty list empties the table and
            // inserts nothing.
            ContentValues[] valuesArray = new ContentValues[banners.size()];
            for (int i = 0; i < valuesArray.length; i++) {
                valuesArray[i] = new ContentValues();
                valuesArray[i].put("_id", banners.get(i).id);
                valuesArray[i].put("image", banners.get(i).image);
            }
            // The delete comes first, so banners missing from the new list do not remain.
            context.getContentResolver().delete(AppProvider.contentUri("banner_images"), null, null);
            context.getContentResolver().bulkInsert(AppProvider.contentUri("banner_images"), valuesArray);
        }
    }
}
