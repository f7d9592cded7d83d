/*
 * Shows a horizontal strip of the sub gadgets that belong to one parent gadget, read from the
 * provider's joined "subgadget_with_gadget" view. onStart creates a content observer and a query
 * handler, registers the observer and starts the query, and onStop unregisters the observer. Each
 * completed query replaces the list's adapter with a new one built on the fresh cursor. The
 * observer runs the query again whenever the view is notified. Invalid ids or an empty result
 * remove the fragment. A tap passes the gadget key and id to the hosting activity.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

public class SubGadgetFragment extends BaseAppFragment implements AdapterView.OnItemClickListener {

    /**
     * The adapter and the click handler read these columns by name; CursorAdapter also needs the
     * "_id" column.
     */
    private static final String[] PROJECTION = {"_id", "sub_gadget_gadget_id", "Gadget_icon_large", "Gadget_title",
            "Gadget_key"};
    /**
     * These parts are joined around the lowercased gadget key to name a drawable, so key "News"
     * with a light theme gives "ic_news_black".
     */
    public static final String IC_ = "ic_";
    public static final String BLACK = "_black";
    public static final String WHITE = "_white";
    /**
     * Both objects are created once in onStart and kept across stops and starts, so onStop
     * unregisters the same observer that onStart registered.
     */
    private ContentObserver mObserver;
    private SubGadgetQueryHandler mQueryHandler;
    /**
     * Token passed to startQuery and checked again in onQueryComplete to recognise this query's
     * result.
     */
    private static final int LOADER_SUBGADGETS = 5;
    private HListView mHorizontalList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subgadgets, container, false);

        mHorizontalList = (HListView) view.findViewById(android.R.id.list);

        return view;
    }

    @Override
    public void onStop() {
        // Unregister the ContentObserver
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register a ContentObserver
        if (mObserver == null) {
            // The handler runs on the main looper, so onChange and the query it restarts run on
            // the UI thread, where views and the fragment manager may be used.
            mObserver = new SubGadgetContentObserver(new Handler(getActivity().getMainLooper()));
        }
        if (mQueryHandler == null) {
            mQueryHandler = new SubGadgetQueryHandler(
                    getActivity().getContentResolver());
        }
        // Descendant URIs are watched as well. AppContentRequest notifies this URI after it stores
        // new content, and that notification reloads the strip.
        getActivity().getContentResolver().registerContentObserver(getContentUri(), true, mObserver);
        startGadgetQuery();
    }

    /**
     * Reads both ids from the fragment arguments and, for an "about us" parent, swaps in that
     * gadget's about-us item id. It then starts the asynchronous query ordered by Gadget_position.
     * If either id is not positive, the fragment removes itself instead.
     */
    private void startGadgetQuery() {
        long parentId = GadgetParamBundle.getParentId(getArguments());
        long parentGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        // Both ids must be positive. For example, parentId 0 with gadget id 7 gives false and the
        // fragment is removed.
        boolean idOK = (parentGadgetId > 0) & (parentId > 0);

        if (idOK) {
            // This lookup of the parent gadget's key runs synchronously on the calling thread;
            // only the final sub gadget query is asynchronous.
            Cursor cursor = getActivity().getContentResolver().query(AppProvider.contentUri("gadget"),
                    new String[]{"key"}, "_id = ?",
                    new String[]{String.valueOf(parentGadgetId)}, null);

            if (cursor.moveToFirst()) {
                // For the "about us" gadget the sub gadgets belong to its about-us item
                if ("about_us".equals(cursor.getString(
                        cursor.getColumnIndex("key")))) {
                    // The first about_us_item row whose parent_id equals the gadget id replaces
                    // parentId. If there is no such row, the id from the arguments is kept.
                    Cursor aboutUsCursor = getActivity().getContentResolver().query(
                            AppProvider.contentUri("about_us_item"),
                            new String[]{"_id"}, "parent_id = ?",
                            new String[]{String.valueOf(parentGadgetId)}, null);

                    if (aboutUsCursor.moveToFirst()) {
                        parentId = aboutUsCursor.getLong(aboutUsCursor.getColumnIndex("_id"));
                    }
                    aboutUsCursor.close();
                }
            }
            cursor.close();
            // Both ids are bound as strings, and the rows come back ordered by Gadget_position.
            mQueryHandler.startQuery(LOADER_SUBGADGETS, null, getContentUri(),
                    PROJECTION, "sub_gadget_parent_id = ? AND " +
                            "sub_gadget_parent_gadget_id = ?", new String[]{
                            Long.toString(parentId), Long.toString(parentGadgetId)
                    }, "Gadget_position");
        } else {
            // commitAllowingStateLoss lets the removal go ahead even after the activity has saved
            // its state, where a plain commit would throw.
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    private Uri getContentUri() {
        return AppProvider.contentUri("subgadget_with_gadget");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item the adapter returns is its cursor, already moved to position i.
        Cursor c = ((Cursor) adapterView.getAdapter().getItem(i));
        long gadgetId = c.getLong(c.getColumnIndex("sub_gadget_gadget_id"));
        String key = c.getString(c.getColumnIndex("Gadget_key"));
        Activity parent = getActivity();
        // The click is ignored when the hosting activity does not implement the listener.
        if (parent instanceof OnGadgetFragmentInteractionListener) {
            ((OnGadgetFragmentInteractionListener) parent).onNewGadgetSelected(key, gadgetId);
        }
    }

    /**
     * Caches the column indices, the row count and the theme flag from the cursor it is built
     * with. A new adapter is made for every query result, so these values stay valid.
     */
    private class SubGadgetAdapter extends CursorAdapter {

        private int indexIcon;
        private int indexKey;
        private int indexTitle;
        private final boolean light;
        private final int count;

        public SubGadgetAdapter(Context context, Cursor c) {
            super(context, c, 0);
            count = c.getCount();
            indexIcon = c.getColumnIndex("Gadget_icon_large");
            indexKey = c.getColumnIndex("Gadget_key");
            indexTitle = c.getColumnIndex("Gadget_title");
            light = AppContentSettings.getInstance().isLight();
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View retView = inflater.inflate(R.layout.fragment_subgadgets_item, parent, false);

            // With few items, let each one fill the available space
            if(count < GadgetListAdapterNewYork.COUNT_FOR_WRAP_CONTENT){
                retView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return retView;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {

            final String imageUrl = cursor.getString(indexIcon);
            final String gadgetKey = cursor.getString(indexKey).toLowerCase();
            final int resIdSub;
            // The theme picks the black or white icon variant. getIdentifier returns 0 when no
            // drawable has the built name.
            if (light) {
                resIdSub = context.getResources()
                        .getIdentifier(
                                IC_ + gadgetKey + BLACK,
                                "drawable",
                                context.getPackageName());
            } else {
                resIdSub = context.getResources().getIdentifier(
                        IC_ + gadgetKey + WHITE,
                        "drawable",
                        context.getPackageName());
            }
            ImageView image = ((ImageView) view.findViewById(android.R.id.icon));

            // If there is no URL, the local drawable is used. If there is a URL but no drawable,
            // Picasso loads it with no fallback. If there are both, the drawable is shown when
            // loading fails.
            if (imageUrl == null) {
                image.setImageResource(resIdSub);
            } else if (resIdSub == 0) {
                Picasso.with(context).load(imageUrl).into(image);
            } else {
                Picasso.with(context)
                        .load(imageUrl)
                        .error(resIdSub)
                        .into(image);
            }

            TextView textViewTitle = ((TextView) view.findViewById(android.R.id.text1));
            textViewTitle.setText(cursor.getString(indexTitle));
            // The text takes the colour that contrasts with the theme and gets a shadow in the
            // opposite colour.
            if (light) {
                textViewTitle.setTextColor(Color.BLACK);
                textViewTitle.setShadowLayer(1.0f, 1.0f, 1.0f, context.getResources().getColor(R.color.white));
            } else {
                textViewTitle.setTextColor(Color.WHITE);
                textViewTitle.setShadowLayer(1.0f, 1.0f, 1.0f, context.getResources().getColor(R.color.black));
            }
        }
    }

    private class SubGadgetQueryHandler extends AsyncQueryHandler {

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null activity means the fragment is detached, so the cursor is only closed.
            if (getActivity() != null) {
                super.onQueryComplete(token, cookie, cursor);
                TagLog.d(this, "onLoadFinished");
                switch (token) {
                    case LOADER_SUBGADGETS:
                        // An empty or missing result removes the fragment and closes the cursor,
                        // since no adapter will own it.
                        if (cursor == null || cursor.getCount() == 0) {
                            if (getFragmentManager() != null) {
                                getFragmentManager()
                                        .beginTransaction()
                                        .remove(SubGadgetFragment.this)
                                        .commitAllowingStateLoss();
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            return;
                        }

                        // Move to the first row in the Cursor
                        if (cursor.moveToFirst()) {
                            SubGadgetAdapter gadgetAdapter = new SubGadgetAdapter(getActivity(), cursor);
                            // The old adapter is read before it is replaced. changeCursor(null)
                            // then closes its cursor, while the new adapter keeps the new one.
                            CursorAdapter oldAdapter = (CursorAdapter) mHorizontalList.getAdapter();
                            mHorizontalList.setAdapter(gadgetAdapter);
                            if (oldAdapter != null) {
                                oldAdapter.changeCursor(null);
                            }
                            // Set after every reload, so taps reach onItemClick whichever adapter
                            // is current.
                            mHorizontalList.setOnItemClickListener(SubGadgetFragment.this);
                        }
                        break;
                    default:
                        break;
                }
            } else if (cursor != null) {
                cursor.close();
            }
        }

        public SubGadgetQueryHandler(ContentResolver cr) {
            super(cr);
        }
    }

    /**
     * Every change, including one the fragment causes itself, simply re-runs startGadgetQuery.
     */
    private class SubGadgetContentObserver extends ContentObserver {

        public SubGadgetContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            startGadgetQuery();
        }
    }
}
