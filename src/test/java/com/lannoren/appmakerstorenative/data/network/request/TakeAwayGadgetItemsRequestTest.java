/*
 * Covers take-away item loading in two ways: by opening the take-away gadget in the launched
 * MainActivity, which starts the item request itself, and by running TakeAwayGadgetItemsRequest
 * directly through TestSupport.execute. Every test gets a fresh server on the unedited data file,
 * and stored items are read back from the take_away_item table.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import static com.lannoren.appmakerstorenative.TestSupport.column;
import static com.lannoren.appmakerstorenative.TestSupport.execute;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.api.ApiStandIn;
import standin.host.AppHost;
import standin.host.StartApp;

/** A take-away widget's items, through the app's SpiceManager and service, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TakeAwayGadgetItemsRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @Before
    public void startApi() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void openingTheTakeAwayGadgetStoresItsItemsUnderIt() throws Exception {
        // Position 0 is the take-away gadget, which comes first in the menu's position order.
        StartApp.open(StartApp.launch(), 0);

        // The item request finishes off the test thread, so the main looper is run until all three
        // rows are stored; AppHost.idleUntil fails after 30 s.
        AppHost.idleUntil(() -> column("take_away_item", "_id", null).size() == 3);
        assertEquals(asList("Fish soup", "Smoked trout", "Coffee"), column("take_away_item", "title", "parent_id = ?", "3"));
        assertEquals(asList("1", "1", "2"), column("take_away_item", "category_id", null));
    }

    @Test
    public void aCategoryStoresOnlyItsItemsAndAWidgetWithoutItemsStoresNone() throws Exception {
        // Widget 3, category 2: of the three items that the first test stores, only Coffee has
        // category 2.
        execute(new TakeAwayGadgetItemsRequest(context, 3, 2));
        assertEquals(asList("Coffee"), column("take_away_item", "title", "parent_id = ?", "3"));

        // ApiStandIn answers a widget id that its take_away data lacks with status 200 and an
        // empty items array, so the request succeeds with zero items rather than failing.
        assertEquals(0, execute(new TakeAwayGadgetItemsRequest(context, 9, 0)).items.size());
        assertEquals(Collections.emptyList(), column("take_away_item", "_id", "parent_id = ?", "9"));
    }
}
