/*
 * Turns downloaded content into insert operations and appends them to a list that the caller owns.
 * Nothing is written here: the caller applies the list, for example with applyBatch, so the rows
 * go in together. Every insert goes through addInsert, which puts the record's API id in _id and
 * its parent in parent_id. Each gadget's row is added before its links and items.
 */
package com.lannoren.appmakerstorenative.data.network.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore.TakeAwayGadgetItem;
import com.lannoren.appmakerstorenative.data.entity.AppContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns downloaded content into insert operations on the provider, for one batch.
 */
public class ContentSaveableSaver {

    /**
     * The gadgets, their sub-gadget links, and the items of the about-us and events gadgets.
     */
    public void saveItemToOperations(AppContent appContent, ArrayList<ContentProviderOperation> operations) {
        // For each gadget: one gadget row with a null parent_id, then its sub-gadget links, then
        // the items of about_us and events gadgets.
        for (AppContent.Gadget gadget : appContent.gadgets) {
            ContentValues values = new ContentValues();
            values.put("key", gadget.key);
            values.put("title", gadget.title);
            values.put("icon_large", gadget.iconLarge);
            values.put("position", gadget.position);
            addInsert("gadget", gadget.id, null, values, operations);

            for (AppContent.SubGadget subGadget : gadget.subGadgets) {
                // A fresh ContentValues for each row, since addInsert adds _id and parent_id to
                // the one it gets.
                values = new ContentValues();
                values.put("parent_gadget_id", gadget.id);
                values.put("gadget_id", subGadget.gadgetId);
                // parent_id is the item the link hangs under, or the gadget itself when the gadget
                // has no items. parent_gadget_id is the gadget holding the link. The
                // subgadget_with_gadget view is filtered on this pair.
                addInsert("sub_gadget", subGadget.id, subGadget.parentId, values, operations);
            }

            // For any other key the gadget's items are not stored.
            String itemTable = "about_us".equals(gadget.key) ? "about_us_item"
                    : "events".equals(gadget.key) ? "events_gadget_item" : null;
            if (itemTable != null) {
                for (AppContent.Item item : gadget.items) {
                    values = new ContentValues();
                    values.put("title", item.title);
                    // Items hang under the gadget's id, so the by_gadget_id views can climb from a
                    // location or contact to the gadget.
                    addInsert(itemTable, item.id, gadget.id, values, operations);
                }
            }
        }
    }

    /**
     * The items of a take-away widget, under the widget's id.
     */
    public void saveItemsToOperations(List<TakeAwayGadgetItem> items, long widgetId,
                                      ArrayList<ContentProviderOperation> operations) {
        // Every item gets the widget's id as parent_id. An empty list adds no operation.
        for (TakeAwayGadgetItem item : items) {
            ContentValues values = new ContentValues();
            values.put("title", item.title);
            values.put("category_id", item.categoryId);
            addInsert("take_away_item", item.id, widgetId, values, operations);
        }
    }

    /**
     * Long rather than long lets a gadget row get a null parent_id; callers passing a long are
     * boxed.
     */
    private static void addInsert(String table, long id, Long parentId, ContentValues values,
                                  ArrayList<ContentProviderOperation> operations) {
        values.put("_id", id);
        values.put("parent_id", parentId);
        // The plain provider URI replaces a row with the same _id, as AppProviderTest shows, so
        // saving the same content twice leaves one row per id.
        operations.add(ContentProviderOperation.newInsert(AppProvider.contentUri(table))
                .withValues(values).build());
    }
}
