/*
 * Exercises AppProvider through the application's ContentResolver: item and directory URIs, insert
 * conflict modes, bulk-insert counts, limit and group-by URIs, change notification, batch
 * rollback, MIME types and the views. Each test inserts its own rows and asserts exact lists, so
 * each counts on starting from an empty store.
 */
package com.lannoren.appmakerstorenative.data;

import static com.lannoren.appmakerstorenative.TestSupport.column;
import static com.lannoren.appmakerstorenative.data.AppProvider.contentUri;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The provider that the app's manifest registers, through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * The title is derived from the key, so key "news" gives "news title".
     */
    private static ContentValues gadget(long id, String key, int position) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("key", key);
        values.put("title", key + " title");
        values.put("position", position);
        return values;
    }

    @Test
    public void insertThenQueryByDirectoryAndItem() {
        // The returned URI is the item URI of the new row, built from the _id that was put.
        assertEquals(contentUri("gadget", 5), resolver.insert(contentUri("gadget"), gadget(5, "events", 2)));
        resolver.insert(contentUri("gadget"), gadget(6, "news", 1));

        // column sorts by _id, so events (5) comes before news (6) even though their positions are
        // 2 and 1.
        assertEquals(asList("events", "news"), column("gadget", "key", null));
        // The item URI limits the query to _id 6, and the selection applies on top of that. The
        // row matches, so the count is 1.
        try (Cursor item = resolver.query(contentUri("gadget", 6), null, "position = ?", new String[]{"1"}, null)) {
            assertEquals(1, item.getCount());
            item.moveToFirst();
            assertEquals("news title", item.getString(item.getColumnIndex("title")));
        }
    }

    @Test
    public void insertOnAnExistingIdReplacesUnlessIcModeSaysOtherwise() {
        resolver.insert(contentUri("gadget"), gadget(5, "events", 2));
        // A plain insert on an existing _id replaces that row, so only "news" remains.
        resolver.insert(contentUri("gadget"), gadget(5, "news", 2));
        assertEquals(asList("news"), column("gadget", "key", null));

        // With CONFLICT_IGNORE the row is not written, and the returned URI ends in -1, the value
        // SQLite gives for an ignored insert.
        Uri ignored = resolver.insert(AppProvider.contentUriInsert("gadget", SQLiteDatabase.CONFLICT_IGNORE), gadget(5, "blog", 2));
        assertEquals("-1", ignored.getLastPathSegment());
        assertEquals(asList("news"), column("gadget", "key", null));
    }

    @Test
    public void bulkInsertCountsTheRowsItWrites() {
        // The default mode writes both new rows and returns 2.
        assertEquals(2, resolver.bulkInsert(contentUri("tags"), new ContentValues[]{row(1, 10), row(2, 10)}));

        Uri insertMode = AppProvider.contentUriBulkInsert("tags", AppProvider.BulkInsertConflictMode.INSERT);
        // In INSERT mode row 2 already exists and is skipped, so only row 3 is written: count 1,
        // and the parents read 10, 10, 20.
        assertEquals(1, resolver.bulkInsert(insertMode, new ContentValues[]{row(2, 20), row(3, 20)}));
        assertEquals(asList("10", "10", "20"), column("tags", "parent_id", null));

        Uri replaceMode = AppProvider.contentUriBulkInsert("tags", AppProvider.BulkInsertConflictMode.REPLACE);
        // REPLACE overwrites row 2. It keeps its _id, so it stays second in _id order: 10, 30, 20.
        assertEquals(1, resolver.bulkInsert(replaceMode, new ContentValues[]{row(2, 30)}));
        assertEquals(asList("10", "30", "20"), column("tags", "parent_id", null));
    }

    private static ContentValues row(long id, long parentId) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("parent_id", parentId);
        return values;
    }

    @Test
    public void updateAndDeleteByItemUriTouchOneRow() {
        for (int id = 1; id <= 3; id++) {
            resolver.insert(contentUri("gadget"), gadget(id, "events", id));
        }
        ContentValues values = new ContentValues();
        values.put("key", "news");
        // The item URI updates only row 2, so rows 1 and 3 keep "events".
        assertEquals(1, resolver.update(contentUri("gadget", 2), values, null, null));
        assertEquals(asList("events", "news", "events"), column("gadget", "key", null));

        // Only row 1 is removed, leaving ids 2 and 3.
        assertEquals(1, resolver.delete(contentUri("gadget", 1), null, null));
        assertEquals(asList("2", "3"), column("gadget", "_id", null));
    }

    @Test
    public void limitAndGroupByShapeAQuery() {
        resolver.insert(contentUri("gadget"), gadget(1, "events", 1));
        resolver.insert(contentUri("gadget"), gadget(2, "events", 2));
        resolver.insert(contentUri("gadget"), gadget(3, "news", 3));

        // The limit returns 2 of the 3 rows; grouping by key folds the two "events" rows, leaving
        // events and news.
        try (Cursor limited = resolver.query(AppProvider.contentUriWithLimit("gadget", 2), null, null, null, null);
             Cursor grouped = resolver.query(AppProvider.contentUriGroupBy("gadget", "key"), new String[]{"key"}, null, null, "key")) {
            assertEquals(2, limited.getCount());
            assertEquals(2, grouped.getCount());
        }
    }

    @Test
    public void noNotifyUriNotifiesNoObserverWhileAPlainOneDoes() {
        // An array, so the anonymous observer can change the flag.
        final boolean[] changed = {false};
        // true also matches descendant URIs, so the item URI deleted below would count too.
        resolver.registerContentObserver(contentUri("gadget"), true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        // Neither the NoNotify insert nor the NoNotify item delete reaches the observer.
        resolver.insert(AppProvider.contentUriNoNotify("gadget"), gadget(1, "events", 1));
        resolver.delete(AppProvider.contentUriNoNotify("gadget", 1), null, null);
        assertFalse(changed[0]);

        // The same row inserted on the plain URI does notify.
        resolver.insert(contentUri("gadget"), gadget(1, "events", 1));
        assertTrue(changed[0]);
    }

    @Test
    public void aBatchWithAFailingOperationLeavesNothingBehind() {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The insert alone would succeed. The update then targets the missing id 99 while
        // expecting one row, so it throws.
        operations.add(ContentProviderOperation.newInsert(contentUri("gadget")).withValues(gadget(1, "events", 1)).build());
        operations.add(ContentProviderOperation.newUpdate(contentUri("gadget", 99)).withValue("key", "news")
                .withExpectedCount(1).build());

        // The failure also undoes the insert made earlier in the batch, leaving the table empty.
        assertThrows(OperationApplicationException.class, () -> resolver.applyBatch(AppProvider.AUTHORITY, operations));
        assertEquals(Collections.emptyList(), column("gadget", "_id", null));
    }

    @Test
    public void getTypeGivesItemAndDirectoryTypesAndAnUnknownPathThrows() {
        // The vendor part shared by both MIME types.
        String vendor = "/vnd." + AppProvider.AUTHORITY;
        // An item URI gives the item type; a directory path, even a view's, gives the directory
        // type.
        assertEquals(ContentResolver.CURSOR_ITEM_BASE_TYPE + vendor + AppProvider.SUBTYPE_ITEM, resolver.getType(contentUri("tags", 3)));
        assertEquals(ContentResolver.CURSOR_DIR_BASE_TYPE + vendor + AppProvider.SUBTYPE_DIR, resolver.getType(contentUri("subgadget_with_gadget")));

        // An unknown path is refused; a view is readable but cannot be inserted into.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(contentUri("unknown"), null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(contentUri("subgadget_with_gadget"), gadget(1, "events", 1)));
    }

    @Test
    public void everyViewCanBeQueriedAndTheSubGadgetViewJoinsTheGadgetItShows() {
        // Gadget 1 (about_us) holds a link to gadget 2 (events), under its item 11.
        resolver.insert(contentUri("gadget"), gadget(1, "about_us", 2));
        resolver.insert(contentUri("gadget"), gadget(2, "events", 1));
        // The link row: _id 10, hanging under item 11.
        ContentValues link = row(10, 11);
        link.put("parent_gadget_id", 1);
        link.put("gadget_id", 2);
        resolver.insert(contentUri("sub_gadget"), link);
        resolver.insert(contentUri("about_us_item"), row(11, 1));
        // Location 7 hangs under item 11, which hangs under gadget 1.
        resolver.insert(contentUri("about_us_locations"), row(7, 11));

        // The filter on item 11 and holding gadget 1 finds the one link; its Gadget_ columns come
        // from gadget 2.
        try (Cursor joined = resolver.query(contentUri("subgadget_with_gadget"), null,
                "sub_gadget_parent_id = ? AND sub_gadget_parent_gadget_id = ?", new String[]{"11", "1"}, "Gadget_position")) {
            assertTrue(joined.moveToFirst());
            assertEquals(1, joined.getCount());
            assertEquals(10, joined.getLong(joined.getColumnIndex("_id")));
            assertEquals(2, joined.getLong(joined.getColumnIndex("sub_gadget_gadget_id")));
            assertEquals("events", joined.getString(joined.getColumnIndex("Gadget_key")));
            assertEquals("events title", joined.getString(joined.getColumnIndex("Gadget_title")));
            assertEquals(1, joined.getInt(joined.getColumnIndex("Gadget_position")));
        }
        // The view lifts item 11's parent, so location 7 is found by gadget_id 1.
        assertEquals(asList("7"), column("about_us_location_by_gadget_id", "_id", "gadget_id = ?", "1"));
        // These views hold no matching rows here; each query only has to run without error.
        for (String view : new String[]{"about_us_contacts_and_socials_by_gadget_id", "take_away_price_view",
                "take_away_subproduct_view", "information_with_tags_view"}) {
            resolver.query(contentUri(view), null, null, null, null).close();
        }
    }
}
