package com.lannoren.appmakerstorenative.fragments;

import static com.lannoren.appmakerstorenative.TestSupport.content;
import static com.lannoren.appmakerstorenative.TestSupport.dataWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestSupport;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import standin.api.ApiStandIn;
import standin.host.AppHost;
import standin.host.StartApp;

/** The sub-gadget strip of the running app, filled from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubGadgetFragmentTest {

    private ApiStandIn api;
    private MainActivity activity;

    @After
    public void stopApi() {
        api.stop();
    }

    /** Opens the menu's gadget at the position and gives the titles of its strip, or null for none. */
    private List<String> open(int position) throws Exception {
        GridView menu = (GridView) activity.findViewById(R.id.gadget_grid);
        menu.performItemClick(menu.getChildAt(position), position, menu.getItemIdAtPosition(position));
        return settledStrip();
    }

    private List<String> settledStrip() throws Exception {
        activity.getFragmentManager().executePendingTransactions();
        AppHost.idleUntil(() -> StartApp.strip(activity) == null || StartApp.strip(activity).getChildCount() > 0);
        return StartApp.strip(activity) == null ? null : StartApp.titles(StartApp.strip(activity));
    }

    @Test
    public void theAboutUsStripShowsItsItemsSubGadgetsInOrderAndAClickOpensThatGadgetsStrip() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        activity = TestSupport.launch();

        assertEquals(asList("Take away", "Events"), open(1));
        StartApp.strip(activity).getChildAt(1).performClick();
        assertEquals(asList("About us"), settledStrip());
    }

    @Test
    public void aGadgetWithoutSubGadgetsLeavesNoStrip() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        activity = TestSupport.launch();

        assertEquals(asList("About us"), open(2));
        assertNull(open(0));
    }

    @Test
    public void aRefreshThatAddsALinkShowsItInTheOpenStrip() throws Exception {
        File served = dataWith(root -> { });
        api = AppHost.start(served);
        activity = TestSupport.launch();
        assertEquals(asList("About us"), open(2));

        Files.copy(dataWith(root -> content(root).getAsJsonArray("gadgets").get(1).getAsJsonObject()
                .getAsJsonArray("sub_gadgets").add(new JsonParser().parse("{\"id\": 104, \"parent_id\": 2, \"gadget_id\": 3}")))
                .toPath(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        TestSupport.execute(new AppContentRequest(activity));
        AppHost.idleUntil(() -> StartApp.strip(activity).getChildCount() == 2);
        assertEquals(asList("Take away", "About us"), StartApp.titles(StartApp.strip(activity)));
    }
}
