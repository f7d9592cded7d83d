/*
 * Drives the sub-gadget strip through the launched MainActivity: StartApp.open clicks a menu
 * gadget and returns the strip's titles once it has settled, or null when no strip shows. The menu
 * order is Take away, About us, Events, so positions 0, 1 and 2 stand for those gadgets. The last
 * test edits the served data while the app runs, refreshes, and checks that the open strip
 * follows.
 */
package com.lannoren.appmakerstorenative.fragments;

import static com.lannoren.appmakerstorenative.TestSupport.content;
import static com.lannoren.appmakerstorenative.TestSupport.dataWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.TestSupport;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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

    @Test
    public void theAboutUsStripShowsItsItemsSubGadgetsInOrderAndAClickOpensThatGadgetsStrip() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        activity = StartApp.launch();

        assertEquals(asList("Take away", "Events"), StartApp.open(activity, 1));
        // Child 1 of the About us strip is Events, whose own strip holds only About us.
        StartApp.strip(activity).getChildAt(1).performClick();
        assertEquals(asList("About us"), StartApp.settledStrip(activity));
    }

    @Test
    public void aGadgetWithoutSubGadgetsLeavesNoStrip() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        activity = StartApp.launch();

        assertEquals(asList("About us"), StartApp.open(activity, 2));
        // Take away has no sub-gadgets, so StartApp.strip finds no fragment and open gives null.
        assertNull(StartApp.open(activity, 0));
    }

    @Test
    public void aRefreshThatAddsALinkShowsItInTheOpenStrip() throws Exception {
        // An unedited copy, so it can be overwritten below without touching app-content.json.
        File served = dataWith(root -> { });
        api = AppHost.start(served);
        activity = StartApp.launch();
        assertEquals(asList("About us"), StartApp.open(activity, 2));

        // ApiStandIn reads its file anew for each request, so overwriting the file changes the
        // next response without a restart; the new sub-gadget links Events, id 2, to the take-away
        // gadget, id 3.
        Files.copy(dataWith(root -> content(root).getAsJsonArray("gadgets").get(1).getAsJsonObject()
                .getAsJsonArray("sub_gadgets").add(new JsonParser().parse("{\"id\": 104, \"parent_id\": 2, \"gadget_id\": 3}")))
                .toPath(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        TestSupport.execute(new AppContentRequest(activity));
        // The refresh reaches the open strip through the main looper, so the looper is run until
        // the strip shows two items.
        AppHost.idleUntil(() -> StartApp.strip(activity).getChildCount() == 2);
        assertEquals(asList("Take away", "About us"), StartApp.titles(StartApp.strip(activity)));
    }
}
