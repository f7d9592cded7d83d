/*
 * Serves one SQLite database through a content provider. A static UriMatcher maps each content URI
 * to a match code, and query, bulkInsert, insert, update and delete switch on that code to pick a
 * table or view name before calling SQLiteQueryBuilder or SQLiteDatabase. Directory URIs address a
 * whole table, and 'path/#' item URIs address one row by _id. The nested UriBuilder writes request
 * options into query parameters and the fragment: row limit, GROUP BY, conflict modes and a
 * no-notify flag. Its static readers parse them back inside the provider. onCreate must run first,
 * since every data method uses the dbHelper and contentResolver it sets.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The five data methods keep separate, parallel switches over the same match codes. To add a
 * table, register its paths in the static block, then add a case to each switch that should accept
 * it. Any code without a case reaches the default, which throws IllegalArgumentException before
 * the database is opened.
 */
public class AppProvider extends ContentProvider {
	
	/**
	 * Log tag; getInsertConflictMode logs parse failures under it.
	 */
	public static final String TAG = AppProvider.class.getSimpleName();
	
	/**
	 * Every registered matcher path, BASE_URI and both MIME strings built in getType use this
	 * authority. The matcher compares it with the URI's authority, so a URI with any other
	 * authority gets NO_MATCH and each data method throws.
	 */
	public static final String AUTHORITY = "com.lannoren.fritidsfiske.provider.data";
	
	/**
	 * Root of every URI the static helpers build. On its own it has no path, so the matcher
	 * accepts nothing for it and a request sent to it throws.
	 */
	public static final Uri BASE_URI 				= Uri.parse("content://" + AUTHORITY);
	/**
	 * getType ends each MIME type with one of these suffixes, after "vnd." and the authority.
	 */
	public static final String SUBTYPE_ITEM 		= ".item";
	/**
	 * getType builds these into vnd.<authority>.item and vnd.<authority>.dir subtypes, so every
	 * table shares the same pair of MIME types.
	 */
	public static final String SUBTYPE_DIR 			= ".dir";
	// The low four bits of a match code give the MIME type kind of the URI
	protected static final int MATCH_TYPE_MASK		= 0x0000000f;
	/**
	 * Example: MATCH_TAG_CONTENT_URI is 4130, hex 0x1022, and 4130 & MATCH_TYPE_MASK is 2, a
	 * directory. MATCH_TAG_CONTENT_URI_ITEM is 4145, hex 0x1031, and gives 1, an item.
	 * UriMatcher.NO_MATCH is -1, whose low bits are all ones, so -1 & 0xf is 15 and getType
	 * reaches its throwing default.
	 */
	protected static final int MATCH_TYPE_ITEM 		= 0x00000001;
	protected static final int MATCH_TYPE_DIR 		= 0x00000002;
	/**
	 * A code whose low four bits are 3 takes its MIME type from customTypes instead of the two
	 * strings getType builds.
	 */
	protected static final int MATCH_TYPE_CUSTOM 	= 0x00000003;
	
	/**
	 * The string is the same as UriBuilder.QUERY_LIMIT, so a URI built with either key is read
	 * back by UriBuilder.getLimit. The deprecated groupBy key and no-notify fragment below also
	 * match their UriBuilder twins character for character.
	 */
	@Deprecated
	public static final String QUERY_LIMIT = "limit";
	@Deprecated
	public static final String QUERY_GROUP_BY = "groupBy";
	@Deprecated
	public static final String FRAGMENT_NO_NOTIFY = "no-notify";
	
	/**
	 * Mutable wrapper over Uri.Builder. Each instance method changes the one wrapped builder and
	 * returns this for chaining, and build can be called more than once. The static is/get readers
	 * are the provider's side of the same format. A key renamed here therefore changes the writer
	 * and the reader together.
	 */
	public static class UriBuilder {
		
		public static final String QUERY_LIMIT = "limit";
		public static final String QUERY_GROUP_BY = "groupBy";
		/**
		 * icMode carries an int SQLiteDatabase conflict constant, read only by insert through
		 * getInsertConflictMode. biMode carries a BulkInsertConflictMode name, read only by
		 * bulkInsert through getBulkInsertConflictMode.
		 */
		public static final String QUERY_INSERT_CONFLICT_MODE = "icMode";
		public static final String QUERY_BULK_INSERT_CONFLICT_MODE = "biMode";
		/**
		 * The no-notify flag is carried in the URI fragment, not in a query parameter.
		 * isIgnoreNotify compares the whole fragment, so a URI with any other fragment still
		 * notifies.
		 */
		public static final String FRAGMENT_NO_NOTIFY = "no-notify";

		/**
		 * Created in the constructor and never replaced. raw() hands it out, so edits made through
		 * raw() appear in later build() results.
		 */
		private Uri.Builder uri;
		
		/**
		 * buildUpon keeps the path, query and fragment of the given URI. A base that already
		 * carries parameters keeps them, and new parameters are appended after them.
		 */
		public UriBuilder(Uri uri) {
			this.uri = uri.buildUpon();
		}
		
		/**
		 * Parses with Uri.parse and then copies, so this accepts the same text that Uri.toString
		 * produces.
		 */
		public UriBuilder(String uri) {
			this.uri = Uri.parse(uri).buildUpon();
		}
		
		/**
		 * Null or empty paths are skipped rather than added as an empty segment. Example:
		 * contentUri(baseTags, "") returns the .../tags directory URI unchanged. An update or
		 * delete sent to that URI reaches the whole-table case instead of a single row.
		 */
		public UriBuilder append(String path) {
			if (!TextUtils.isEmpty(path)) {
				uri.appendPath(path);
			}
			return this;
		}	
		
		/**
		 * Always appends the id as decimal text, including 0. The provider later matches that
		 * segment against the '#' pattern and reads it back with getLastPathSegment.
		 */
		public UriBuilder append(long id) {
			uri.appendPath(String.valueOf(id));
			return this;
		}		

		/**
		 * Sets the fragment instead of appending to it. Calling it twice still leaves one
		 * no-notify marker, and it replaces any fragment the base URI had. Uri.Builder writes the
		 * fragment after the query, so the order of this call relative to limit or groupBy does
		 * not change the result.
		 */
		public UriBuilder noNotify() {
			uri.fragment(FRAGMENT_NO_NOTIFY);
			return this;
		}
		
		/**
		 * query passes this text through getLimit to SQLiteQueryBuilder as the LIMIT clause.
		 * Calling limit twice appends a second 'limit' key, and getQueryParameter returns the
		 * first value.
		 */
		public UriBuilder limit(int limit) {
			uri.appendQueryParameter(QUERY_LIMIT, String.valueOf(limit));
			return this;
		}
		
		/**
		 * Written as decimal text and parsed back with Integer.parseInt by getInsertConflictMode.
		 * Example: insertConflictMode(4) on .../tags builds .../tags?icMode=4.
		 */
		public UriBuilder insertConflictMode(int conflictMode) {
			uri.appendQueryParameter(QUERY_INSERT_CONFLICT_MODE, String.valueOf(conflictMode));
			return this;
		}
		
		/**
		 * Writes the enum constant's name, INSERT or REPLACE. The reader uses
		 * BulkInsertConflictMode.valueOf, which makes the enum names part of the URI format.
		 */
		public UriBuilder bulkInsertMode(BulkInsertConflictMode conflict) {
			uri.appendQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE, conflict.name());
			return this;
		}
		
		/**
		 * Passed through unchanged; query gives it to SQLiteQueryBuilder as the GROUP BY clause,
		 * so a column name here groups the result rows by that column.
		 */
		public UriBuilder groupBy(String groupBy) {
			uri.appendQueryParameter(QUERY_GROUP_BY, groupBy);
			return this;
		}
		
		/**
		 * Each call builds a new immutable Uri from the current builder state, so later chained
		 * calls do not change URIs already returned.
		 */
		public Uri build() {
			return uri.build();
		}
		
		/**
		 * Exposes the wrapped Uri.Builder for edits the chaining methods do not offer, such as
		 * appendEncodedPath. It is the same builder object, so changes made through it are shared
		 * with this UriBuilder.
		 */
		public Uri.Builder raw() {
			return uri;
		}
		
		
		/**
		 * Exact, case-sensitive comparison. A URI with no fragment gives null and returns false,
		 * so notifying is the default for every write.
		 */
		public static boolean isIgnoreNotify(Uri uri) {
			return FRAGMENT_NO_NOTIFY.equals(uri.getFragment());
		}
		
		
		/**
		 * A missing or empty parameter returns defValue. A present value goes to Enum.valueOf,
		 * which throws IllegalArgumentException for any text other than exactly INSERT or REPLACE;
		 * for example, "replace" throws. bulkInsert calls this before opening its transaction, so
		 * such a URI fails with nothing written.
		 */
		public static BulkInsertConflictMode getBulkInsertConflictMode(Uri uri, BulkInsertConflictMode defValue) {
			String mode = uri.getQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE);
			return !TextUtils.isEmpty(mode) ? BulkInsertConflictMode.valueOf(mode) : defValue;
		}
		
		/**
		 * A malformed value does not throw here, unlike the bulk reader. The NumberFormatException
		 * is logged and defValue is kept. Example: icMode=abc returns defValue, and icMode=4
		 * returns 4. The parsed int is not range-checked and is passed to insertWithOnConflict as
		 * is.
		 */
		public static int getInsertConflictMode(Uri uri, int defValue) {
			String mode = uri.getQueryParameter(QUERY_INSERT_CONFLICT_MODE);
			if (!TextUtils.isEmpty(mode)) {
				try {
					defValue = Integer.parseInt(mode);
				} catch (NumberFormatException e) {
					Log.e(TAG, "getInsertConflict parse mode error", e);
				}
			}
			return defValue;
		}
		
		/**
		 * Returns the raw text, or null when the parameter is absent; query passes null through,
		 * which means no LIMIT clause.
		 */
		public static String getLimit(Uri uri) {
			return uri.getQueryParameter(QUERY_LIMIT);
		}
		
		/**
		 * Null when absent, which leaves the query ungrouped. query always passes null for HAVING,
		 * so groups cannot be filtered through the URI.
		 */
		public static String getGroupBy(Uri uri) {
			return uri.getQueryParameter(QUERY_GROUP_BY);
		}
		
		/**
		 * Appends the id after whatever path the given URI already has. Passing an item URI such
		 * as .../tags/5 with 7 yields .../tags/5/7, which no registered path matches, so the
		 * provider throws for it.
		 */
		public static Uri contentUri(Uri uri, long id) {
			return new UriBuilder(uri).append(id).build();
		}		
		
		/**
		 * An empty or null id is skipped by append(String), so the result keeps the input's path,
		 * a directory URI when the input was one.
		 */
		public static Uri contentUri(Uri uri, String id) {
			return new UriBuilder(uri).append(id).build();
		}
		
		/**
		 * The NoNotify variants add the fragment so that bulkInsert, insert, update and delete
		 * skip notifyUri. query ignores the flag and always registers its cursor's notification
		 * URI.
		 */
		public static Uri contentUriNoNotify(Uri uri) {
			return new UriBuilder(uri).noNotify().build();
		}
		
		public static Uri contentUriNoNotify(Uri uri, long id) {
			return new UriBuilder(uri).append(id).noNotify().build();
		}
		
		public static Uri contentUriNoNotify(Uri uri, String id) {
			return new UriBuilder(uri).append(id).noNotify().build();
		}
		
		/**
		 * Example: contentUriWithLimit(.../news_items, 10) gives .../news_items?limit=10, and
		 * query then returns at most 10 rows.
		 */
		public static Uri contentUriWithLimit(Uri uri, int limit) {
			return new UriBuilder(uri).limit(limit).build();
		}
		
		/**
		 * Example: contentUriGroupBy(.../tags, col) gives .../tags?groupBy=col.
		 */
		public static Uri contentUriGroupBy(Uri uri, String groupBy) {
			return new UriBuilder(uri).groupBy(groupBy).build();
		}
		
		/**
		 * Combines the no-notify fragment with icMode. Only insert reads icMode, so the same URI
		 * sent to update or delete only suppresses notification.
		 */
		public static Uri contentUriInsertNoNotify(Uri uri, int conflictResolution) {
			return new UriBuilder(uri).noNotify().insertConflictMode(conflictResolution).build();
		}
		
		public static Uri contentUriInsert(Uri uri, int conflictResolution) {
			return new UriBuilder(uri).insertConflictMode(conflictResolution).build();
		}
		
		/**
		 * biMode is read only by bulkInsert. insert ignores it and uses icMode or
		 * defaultInsertConflictMode instead.
		 */
		public static Uri contentUriBulkInsertNoNotify(Uri uri, BulkInsertConflictMode conflict) {
			return new UriBuilder(uri).noNotify().bulkInsertMode(conflict).build();
		}
		
		public static Uri contentUriBulkInsert(Uri uri, BulkInsertConflictMode conflict) {
			return new UriBuilder(uri).bulkInsertMode(conflict).build();
		}
	}

	
    /**
     * Writes the id into the SQL text instead of binding it. The caller's selectionArgs need no
     * extra entry, and their placeholders still line up with the original selection. Example:
     * ("name = ?", "7", "_id") gives "_id=7 AND (name = ?)", and a null or empty selection gives
     * just "_id=7". update and delete use this for item URIs.
     */
    public static String composeIdSelection(String originalSelection, String id, String idColumn) {
		StringBuffer sb = new StringBuffer();
		sb.append(idColumn).append('=').append(id);
		if (!TextUtils.isEmpty(originalSelection)) {
			sb.append(" AND (").append(originalSelection).append(')');
		}
		return sb.toString();
	}
	
    /**
     * Wraps both parts in parentheses so an OR in the caller's selection cannot widen the id
     * filter. Example: ("a=1 OR b=2", "_id = ?") gives "(a=1 OR b=2) AND (_id = ?)". An empty
     * selection returns clause unchanged, and an empty clause returns selection.
     */
    public static String concatenateWhere(String selection, String clause) {
		if (!TextUtils.isEmpty(selection)) {
			if (TextUtils.isEmpty(clause)) {
				clause = selection;
			} else {
				clause = "(" + selection + ") AND (" + clause + ")";
			}
		}
		return clause;
	}
	
    /**
     * Returns one input unchanged when the other is null or empty; otherwise it returns a new
     * array with the original values first. That order matters in query, where the caller's
     * placeholders come first in the joined WHERE and the _id placeholder comes last. Example:
     * {"x"} plus {"5"} gives {"x","5"}, and null plus {"5"} returns the {"5"} array itself.
     */
    public static String[] appendSelectionArgs(String[] originalValues, String[] newValues) {
		String[] result = originalValues;
		if (originalValues == null || originalValues.length == 0) {
			result = newValues;
		} else if (newValues != null && newValues.length != 0) {
			result = new String[originalValues.length + newValues.length];
			System.arraycopy(originalValues, 0, result, 0, originalValues.length);
			System.arraycopy(newValues, 0, result, originalValues.length, newValues.length);
		}
		return result;
	    }
	    
    /**
     * Selects whether bulkInsert writes rows with InsertHelper.replace or SQLiteDatabase.insert.
     * With REPLACE, a row whose unique key already exists is overwritten. With INSERT, that row
     * fails and is not counted.
     */
    public enum BulkInsertConflictMode {
		
		INSERT,		
		REPLACE

	}
	
	/**
	 * Each table gets a directory code ending in hex 2 and an item code ending in hex 1, with
	 * pairs 32 apart. For example, 4098 is 0x1002, 4113 is 0x1011 and 4130 is 0x1022. getType
	 * reads only the low four bits, so a new code must keep the ending for its kind. It must also
	 * differ from every existing value so that each switch can tell the tables apart.
	 */
	protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI						= 4098;
	protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM				= 4113;
	protected static final int MATCH_TAG_CONTENT_URI									= 4130;
	protected static final int MATCH_TAG_CONTENT_URI_ITEM								= 4145;
	protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI						= 4162;
	protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM					= 4177;
	protected static final int MATCH_LOCATIONS_CONTENT_URI								= 4194;
	protected static final int MATCH_LOCATIONS_CONTENT_URI_ITEM							= 4209;
	protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI						= 4226;
	protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM					= 4241;
	protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI						= 4258;
	protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM					= 4273;
	protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI							= 4290;
	protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM					= 4305;
	protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI					= 4322;
	protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM				= 4337;
	protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI							= 4354;
	protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM					= 4369;
	protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI						= 4386;
	protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM					= 4401;
	protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI						= 4418;
	protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM					= 4433;
	protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI					= 4450;
	protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM				= 4465;
	protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI						= 4482;
	protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM					= 4497;
	protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI							= 4514;
	protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM					= 4529;
	protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI						= 4546;
	protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM					= 4561;
	protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI					= 4578;
	protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM				= 4593;
	protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI						= 4610;
	protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM					= 4625;
	protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI						= 4642;
	protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM					= 4657;
	protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI						= 4674;
	protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM				= 4689;
	protected static final int MATCH_SUBGADGET_CONTENT_URI								= 4706;
	protected static final int MATCH_SUBGADGET_CONTENT_URI_ITEM							= 4721;
	protected static final int MATCH_GADGET_CONTENT_URI									= 4738;
	protected static final int MATCH_GADGET_CONTENT_URI_ITEM							= 4753;
	protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI						= 4770;
	protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM					= 4785;
	protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI					= 4802;
	protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM				= 4817;
	protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI				= 4834;
	protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM			= 4849;
	protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI						= 4866;
	protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM					= 4881;
	protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI						= 4898;
	protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM					= 4913;
	protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI						= 4930;
	protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM				= 4945;
	protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI						= 4962;
	protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM					= 4977;
	protected static final int MATCH_TAKEAWAYGADGETITEM_CONTENT_URI						= 4994;
	protected static final int MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM				= 5009;
	protected static final int MATCH_TAKEAWAYPRICE_CONTENT_URI							= 5026;
	protected static final int MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM						= 5041;
	protected static final int MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI						= 5058;
	protected static final int MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM				= 5073;
	protected static final int MATCH_TAKEAWAYCART_CONTENT_URI							= 5090;
	protected static final int MATCH_TAKEAWAYCART_CONTENT_URI_ITEM						= 5105;
	protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI						= 5122;
	protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM					= 5137;
	protected static final int MATCH_LOGINUSER_CONTENT_URI								= 5154;
	protected static final int MATCH_LOGINUSER_CONTENT_URI_ITEM							= 5169;
	protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI						= 5186;
	protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM				= 5201;
	protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI						= 5218;
	protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM					= 5233;
	protected static final int MATCH_POIGADGETITEM_CONTENT_URI							= 5250;
	protected static final int MATCH_POIGADGETITEM_CONTENT_URI_ITEM						= 5265;
	protected static final int MATCH_APPCONTENT_CONTENT_URI								= 5282;
	protected static final int MATCH_APPCONTENT_CONTENT_URI_ITEM						= 5297;
	protected static final int MATCH_APPSTATUSRESPONSE_CONTENT_URI						= 5314;
	protected static final int MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM					= 5329;
	protected static final int MATCH_BANNER_CONTENT_URI									= 5346;
	protected static final int MATCH_BANNER_CONTENT_URI_ITEM							= 5361;
	protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI				= 5378;
	protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM		= 5393;
	protected static final int MATCH_CUSTOMFIELD_CONTENT_URI							= 5410;
	protected static final int MATCH_CUSTOMFIELD_CONTENT_URI_ITEM						= 5425;
	protected static final int MATCH_FLICKRITEM_URI										= 5442;
	protected static final int MATCH_FLICKRITEM_URI_ITEM								= 5457;
	protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI                     = 5474;
	protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM                = 5489;
	protected static final int MATCH_NEWSITEM_CONTENT_URI                               = 5506;
	protected static final int MATCH_NEWSITEM_CONTENT_URI_ITEM                          = 5521;
	protected static final int MATCH_ISSUANCE_CONTENT_URI                               = 5538;
	protected static final int MATCH_ISSUANCE_CONTENT_URI_ITEM                          = 5553;
	protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI                    = 5570;
	protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM               = 5585;
	/**
	 * These six codes have no item partner and are 16 apart, each still ending in hex 2, so
	 * getType reports them as directories. Only query has cases for them; bulkInsert, insert,
	 * update and delete throw for these codes.
	 */
	protected static final int MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI                      = 5602;
	protected static final int MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI                 = 5618;
	protected static final int MATCH_LOCATIONSFROMGADGETID_CONTENT_URI                  = 5634;
	protected static final int MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI         = 5650;
	protected static final int MATCH_INFORMATIONWITHTAGS_CONTENT_URI                    = 5666;
	protected static final int MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI                  = 5682;

	
	/**
	 * Maps a match code to a MIME string. getType consults it only for codes whose low four bits
	 * are 3. SparseArray.get returns null for a key with no entry, so getType then returns null.
	 */
	protected static final SparseArray<String> customTypes;
	/**
	 * Static, so every provider instance shares it; it is built once in the static block.
	 * UriMatcher matches on authority and path segments only, so query parameters and the
	 * no-notify fragment never change which case a request takes.
	 */
	protected static final UriMatcher matcher;

	static {
		
		// NO_MATCH, which is -1, is what match returns for any unregistered path. Every switch in
		// this class sends it to the throwing default.
		matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Each table registers a bare path for its directory code and 'path/#' for its item code.
        // '#' matches only a segment of numeric characters, so a URI such as tags/abc is unmatched
        // and throws.
        matcher.addURI(AUTHORITY, "contacts_and_socials", MATCH_CONTACTSANDSOCIALS_CONTENT_URI);
        matcher.addURI(AUTHORITY, "contacts_and_socials/#", MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "tags", MATCH_TAG_CONTENT_URI);
        matcher.addURI(AUTHORITY, "tags/#", MATCH_TAG_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "about_us_item", MATCH_ABOUTUSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "about_us_item/#", MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "about_us_locations", MATCH_LOCATIONS_CONTENT_URI);
        matcher.addURI(AUTHORITY, "about_us_locations/#", MATCH_LOCATIONS_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "qr_code_item", MATCH_QRCODEGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "qr_code_item/#", MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "gadget_item_you_tube", MATCH_YOUTUBEGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "gadget_item_you_tube/#", MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "youtube_channel", MATCH_YOUTUBECHANNEL_CONTENT_URI);
        matcher.addURI(AUTHORITY, "youtube_channel/#", MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "youtube_channel_video", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI);
        matcher.addURI(AUTHORITY, "youtube_channel_video/#", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "news_gadget_item", MATCH_NEWSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "news_gadget_item/#", MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "radio_item", MATCH_RADIOGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "radio_item/#", MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "gotoweb_item", MATCH_GOTOWEBGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "gotoweb_item/#", MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "employees_item", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "employees_item/#", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "goods_item", MATCH_GOODSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "goods_item/#", MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "blog_item", MATCH_BLOGGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "blog_item/#", MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "twitter_item", MATCH_TWITTERGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "twitter_item/#", MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "information_item", MATCH_INFORMATIONGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "information_item/#", MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "photo_item", MATCH_PHOTOGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "photo_item/#", MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "flickr_item", MATCH_FLICKRGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "flickr_item/#", MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "facebook_item", MATCH_FACEBOOKGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "facebook_item/#", MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "sub_gadget", MATCH_SUBGADGET_CONTENT_URI);
        matcher.addURI(AUTHORITY, "sub_gadget/#", MATCH_SUBGADGET_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "gadget", MATCH_GADGET_CONTENT_URI);
        matcher.addURI(AUTHORITY, "gadget/#", MATCH_GADGET_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "key_value_saveable", MATCH_KEYVALUESAVEABLE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "key_value_saveable/#", MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "form_editor_item", MATCH_FORMEDITORGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "form_editor_item/#", MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "form_editor_select_options", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI);
        matcher.addURI(AUTHORITY, "form_editor_select_options/#", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "events_gadget_item", MATCH_EVENTSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "events_gadget_item/#", MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "links_item", MATCH_LINKSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "links_item/#", MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "podcasts_item", MATCH_PODCASTSGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "podcasts_item/#", MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "booking_item", MATCH_BOOKINGGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "booking_item/#", MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "take_away_item", MATCH_TAKEAWAYGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "take_away_item/#", MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "take_away_item_price", MATCH_TAKEAWAYPRICE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "take_away_item_price/#", MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "take_away_item_subproduct", MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI);
        matcher.addURI(AUTHORITY, "take_away_item_subproduct/#", MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "take_away_item_cart", MATCH_TAKEAWAYCART_CONTENT_URI);
        matcher.addURI(AUTHORITY, "take_away_item_cart/#", MATCH_TAKEAWAYCART_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "countries_list", MATCH_COUNTRYRESPONSE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "countries_list/#", MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "login_user", MATCH_LOGINUSER_CONTENT_URI);
        matcher.addURI(AUTHORITY, "login_user/#", MATCH_LOGINUSER_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "forecast_item", MATCH_FORECASTGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "forecast_item/#", MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "stamp_item", MATCH_STAMPGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "stamp_item/#", MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "poi_item", MATCH_POIGADGETITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "poi_item/#", MATCH_POIGADGETITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "app_content", MATCH_APPCONTENT_CONTENT_URI);
        matcher.addURI(AUTHORITY, "app_content/#", MATCH_APPCONTENT_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "app_status", MATCH_APPSTATUSRESPONSE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "app_status/#", MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "banner_images", MATCH_BANNER_CONTENT_URI);
        matcher.addURI(AUTHORITY, "banner_images/#", MATCH_BANNER_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "form_editor_conditional_logic", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI);
        matcher.addURI(AUTHORITY, "form_editor_conditional_logic/#", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "custom_end_user_fields", MATCH_CUSTOMFIELD_CONTENT_URI);
        matcher.addURI(AUTHORITY, "custom_end_user_fields/#", MATCH_CUSTOMFIELD_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "flickr_data_items", MATCH_FLICKRITEM_URI);
        matcher.addURI(AUTHORITY, "flickr_data_items/#", MATCH_FLICKRITEM_URI_ITEM);
        matcher.addURI(AUTHORITY, "form_editor_keep_after_submit", MATCH_FORMEDITORITEMKEEP_CONTENT_URI);
        matcher.addURI(AUTHORITY, "form_editor_keep_after_submit/#", MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "news_items", MATCH_NEWSITEM_CONTENT_URI);
        matcher.addURI(AUTHORITY, "news_items/#", MATCH_NEWSITEM_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "stamp_history_items", MATCH_ISSUANCE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "stamp_history_items/#", MATCH_ISSUANCE_CONTENT_URI_ITEM);
        matcher.addURI(AUTHORITY, "twitter_users", MATCH_TWITTERITEMRESPONSE_CONTENT_URI);
        matcher.addURI(AUTHORITY, "twitter_users/#", MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM);
        // The view paths get no '/#' entry, so an item URI under them, such as
        // take_away_price_view/3, is unmatched and throws.
        matcher.addURI(AUTHORITY, "take_away_price_view", MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI);
        matcher.addURI(AUTHORITY, "take_away_subproduct_view", MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI);
        matcher.addURI(AUTHORITY, "about_us_location_by_gadget_id", MATCH_LOCATIONSFROMGADGETID_CONTENT_URI);
        matcher.addURI(AUTHORITY, "about_us_contacts_and_socials_by_gadget_id", MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI);
        matcher.addURI(AUTHORITY, "information_with_tags_view", MATCH_INFORMATIONWITHTAGS_CONTENT_URI);
        matcher.addURI(AUTHORITY, "subgadget_with_gadget", MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI);
        // Created empty; this block adds no entries to it.
        customTypes = new SparseArray<String>();
	
	}
	
	/**
	 * Set in onCreate to a DbHelper, and every data method opens its database through it.
	 * SQLiteOpenHelper hands back the same open database on repeated calls. The insert, update and
	 * delete calls made inside applyBatch therefore run on the database that holds its
	 * transaction.
	 */
	protected SQLiteOpenHelper dbHelper;
	
	/**
	 * Cached in onCreate and used for the change notifications after writes. query asks
	 * getContext() for the resolver itself when it registers the cursor's notification URI.
	 */
	protected ContentResolver contentResolver;
	
	/**
	 * Used by bulkInsert when the URI has no biMode. Since the field is protected and not final, a
	 * subclass can reassign it to change the default for every call.
	 */
	protected BulkInsertConflictMode defaultBulkInsertConflictMode = BulkInsertConflictMode.REPLACE;
	
	/**
	 * Used by insert when the URI has no icMode or its value does not parse. With
	 * CONFLICT_REPLACE, a row repeating a unique key replaces the old row instead of failing.
	 */
	protected int defaultInsertConflictMode = SQLiteDatabase.CONFLICT_REPLACE;

	
	/**
	 * Only creates the helper and caches the resolver. SQLiteOpenHelper opens or creates the
	 * database on the first getReadableDatabase or getWritableDatabase call, not here. Returning
	 * true reports a successful start.
	 */
	@Override
	public boolean onCreate() {
		Context ctx = getContext();
		dbHelper = new DbHelper(ctx);
		contentResolver = ctx.getContentResolver();
		return true;
	}

	/**
	 * Example: .../tags/5 matches 4145, and 4145 & 0xf is 1, so the result is
	 * vnd.android.cursor.item/vnd.com.lannoren.fritidsfiske.provider.data.item. For .../tags the
	 * code is 4130 and the result uses the cursor.dir base and the .dir subtype.
	 */
	@Override
	public String getType(Uri uri) {
		String type = null;
		// The switch below tests only the kind bits, so unlike the data methods it needs no case
		// per table.
		int match = matcher.match(uri);
		
			switch (match & MATCH_TYPE_MASK) {
				case MATCH_TYPE_ITEM: {
					type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + SUBTYPE_ITEM;
					break;
				}
				case MATCH_TYPE_DIR: {
					type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + SUBTYPE_DIR;
					break;
				}
				case MATCH_TYPE_CUSTOM: {
					type = customTypes.get(match);
					break;
				}
				// Unregistered URIs arrive as -1, whose low bits give 15, and end here.
				default: {
					throw new IllegalArgumentException("Unsupported uri " + uri);
				}	
			}
		return type;
	}

	/**
	 * Item URIs add the row id as a bound '_id = ?' term after the caller's selection and
	 * arguments. Directory and view URIs pass the caller's selection through unchanged. The row
	 * limit and GROUP BY come from the URI's query parameters, not from the method's arguments.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {	
		
		// A fresh builder for each call, because setTables changes its state.
		SQLiteQueryBuilder query = new SQLiteQueryBuilder();
					
		switch (matcher.match(uri)) {
			// Directory cases only name the table. Selection, arguments and sortOrder stay as the
			// caller gave them.
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
				query.setTables("contacts_and_socials");
				break;
			}
			// Example: .../contacts_and_socials/12 with selection "x = ?" and args {"a"} becomes
			// WHERE (x = ?) AND (_id = ?) with args {"a", "12"}. With no selection, it is just _id
			// = ? with {"12"}.
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
				query.setTables("contacts_and_socials");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TAG_CONTENT_URI: {
				query.setTables("tags");
				break;
			}
			case MATCH_TAG_CONTENT_URI_ITEM: {
				query.setTables("tags");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
				query.setTables("about_us_item");
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("about_us_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI: {
				query.setTables("about_us_locations");
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
				query.setTables("about_us_locations");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
				query.setTables("qr_code_item");
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("qr_code_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
				query.setTables("gadget_item_you_tube");
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("gadget_item_you_tube");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
				query.setTables("youtube_channel");
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
				query.setTables("youtube_channel");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
				query.setTables("youtube_channel_video");
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
				query.setTables("youtube_channel_video");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI: {
				query.setTables("news_gadget_item");
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("news_gadget_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI: {
				query.setTables("radio_item");
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("radio_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
				query.setTables("gotoweb_item");
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("gotoweb_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
				query.setTables("employees_item");
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("employees_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI: {
				query.setTables("goods_item");
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("goods_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI: {
				query.setTables("blog_item");
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("blog_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
				query.setTables("twitter_item");
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("twitter_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
				query.setTables("information_item");
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("information_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
				query.setTables("photo_item");
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("photo_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
				query.setTables("flickr_item");
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("flickr_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
				query.setTables("facebook_item");
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("facebook_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI: {
				query.setTables("sub_gadget");
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
				query.setTables("sub_gadget");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_GADGET_CONTENT_URI: {
				query.setTables("gadget");
				break;
			}
			case MATCH_GADGET_CONTENT_URI_ITEM: {
				query.setTables("gadget");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
				query.setTables("key_value_saveable");
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
				query.setTables("key_value_saveable");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
				query.setTables("form_editor_item");
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("form_editor_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
				query.setTables("form_editor_select_options");
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
				query.setTables("form_editor_select_options");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
				query.setTables("events_gadget_item");
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("events_gadget_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI: {
				query.setTables("links_item");
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("links_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
				query.setTables("podcasts_item");
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("podcasts_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
				query.setTables("booking_item");
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("booking_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
				query.setTables("take_away_item");
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("take_away_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
				query.setTables("take_away_item_price");
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
				query.setTables("take_away_item_price");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
				query.setTables("take_away_item_subproduct");
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
				query.setTables("take_away_item_subproduct");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI: {
				query.setTables("take_away_item_cart");
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
				query.setTables("take_away_item_cart");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
				query.setTables("countries_list");
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
				query.setTables("countries_list");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI: {
				query.setTables("login_user");
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
				query.setTables("login_user");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
				query.setTables("forecast_item");
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("forecast_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI: {
				query.setTables("stamp_item");
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("stamp_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI: {
				query.setTables("poi_item");
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
				query.setTables("poi_item");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI: {
				query.setTables("app_content");
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
				query.setTables("app_content");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
				query.setTables("app_status");
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
				query.setTables("app_status");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_BANNER_CONTENT_URI: {
				query.setTables("banner_images");
				break;
			}
			case MATCH_BANNER_CONTENT_URI_ITEM: {
				query.setTables("banner_images");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
				query.setTables("form_editor_conditional_logic");
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
				query.setTables("form_editor_conditional_logic");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI: {
				query.setTables("custom_end_user_fields");
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
				query.setTables("custom_end_user_fields");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FLICKRITEM_URI: {
				query.setTables("flickr_data_items");
				break;
			}
			case MATCH_FLICKRITEM_URI_ITEM: {
				query.setTables("flickr_data_items");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
				query.setTables("form_editor_keep_after_submit");
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
				query.setTables("form_editor_keep_after_submit");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI: {
				query.setTables("news_items");
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
				query.setTables("news_items");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI: {
				query.setTables("stamp_history_items");
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
				query.setTables("stamp_history_items");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
				query.setTables("twitter_users");
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
				query.setTables("twitter_users");
				selection = concatenateWhere(selection, "_id = ?");
				selectionArgs = appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });
				break;
			}
			// View codes reach only this method. They add no id term because they have no item
			// URI.
			case MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI: {
				query.setTables("take_away_price_view");
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI: {
				query.setTables("take_away_subproduct_view");
				break;
			}
			case MATCH_LOCATIONSFROMGADGETID_CONTENT_URI: {
				query.setTables("about_us_location_by_gadget_id");
				break;
			}
			case MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI: {
				query.setTables("about_us_contacts_and_socials_by_gadget_id");
				break;
			}
			case MATCH_INFORMATIONWITHTAGS_CONTENT_URI: {
				query.setTables("information_with_tags_view");
				break;
			}
			case MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI: {
				query.setTables("subgadget_with_gadget");
				break;
			}
			// Unmatched URIs throw here, before any database is opened.
			default: {
				throw new IllegalArgumentException("Unsupported uri " + uri);
			}
		}
			
		// The database is opened only after the switch has accepted the URI. The null argument is
		// the HAVING clause. groupBy and limit are read from the URI and are null when absent,
		// which adds neither clause.
		Cursor c = query.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, UriBuilder.getGroupBy(uri), null, sortOrder, UriBuilder.getLimit(uri));
		// Registers the full request URI, item id included, on the cursor so that a later
		// notifyChange for it marks the cursor's data as changed. The write methods below notify
		// on their own request URI.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}
	
	/**
	 * Wraps the whole batch in one transaction on the writable database. super.applyBatch runs
	 * each operation through this provider's insert, update, delete or query. Those calls reuse
	 * the same database object, so their work belongs to this transaction. If any operation
	 * throws, setTransactionSuccessful is skipped and every operation in the batch is rolled back.
	 */
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		SQLiteDatabase sql = dbHelper.getWritableDatabase();
		sql.beginTransaction();
		try{
			// Each operation's own notifyUri fires during this call, while the transaction is
			// still open, before endTransaction commits.
			ContentProviderResult[] res = super.applyBatch(operations);
			sql.setTransactionSuccessful();
			return res;
		}finally {
			// Runs on both paths. It commits when setTransactionSuccessful was reached and rolls
			// back otherwise, and any exception then propagates to the caller.
			sql.endTransaction();
		}		
	}

	/**
	 * Accepts only directory URIs. An item URI or a view URI throws before any row is written.
	 * Returns the number of rows reported as written.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
		int count = 0;
		
		String table = null;
		switch (matcher.match(uri)) {
			// Directory codes only; the table list is the same as the one in insert.
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
				table = "contacts_and_socials";
				break;
			}
			case MATCH_TAG_CONTENT_URI: {
				table = "tags";
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
				table = "about_us_item";
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI: {
				table = "about_us_locations";
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
				table = "qr_code_item";
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
				table = "gadget_item_you_tube";
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
				table = "youtube_channel";
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
				table = "youtube_channel_video";
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI: {
				table = "news_gadget_item";
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI: {
				table = "radio_item";
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
				table = "gotoweb_item";
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
				table = "employees_item";
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI: {
				table = "goods_item";
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI: {
				table = "blog_item";
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
				table = "twitter_item";
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
				table = "information_item";
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
				table = "photo_item";
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
				table = "flickr_item";
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
				table = "facebook_item";
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI: {
				table = "sub_gadget";
				break;
			}
			case MATCH_GADGET_CONTENT_URI: {
				table = "gadget";
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
				table = "key_value_saveable";
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
				table = "form_editor_item";
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
				table = "form_editor_select_options";
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
				table = "events_gadget_item";
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI: {
				table = "links_item";
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
				table = "podcasts_item";
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
				table = "booking_item";
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
				table = "take_away_item";
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
				table = "take_away_item_price";
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
				table = "take_away_item_subproduct";
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI: {
				table = "take_away_item_cart";
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
				table = "countries_list";
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI: {
				table = "login_user";
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
				table = "forecast_item";
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI: {
				table = "stamp_item";
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI: {
				table = "poi_item";
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI: {
				table = "app_content";
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
				table = "app_status";
				break;
			}
			case MATCH_BANNER_CONTENT_URI: {
				table = "banner_images";
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
				table = "form_editor_conditional_logic";
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI: {
				table = "custom_end_user_fields";
				break;
			}
			case MATCH_FLICKRITEM_URI: {
				table = "flickr_data_items";
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
				table = "form_editor_keep_after_submit";
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI: {
				table = "news_items";
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI: {
				table = "stamp_history_items";
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
				table = "twitter_users";
				break;
			}
			// Item URIs, view URIs and unmatched URIs all throw here, before the database is
			// opened.
			default: {
				throw new IllegalArgumentException("Unsupported uri " + uri);
			}
		}
		
		// Read before the transaction starts, so an unknown biMode name throws from valueOf before
		// anything has begun.
		BulkInsertConflictMode conflict = UriBuilder.getBulkInsertConflictMode(uri, defaultBulkInsertConflictMode);	
		SQLiteDatabase sql = dbHelper.getWritableDatabase();
		// One transaction around all rows means the rows commit together at endTransaction instead
		// of one by one. A row that throws instead of returning -1 skips setTransactionSuccessful,
		// so every row from this call is rolled back.
		sql.beginTransaction();		
		try {
			
			// Bound to this table. Only the REPLACE branch below uses it, and it is closed after
			// the loop.
			DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(sql, table);
			// An empty array skips the loop, commits an empty transaction, still notifies and
			// returns 0. A null array throws when the loop starts, and the finally still ends the
			// transaction.
			for (ContentValues values : valuesArray) {			
				
				long res;		
				if (conflict == BulkInsertConflictMode.REPLACE) {					
					res = helper.replace(values);
				} else {
					// Not InsertHelper.insert: its inner transaction, failing on a repeated key,
					// would roll back the whole bulk while the count still said it was written.
					res = sql.insert(table, null, values);
				}
				// Each returns -1 for a row it could not write, and the loop keeps going.
				// For example, three rows in INSERT mode where one repeats an existing unique key
				// return 2, and the other two rows are committed.
				if (res != -1) {
					count++;
				}
			}
			// Releases the helper's statements before the commit.
			helper.close();
			
			// Reached when no row threw. Rows that returned -1 do not stop the commit.
			sql.setTransactionSuccessful();
		} finally {
			sql.endTransaction();
		}
		// Sent after endTransaction, so observers that re-query see the committed rows. It fires
		// once for the whole array, not once per row.
		if (!UriBuilder.isIgnoreNotify(uri)) {
			notifyUri(contentResolver, uri);
		}
		
		// Counts only rows whose write returned a row id, so it can be smaller than the array
		// length.
		return count;
	}

	/**
	 * Accepts directory URIs only. An item URI such as .../tags/5 throws, because the row id comes
	 * from SQLite rather than from the caller. Returns the request URI with the new row id
	 * appended.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		
		String table = null;
		switch (matcher.match(uri)) {
			// The cases match those in bulkInsert: one directory code per table, and no view
			// codes.
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
				table = "contacts_and_socials";
				break;
			}
			case MATCH_TAG_CONTENT_URI: {
				table = "tags";
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
				table = "about_us_item";
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI: {
				table = "about_us_locations";
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
				table = "qr_code_item";
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
				table = "gadget_item_you_tube";
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
				table = "youtube_channel";
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
				table = "youtube_channel_video";
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI: {
				table = "news_gadget_item";
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI: {
				table = "radio_item";
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
				table = "gotoweb_item";
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
				table = "employees_item";
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI: {
				table = "goods_item";
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI: {
				table = "blog_item";
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
				table = "twitter_item";
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
				table = "information_item";
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
				table = "photo_item";
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
				table = "flickr_item";
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
				table = "facebook_item";
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI: {
				table = "sub_gadget";
				break;
			}
			case MATCH_GADGET_CONTENT_URI: {
				table = "gadget";
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
				table = "key_value_saveable";
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
				table = "form_editor_item";
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
				table = "form_editor_select_options";
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
				table = "events_gadget_item";
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI: {
				table = "links_item";
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
				table = "podcasts_item";
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
				table = "booking_item";
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
				table = "take_away_item";
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
				table = "take_away_item_price";
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
				table = "take_away_item_subproduct";
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI: {
				table = "take_away_item_cart";
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
				table = "countries_list";
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI: {
				table = "login_user";
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
				table = "forecast_item";
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI: {
				table = "stamp_item";
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI: {
				table = "poi_item";
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI: {
				table = "app_content";
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
				table = "app_status";
				break;
			}
			case MATCH_BANNER_CONTENT_URI: {
				table = "banner_images";
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
				table = "form_editor_conditional_logic";
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI: {
				table = "custom_end_user_fields";
				break;
			}
			case MATCH_FLICKRITEM_URI: {
				table = "flickr_data_items";
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
				table = "form_editor_keep_after_submit";
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI: {
				table = "news_items";
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI: {
				table = "stamp_history_items";
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
				table = "twitter_users";
				break;
			}
			// Item URIs, view URIs and unmatched URIs end here.
			default: {
				throw new IllegalArgumentException("Unsupported uri " + uri);
			}
		}
		
		// An icMode parameter overrides defaultInsertConflictMode for this call only. A malformed
		// value falls back to the default without failing.
		int conflictMode = UriBuilder.getInsertConflictMode(uri, defaultInsertConflictMode);
		
		// insertWithOnConflict returns the new rowid, or -1 when the row could not be written.
		// Under CONFLICT_REPLACE, a repeated unique key deletes the old row and the insert returns
		// the new rowid.
		long id = dbHelper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictMode);
		
		// Fires whether or not the insert produced a row.
		if (!UriBuilder.isIgnoreNotify(uri)) {
			notifyUri(contentResolver, uri);
		}
		
		// Example: .../tags and new id 42 give .../tags/42, which the matcher accepts as the tag
		// item URI. A failed insert with id -1 gives a URI ending in "-1".
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	/**
	 * Item URIs narrow the caller's selection with an inline _id=<id> term through
	 * composeIdSelection and leave selectionArgs untouched. Directory URIs update every row the
	 * selection matches, or every row of the table when the selection is null.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		
		int count = 0;
		
		String table = null;
		switch (matcher.match(uri)) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
				table = "contacts_and_socials";
				break;
			}
			// Example: .../contacts_and_socials/5 with selection "name = ?" and args {"x"} updates
			// WHERE _id=5 AND (name = ?) with args {"x"}. The id is written into the SQL text and
			// is not bound.
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
				table = "contacts_and_socials";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAG_CONTENT_URI: {
				table = "tags";
				break;
			}
			case MATCH_TAG_CONTENT_URI_ITEM: {
				table = "tags";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
				table = "about_us_item";
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
				table = "about_us_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI: {
				table = "about_us_locations";
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
				table = "about_us_locations";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
				table = "qr_code_item";
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
				table = "qr_code_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
				table = "gadget_item_you_tube";
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
				table = "gadget_item_you_tube";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
				table = "youtube_channel";
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
				table = "youtube_channel";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
				table = "youtube_channel_video";
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
				table = "youtube_channel_video";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI: {
				table = "news_gadget_item";
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
				table = "news_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI: {
				table = "radio_item";
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
				table = "radio_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
				table = "gotoweb_item";
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
				table = "gotoweb_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
				table = "employees_item";
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
				table = "employees_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI: {
				table = "goods_item";
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
				table = "goods_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI: {
				table = "blog_item";
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
				table = "blog_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
				table = "twitter_item";
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
				table = "twitter_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
				table = "information_item";
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
				table = "information_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
				table = "photo_item";
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
				table = "photo_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
				table = "flickr_item";
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
				table = "flickr_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
				table = "facebook_item";
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
				table = "facebook_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI: {
				table = "sub_gadget";
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
				table = "sub_gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GADGET_CONTENT_URI: {
				table = "gadget";
				break;
			}
			case MATCH_GADGET_CONTENT_URI_ITEM: {
				table = "gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
				table = "key_value_saveable";
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
				table = "key_value_saveable";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
				table = "form_editor_item";
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
				table = "form_editor_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
				table = "form_editor_select_options";
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
				table = "form_editor_select_options";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
				table = "events_gadget_item";
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
				table = "events_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI: {
				table = "links_item";
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
				table = "links_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
				table = "podcasts_item";
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
				table = "podcasts_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
				table = "booking_item";
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
				table = "booking_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
				table = "take_away_item";
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
				table = "take_away_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
				table = "take_away_item_price";
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
				table = "take_away_item_price";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
				table = "take_away_item_subproduct";
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
				table = "take_away_item_subproduct";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI: {
				table = "take_away_item_cart";
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
				table = "take_away_item_cart";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
				table = "countries_list";
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
				table = "countries_list";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI: {
				table = "login_user";
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
				table = "login_user";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
				table = "forecast_item";
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
				table = "forecast_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI: {
				table = "stamp_item";
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
				table = "stamp_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI: {
				table = "poi_item";
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
				table = "poi_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI: {
				table = "app_content";
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
				table = "app_content";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
				table = "app_status";
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
				table = "app_status";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BANNER_CONTENT_URI: {
				table = "banner_images";
				break;
			}
			case MATCH_BANNER_CONTENT_URI_ITEM: {
				table = "banner_images";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
				table = "form_editor_conditional_logic";
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
				table = "form_editor_conditional_logic";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI: {
				table = "custom_end_user_fields";
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
				table = "custom_end_user_fields";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FLICKRITEM_URI: {
				table = "flickr_data_items";
				break;
			}
			case MATCH_FLICKRITEM_URI_ITEM: {
				table = "flickr_data_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
				table = "form_editor_keep_after_submit";
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
				table = "form_editor_keep_after_submit";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI: {
				table = "news_items";
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
				table = "news_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI: {
				table = "stamp_history_items";
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
				table = "stamp_history_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
				table = "twitter_users";
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
				table = "twitter_users";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			// View URIs and unmatched URIs throw here, so views cannot be updated through this
			// provider.
			default: {
				throw new IllegalArgumentException("Unsupported uri " + uri);
			}
		}
		
		// Returns the number of rows SQLite reports as changed. The notification below fires even
		// when that number is 0.
		count = dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
		if (!UriBuilder.isIgnoreNotify(uri)) {
			notifyUri(contentResolver, uri);
		}
		
		return count;
	}

	/**
	 * Routes exactly like update: an item URI adds an inline _id=<id> term, and a directory URI
	 * uses the caller's selection as given. A directory URI with a null selection deletes every
	 * row of the table.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		
		int count = 0;
		
		String table = null;
		switch (matcher.match(uri)) {
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
				table = "contacts_and_socials";
				break;
			}
			// Example: .../contacts_and_socials/9 with no selection deletes WHERE _id=9. With
			// selection "a = ?" it deletes WHERE _id=9 AND (a = ?).
			case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
				table = "contacts_and_socials";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAG_CONTENT_URI: {
				table = "tags";
				break;
			}
			case MATCH_TAG_CONTENT_URI_ITEM: {
				table = "tags";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
				table = "about_us_item";
				break;
			}
			case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
				table = "about_us_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI: {
				table = "about_us_locations";
				break;
			}
			case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
				table = "about_us_locations";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
				table = "qr_code_item";
				break;
			}
			case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
				table = "qr_code_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
				table = "gadget_item_you_tube";
				break;
			}
			case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
				table = "gadget_item_you_tube";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
				table = "youtube_channel";
				break;
			}
			case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
				table = "youtube_channel";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
				table = "youtube_channel_video";
				break;
			}
			case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
				table = "youtube_channel_video";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI: {
				table = "news_gadget_item";
				break;
			}
			case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
				table = "news_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI: {
				table = "radio_item";
				break;
			}
			case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
				table = "radio_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
				table = "gotoweb_item";
				break;
			}
			case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
				table = "gotoweb_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
				table = "employees_item";
				break;
			}
			case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
				table = "employees_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI: {
				table = "goods_item";
				break;
			}
			case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
				table = "goods_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI: {
				table = "blog_item";
				break;
			}
			case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
				table = "blog_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
				table = "twitter_item";
				break;
			}
			case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
				table = "twitter_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
				table = "information_item";
				break;
			}
			case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
				table = "information_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
				table = "photo_item";
				break;
			}
			case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
				table = "photo_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
				table = "flickr_item";
				break;
			}
			case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
				table = "flickr_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
				table = "facebook_item";
				break;
			}
			case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
				table = "facebook_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI: {
				table = "sub_gadget";
				break;
			}
			case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
				table = "sub_gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_GADGET_CONTENT_URI: {
				table = "gadget";
				break;
			}
			case MATCH_GADGET_CONTENT_URI_ITEM: {
				table = "gadget";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
				table = "key_value_saveable";
				break;
			}
			case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
				table = "key_value_saveable";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
				table = "form_editor_item";
				break;
			}
			case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
				table = "form_editor_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
				table = "form_editor_select_options";
				break;
			}
			case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
				table = "form_editor_select_options";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
				table = "events_gadget_item";
				break;
			}
			case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
				table = "events_gadget_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI: {
				table = "links_item";
				break;
			}
			case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
				table = "links_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
				table = "podcasts_item";
				break;
			}
			case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
				table = "podcasts_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
				table = "booking_item";
				break;
			}
			case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
				table = "booking_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
				table = "take_away_item";
				break;
			}
			case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
				table = "take_away_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
				table = "take_away_item_price";
				break;
			}
			case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
				table = "take_away_item_price";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
				table = "take_away_item_subproduct";
				break;
			}
			case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
				table = "take_away_item_subproduct";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI: {
				table = "take_away_item_cart";
				break;
			}
			case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
				table = "take_away_item_cart";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
				table = "countries_list";
				break;
			}
			case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
				table = "countries_list";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI: {
				table = "login_user";
				break;
			}
			case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
				table = "login_user";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
				table = "forecast_item";
				break;
			}
			case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
				table = "forecast_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI: {
				table = "stamp_item";
				break;
			}
			case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
				table = "stamp_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI: {
				table = "poi_item";
				break;
			}
			case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
				table = "poi_item";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI: {
				table = "app_content";
				break;
			}
			case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
				table = "app_content";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
				table = "app_status";
				break;
			}
			case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
				table = "app_status";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_BANNER_CONTENT_URI: {
				table = "banner_images";
				break;
			}
			case MATCH_BANNER_CONTENT_URI_ITEM: {
				table = "banner_images";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
				table = "form_editor_conditional_logic";
				break;
			}
			case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
				table = "form_editor_conditional_logic";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI: {
				table = "custom_end_user_fields";
				break;
			}
			case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
				table = "custom_end_user_fields";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FLICKRITEM_URI: {
				table = "flickr_data_items";
				break;
			}
			case MATCH_FLICKRITEM_URI_ITEM: {
				table = "flickr_data_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
				table = "form_editor_keep_after_submit";
				break;
			}
			case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
				table = "form_editor_keep_after_submit";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI: {
				table = "news_items";
				break;
			}
			case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
				table = "news_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI: {
				table = "stamp_history_items";
				break;
			}
			case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
				table = "stamp_history_items";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
				table = "twitter_users";
				break;
			}
			case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
				table = "twitter_users";
				selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
				break;
			}
			// View URIs and unmatched URIs throw here, before any row is touched.
			default: {
				throw new IllegalArgumentException("Unsupported uri " + uri);
			}
		}
		
		// Rows are removed before observers are told. The notification names the request URI, so
		// an item delete notifies the item URI, not the directory URI.
		count = dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
		if (!UriBuilder.isIgnoreNotify(uri)) {
			notifyUri(contentResolver, uri);
		}
		
		return count;
	}

	/**
	 * Passes a null observer, so no registered observer is excluded from the change. It is public,
	 * so other classes can send the same notification after changing rows another way.
	 */
	public static  void notifyUri(ContentResolver cr, Uri uri) {
		cr.notifyChange(uri, null);
	}
	
	/**
	 * Forwards to UriBuilder.isIgnoreNotify, so both give the same answer for any URI.
	 */
	@Deprecated
	protected static boolean ignoreNotify(Uri uri) {
		return UriBuilder.isIgnoreNotify(uri);
	}
	
	/**
	 * Builds the same URI as contentUri(String) below.
	 */
	@Deprecated
	public static Uri getContentUri(String path) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).build();
	}
	
	public static Uri contentUri(String path) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).build();
	}
	
	/**
	 * Builds the same URI as contentUri(String, long) below.
	 */
	@Deprecated
	public static Uri getContentUri(String path, long id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).build();
	}
	
	/**
	 * Example: contentUri("tags", 5) gives .../tags/5, the item URI that query, update and delete
	 * resolve to row 5.
	 */
	public static Uri contentUri(String path, long id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).build();
	}
	
	/**
	 * Builds the same URI as contentUri(String, String) below.
	 */
	@Deprecated
	public static Uri getContentUri(String path, String id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).build();
	}
	
	/**
	 * An empty id is skipped by append, so the result is the directory URI for path. Sent to
	 * update or delete, that URI reaches the whole table instead of a single row.
	 */
	public static Uri contentUri(String path, String id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).build();
	}
	
	/**
	 * Builds the same URI as contentUriNoNotify(String) below.
	 */
	@Deprecated
	public static Uri getNoNotifyContentUri(String path) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).noNotify().build();
	}

	/**
	 * Example: contentUriNoNotify("tags") gives .../tags#no-notify. A bulkInsert, insert, update
	 * or delete sent to it changes rows without calling notifyUri.
	 */
	public static Uri contentUriNoNotify(String path) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).noNotify().build();
	}
	
	/**
	 * Builds the same URI as contentUriNoNotify(String, long) below.
	 */
	@Deprecated
	public static Uri getNoNotifyContentUri(String path, long id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).noNotify().build();
	}
	
	/**
	 * Example: contentUriNoNotify("tags", 5) gives .../tags/5#no-notify. The fragment is ignored
	 * by the matcher, so the request still resolves to row 5.
	 */
	public static Uri contentUriNoNotify(String path, long id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).noNotify().build();
	}
	
	/**
	 * As with contentUri(String, String), an empty id leaves a directory URI, here carrying the
	 * no-notify fragment.
	 */
	public static Uri contentUriNoNotify(String path, String id) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).append(id).noNotify().build();
	}
	
	/**
	 * Builds the same URI as contentUriGroupBy below.
	 */
	@Deprecated
	public static Uri getContentUriGroupBy(String path, String groupBy) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).groupBy(groupBy).build();
	}

	/**
	 * Example: contentUriGroupBy("tags", c) gives .../tags?groupBy=c, which query applies as GROUP
	 * BY c. Only query reads this parameter.
	 */
	public static Uri contentUriGroupBy(String path, String groupBy) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).groupBy(groupBy).build();
	}
	
	/**
	 * Builds the same URI as contentUriWithLimit below.
	 */
	@Deprecated
	public static Uri getContentWithLimitUri(String path, int limit) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).limit(limit).build();
	}
	
	/**
	 * Example: contentUriWithLimit("news_items", 10) gives .../news_items?limit=10, which query
	 * passes as the LIMIT clause.
	 */
	public static Uri contentUriWithLimit(String path, int limit) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).limit(limit).build();
	}
	
	/**
	 * Example: contentUriInsertNoNotify("tags", 4) gives .../tags?icMode=4#no-notify. The fragment
	 * follows the query whatever the call order.
	 */
	public static Uri contentUriInsertNoNotify(String path, int conflictResolution) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).noNotify().insertConflictMode(conflictResolution).build();
	}
	
	/**
	 * conflictResolution should be a SQLiteDatabase.CONFLICT_* value. Insert applies it to this one
	 * call only.
	 */
	public static Uri contentUriInsert(String path, int conflictResolution) {
		// Example: contentUriInsert("tags", 4) gives .../tags?icMode=4, which insert parses back
		// to 4 in getInsertConflictMode.
		return new UriBuilder(AppProvider.BASE_URI).append(path).insertConflictMode(conflictResolution).build();
	}
	
	/**
	 * Example: contentUriBulkInsertNoNotify("tags", INSERT) gives
	 * .../tags?biMode=INSERT#no-notify, so bulkInsert writes rows with SQLiteDatabase.insert and
	 * sends no notification.
	 */
	public static Uri contentUriBulkInsertNoNotify(String path, AppProvider.BulkInsertConflictMode conflict) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).noNotify().bulkInsertMode(conflict).build();
	}
	
	/**
	 * Example: contentUriBulkInsert("tags", INSERT) gives .../tags?biMode=INSERT, overriding the
	 * REPLACE default for that call only.
	 */
	public static Uri contentUriBulkInsert(String path, AppProvider.BulkInsertConflictMode conflict) {
		return new UriBuilder(AppProvider.BASE_URI).append(path).bulkInsertMode(conflict).build();
	}
	/**
	 * Returns a new builder rooted at BASE_URI on every call, so chains from separate callers
	 * never share state. Append a path before building, since BASE_URI alone matches no registered
	 * path.
	 */
	public static UriBuilder getUriBuilder() {
		return new UriBuilder(AppProvider.BASE_URI);
	}
}
