/*
 * Shows the gadgets stored by AppProvider in a grid, ordered by their position column and coloured
 * for the theme of the last loaded content. onStart starts the SpiceManager and requests the app
 * content. On success the content goes into AppContentSettings and the grid is rebuilt; on failure
 * the error is logged and the current grid stays. A tap reads the gadget key from the tapped
 * view's ViewHolder tag and calls onNewGadgetSelected. That method puts a SubGadgetFragment into
 * the sub_gadgets container and, for a take-away gadget, also requests its items.
 */
package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore.TakeAwayGadgetItem.TakeAwayGadgetItemWrapper;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.network.AppmakerstoreSpiceService;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.GadgetListAdapterLondon;
import com.lannoren.appmakerstorenative.utils.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import roboguice.util.temp.Ln;

/**
 * The launcher: shows the gadget menu, refreshes the app content when it starts, and opens a
 * gadget with its sub-gadget strip.
 */
public class MainActivity extends Activity implements OnGadgetFragmentInteractionListener {

    /**
     * One manager per activity, bound to AppmakerstoreSpiceService: started in onStart and asked
     * to stop in onStop, so its requests belong to the visible period of the activity.
     */
    private final SpiceManager spiceManager = new SpiceManager(AppmakerstoreSpiceService.class);
    /**
     * Kept so that showGadgets can replace the adapter and close the cursor of the old one.
     */
    private GridView gadgetGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gadgetGrid = (GridView) findViewById(R.id.gadget_grid);
        gadgetGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is read as the base adapter's ViewHolder, so every adapter set on this
                // grid must tag its item views with one. The id is the cursor row's _id, which is
                // the gadget's id.
                onNewGadgetSelected(((GadgetListAdapterLondon.ViewHolder) view.getTag()).getGadgetKey(), id);
            }
        });
        // The first fill uses what the store already holds and the light theme, which
        // AppContentSettings reports until content has loaded.
        showGadgets();
    }

    @Override
    protected void onStart() {
        super.onStart();
        spiceManager.start(this);
        // A successful refresh replaces the settings before the grid is rebuilt, so a switch
        // between the light and dark themes also recolours the gadgets.
        spiceManager.execute(new AppContentRequest(this), new RequestListener<AppContent>() {
            @Override
            public void onRequestFailure(SpiceException e) {
                Ln.e(e, "app content refresh failed");
            }

            @Override
            public void onRequestSuccess(AppContent appContent) {
                AppContentSettings.getInstance().setAppContent(appContent);
                showGadgets();
            }
        });
    }

    @Override
    protected void onStop() {
        // shouldStop lets the manager stop once no request is waiting; it is the counterpart of
        // start in onStart.
        spiceManager.shouldStop();
        super.onStop();
    }

    /**
     * The adapter takes the theme and the number of gadgets when it is made, so each new content
     * gets a new one.
     */
    private void showGadgets() {
        // The old adapter's cursor is closed before a new adapter replaces it. On the first call
        // there is no adapter yet.
        if (gadgetGrid.getAdapter() != null) {
            ((CursorAdapter) gadgetGrid.getAdapter()).getCursor().close();
        }
        // A null projection gives every column; the "position" sort order puts the gadgets in the
        // order the content gives them.
        Cursor cursor = getContentResolver().query(AppProvider.contentUri("gadget"), null, null, null, "position");
        // Black items for the light theme and white for the dark one.
        int color = getResources().getColor(AppContentSettings.getInstance().isLight() ? R.color.black : R.color.white);
        gadgetGrid.setAdapter(new GadgetListAdapterNewYork(this, cursor, color));
    }

    @Override
    public void onNewGadgetSelected(String key, long gadgetId) {
        SubGadgetFragment fragment = new SubGadgetFragment();
        // Both ids are the gadget's id: a gadget without items stores its sub-gadget links with
        // parentId equal to its own id, and the fragment reads its links under that parent.
        fragment.setArguments(GadgetParamBundle.createBundle(gadgetId, gadgetId));
        getFragmentManager().beginTransaction().replace(R.id.sub_gadgets, fragment).commit();

        // The constant comes first, so a null key simply skips the request.
        if ("take_away".equals(key)) {
            // The result is only logged here, so the fragment opened above does not wait for this
            // request.
            spiceManager.execute(new TakeAwayGadgetItemsRequest(this, gadgetId, 0),
                    new RequestListener<TakeAwayGadgetItemWrapper>() {
                        @Override
                        public void onRequestFailure(SpiceException e) {
                            Ln.e(e, "take-away items request failed");
                        }

                        @Override
                        public void onRequestSuccess(TakeAwayGadgetItemWrapper items) {
                            Ln.d("take-away items stored: %d", items.items.size());
                        }
                    });
        }
    }
}
