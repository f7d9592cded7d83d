/*
 * Reads and writes the is_new flag of rows in the events_gadget_item table through the app's
 * content provider. One method scans every row and returns the _id of each row whose is_new is 0.
 * The other sets is_new to 0 for a list of ids in a single batch.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.lannoren.appmakerstorenative.BuildConfig;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.CursorUtils;

import java.util.ArrayList;

/**
 * Reads and stores the "is_new" status of event items
 */
public class EventsCheckAndSaveStatus {

    public static ArrayList<Long> getEventsStatusList(Context context){
        ArrayList<Long> eventsStatusArrayList = new ArrayList<Long>();
        final Cursor cursor = context.getContentResolver().query(AppProvider.contentUri("events_gadget_item"), new String[]{"_id", "parent_id", "is_new"}, null, null, null);
        // An empty table makes moveToFirst false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                // The query has no selection, so filtering happens here: rows (_id 5, is_new 0)
                // and (_id 6, is_new 1) yield [5].
                if (0 == CursorUtils.getLong(cursor, "is_new")) {
                    eventsStatusArrayList.add(CursorUtils.getLong(cursor, "_id"));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        return eventsStatusArrayList;
    }

    // Mark the given event items as not new
    public static void saveOldStatusInDB(ArrayList<Long> eventsStatusArrayList, Context context){
        // A null list does nothing, and an empty list applies an empty batch.
        if (eventsStatusArrayList!=null) {
            final ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>(eventsStatusArrayList.size());
            for (Long id: eventsStatusArrayList) {
                // Change status of event
                operationList.add(ContentProviderOperation.newUpdate(AppProvider.contentUri("events_gadget_item"))
                    .withValue("is_new", 0)
                    .withSelection("_id = ?", new String[]{String.valueOf(id)})
                    .build()
                );
            }
            try {
                // Both exception types are caught and dropped, so the method returns normally
                // either way.
                context.getContentResolver().applyBatch(BuildConfig.AUTHORITY, operationList);
            } catch (RemoteException ignored) {
            } catch (OperationApplicationException ignored) {
            }
        }
    }
}
