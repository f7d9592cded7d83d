/*
 * Creates app.db for AppProvider. onCreate makes one table for each name in TABLES, each with _id
 * INTEGER PRIMARY KEY and parent_id INTEGER plus the extra columns that COLUMNS lists for that
 * name. It then creates the VIEWS, which read from those tables and so come last. onUpgrade drops
 * the views and the tables, then runs onCreate again, so every stored row is lost. Raising
 * DATABASE_VERSION is what makes SQLiteOpenHelper call onUpgrade on a device whose database is
 * older.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The schema behind AppProvider: one table per provider path and the joined views. Every row has
 * its _id and the parent_id of the gadget or item it hangs under.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "app.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the file; a higher value
     * runs onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each name is also a provider path. A table whose name has no entry in COLUMNS gets only _id
     * and parent_id.
     */
    private static final String[] TABLES = {
            "contacts_and_socials", "tags", "about_us_item", "about_us_locations", "qr_code_item",
            "gadget_item_you_tube", "youtube_channel", "youtube_channel_video", "news_gadget_item",
            "radio_item", "gotoweb_item", "employees_item", "goods_item", "blog_item", "twitter_item",
            "information_item", "photo_item", "flickr_item", "facebook_item", "sub_gadget", "gadget",
            "key_value_saveable", "form_editor_item", "form_editor_select_options", "events_gadget_item",
            "links_item", "podcasts_item", "booking_item", "take_away_item", "take_away_item_price",
            "take_away_item_subproduct", "take_away_item_cart", "countries_list", "login_user",
            "forecast_item", "stamp_item", "poi_item", "app_content", "app_status", "banner_images",
            "form_editor_conditional_logic", "custom_end_user_fields", "flickr_data_items",
            "form_editor_keep_after_submit", "news_items", "stamp_history_items", "twitter_users"
    };

    /** The columns that the app reads or writes, beyond _id and parent_id. */
    private static final String[][] COLUMNS = {
            {"gadget", "key TEXT, title TEXT, icon_large TEXT, position INTEGER"},
            {"sub_gadget", "parent_gadget_id INTEGER, gadget_id INTEGER"},
            {"about_us_item", "title TEXT"},
            {"events_gadget_item", "title TEXT, is_new INTEGER DEFAULT 1"},
            {"take_away_item", "title TEXT, category_id INTEGER"},
            {"banner_images", "image TEXT"},
            {"form_editor_conditional_logic", "field_id INTEGER, depends_on_field_id INTEGER, value TEXT"}
    };

    /**
     * Pairs of view name and SELECT. subgadget_with_gadget renames the columns of both tables so
     * their names stay unique and _id stays the link's id. For example, link 10 under item 11
     * showing gadget 2 yields Gadget_key of gadget 2. The by_gadget_id and price or subproduct
     * views add the parent item's parent_id, so rows two levels down can be filtered by gadget or
     * widget. The LEFT JOIN keeps information items without tags, with tag_id null, and repeats an
     * item once per tag.
     */
    private static final String[][] VIEWS = {
            {"subgadget_with_gadget", "SELECT sub_gadget._id AS _id,"
                    + " sub_gadget.parent_id AS sub_gadget_parent_id,"
                    + " sub_gadget.parent_gadget_id AS sub_gadget_parent_gadget_id,"
                    + " sub_gadget.gadget_id AS sub_gadget_gadget_id, gadget.key AS Gadget_key,"
                    + " gadget.title AS Gadget_title, gadget.icon_large AS Gadget_icon_large,"
                    + " gadget.position AS Gadget_position"
                    + " FROM sub_gadget JOIN gadget ON sub_gadget.gadget_id = gadget._id"},
            {"about_us_location_by_gadget_id", "SELECT about_us_locations.*, about_us_item.parent_id AS gadget_id"
                    + " FROM about_us_locations JOIN about_us_item ON about_us_locations.parent_id = about_us_item._id"},
            {"about_us_contacts_and_socials_by_gadget_id", "SELECT contacts_and_socials.*, about_us_item.parent_id AS gadget_id"
                    + " FROM contacts_and_socials JOIN about_us_item ON contacts_and_socials.parent_id = about_us_item._id"},
            {"take_away_price_view", "SELECT take_away_item_price.*, take_away_item.parent_id AS widget_id"
                    + " FROM take_away_item_price JOIN take_away_item ON take_away_item_price.parent_id = take_away_item._id"},
            {"take_away_subproduct_view", "SELECT take_away_item_subproduct.*, take_away_item.parent_id AS widget_id"
                    + " FROM take_away_item_subproduct JOIN take_away_item ON take_away_item_subproduct.parent_id = take_away_item._id"},
            {"information_with_tags_view", "SELECT information_item.*, tags._id AS tag_id"
                    + " FROM information_item LEFT JOIN tags ON tags.parent_id = information_item._id"}
    };

    public DbHelper(Context context) {
        // The null factory gives the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Reset for each table, so a table without a COLUMNS entry gets only the two base
            // columns.
            String columns = "";
            for (String[] tableColumns : COLUMNS) {
                if (tableColumns[0].equals(table)) {
                    // If a table had two entries in COLUMNS, the last would win.
                    columns = ", " + tableColumns[1];
                }
            }
            // For "gadget" this builds CREATE TABLE gadget (_id INTEGER PRIMARY KEY, parent_id
            // INTEGER, key TEXT, title TEXT, icon_large TEXT, position INTEGER).
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, parent_id INTEGER" + columns + ")");
        }
        // The views are created after all the tables, since each view names tables from TABLES.
        for (String[] view : VIEWS) {
            db.execSQL("CREATE VIEW " + view[0] + " AS " + view[1]);
        }
    }

    /**
     * The store holds only downloaded content, so an upgrade starts it anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Views go first, then tables. IF EXISTS lets a name that the old schema lacked pass
        // without error.
        for (String[] view : VIEWS) {
            db.execSQL("DROP VIEW IF EXISTS " + view[0]);
        }
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // Builds the current schema on the emptied database.
        onCreate(db);
    }
}
