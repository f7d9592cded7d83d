/*
 * Runs AppContentRequest against a local ApiStandIn server and checks the database rows that the
 * refresh leaves behind. Each test starts a server with AppHost.start, which also points the app's
 * spice service at that server's URL. It then runs the request through TestSupport.execute and
 * reads tables back with column. The served data is either app-content.json itself or a copy
 * edited by dataWith, so these expectations follow that file's contents.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import static com.lannoren.appmakerstorenative.TestSupport.column;
import static com.lannoren.appmakerstorenative.TestSupport.content;
import static com.lannoren.appmakerstorenative.TestSupport.dataWith;
import static com.lannoren.appmakerstorenative.TestSupport.execute;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.gadgets.events.EventsCheckAndSaveStatus;
import com.octo.android.robospice.persistence.exception.SpiceException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import standin.api.ApiStandIn;
import standin.host.AppHost;

/** The content refresh, through the app's SpiceManager and service, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppContentRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @After
    public void stopApi() {
        // Frees the server's port and thread after each test; AppHost.start picks a new free port
        // each time.
        api.stop();
    }

    @Test
    public void aRefreshStoresTheContentOfTheDataFile() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        execute(new AppContentRequest(context));

        assertEquals(asList("about_us", "events", "take_away"), column("gadget", "key", null));
        assertEquals(asList("2", "3", "1"), column("sub_gadget", "gadget_id", "parent_id = ? OR parent_gadget_id = ?", "11", "2"));
        assertEquals(asList("Our club"), column("about_us_item", "title", "parent_id = ?", "1"));
        // After a first refresh no event has been saved as seen, so both events of gadget 2 are
        // stored with is_new = 1.
        assertEquals(asList("21", "22"), column("events_gadget_item", "_id", "parent_id = ? AND is_new = 1", "2"));
        assertEquals(asList("banners/spring.png"), column("banner_images", "image", null));
        assertEquals(asList("yes"), column("form_editor_conditional_logic", "value", "field_id = 2 AND depends_on_field_id = 1"));
    }

    @Test
    public void aSeenEventStaysSeenAcrossARefreshWhileANewOneComesInAsNew() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        execute(new AppContentRequest(context));
        // Marks event 21 as seen in the database, the state that the second refresh must keep.
        EventsCheckAndSaveStatus.saveOldStatusInDB(new ArrayList<>(asList(21L)), context);
        assertEquals(asList(21L), EventsCheckAndSaveStatus.getEventsStatusList(context));
        // Stopped here because api is reassigned below and the @After stops only the last server.
        api.stop();

        // dataWith edits a copy of the data file: the second listed gadget, the events gadget,
        // gets a third item, event 23.
        api = AppHost.start(dataWith(root -> {
            JsonObject events = content(root).getAsJsonArray("gadgets").get(1).getAsJsonObject();
            events.getAsJsonArray("items").add(new JsonParser().parse("{\"id\": 23, \"title\": \"Autumn trip\"}"));
        }));
        execute(new AppContentRequest(context));

        // Trace: 21 was saved as seen and comes back as 0, 22 was never saved and stays 1, and 23
        // arrives with this refresh as 1.
        assertEquals(asList("0", "1", "1"), column("events_gadget_item", "is_new", null));
        // The refresh marks events as new but does not add them to the saved status list, which
        // still holds only 21.
        assertEquals(asList(21L), EventsCheckAndSaveStatus.getEventsStatusList(context));
    }

    @Test
    public void anUnknownAppKeyReachesTheListenerAsAFailure() throws Exception {
        // With apps replaced by an empty object, ApiStandIn finds no entry for the app's key and
        // answers 404 with an error body.
        File otherApp = dataWith(root -> root.add("apps", new JsonObject()));
        api = AppHost.start(otherApp);

        assertThrows(SpiceException.class, () -> execute(new AppContentRequest(context)));
        // The failed refresh stores no gadget rows.
        assertEquals(Collections.emptyList(), column("gadget", "_id", null));
    }
}
