/*
 * Checks the main menu grid that MainActivity fills from the served content: item order, theme
 * colours and icons, item height, and the fallback for icons that fail to load. Each test starts a
 * server, often on a copy edited with dataWith, launches the activity through StartApp and
 * inspects the grid's child views. iconOf uses Robolectric's shadow to read which drawable
 * resource an icon was built from.
 */
package com.lannoren.appmakerstorenative.utils;

import static com.lannoren.appmakerstorenative.TestSupport.content;
import static com.lannoren.appmakerstorenative.TestSupport.dataWith;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;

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

/** The gadget menu of the running app, filled from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GadgetListAdapterNewYorkTest {

    private ApiStandIn api;

    @After
    public void stopApi() {
        api.stop();
    }

    private static GridView menu(MainActivity activity) {
        return (GridView) activity.findViewById(R.id.gadget_grid);
    }

    private static int iconOf(View item) {
        // Robolectric records the resource id that a drawable was created from, so the bundled
        // icon shown can be compared with R.drawable ids.
        return shadowOf(((ImageView) item.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMenuShowsTheGadgetsInPositionOrderInTheLightThemeAndAClickOpensOne() throws Exception {
        api = AppHost.start(AppHost.APP_CONTENT);
        MainActivity activity = StartApp.launch();
        GridView menu = menu(activity);

        assertEquals(asList("Take away", "About us", "Events"), StartApp.titles(menu));
        TextView title = (TextView) menu.getChildAt(0).findViewById(android.R.id.text1);
        // Under the data file's light theme, titles are black with a white shadow and icons use
        // the black variant.
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(Color.WHITE, title.getShadowColor());
        assertEquals(R.drawable.ic_take_away_black, iconOf(menu.getChildAt(0)));
        // With three gadgets, an item keeps its own height; compare the two-gadget test, where the
        // items stretch.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, menu.getChildAt(0).getLayoutParams().height);

        // Position 1 is About us, and its strip lists Take away and Events.
        assertEquals(asList("Take away", "Events"), StartApp.open(activity, 1));
    }

    @Test
    public void theDarkThemeOfTheDataFileGivesWhiteTitlesAndWhiteIcons() throws Exception {
        // Sets the content's light flag to false; the refresh carries it into AppContentSettings,
        // as the next assertion checks.
        api = AppHost.start(dataWith(root -> content(root).addProperty("light", false)));
        GridView menu = menu(StartApp.launch());

        assertFalse(AppContentSettings.getInstance().isLight());
        TextView title = (TextView) menu.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.BLACK, title.getShadowColor());
        assertEquals(R.drawable.ic_take_away_white, iconOf(menu.getChildAt(0)));
    }

    @Test
    public void twoGadgetsFillTheGrid() throws Exception {
        // Keeps only the first two gadgets of the data file's list and puts them back as the
        // gadgets array.
        api = AppHost.start(dataWith(root -> {
            JsonArray two = new JsonArray();
            two.add(content(root).getAsJsonArray("gadgets").get(0));
            two.add(content(root).getAsJsonArray("gadgets").get(1));
            content(root).add("gadgets", two);
        }));
        GridView menu = menu(StartApp.launch());

        assertEquals(2, menu.getChildCount());
        // With only two gadgets, each item takes the grid's full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, menu.getChildAt(0).getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, menu.getChildAt(1).getLayoutParams().height);
    }

    @Test
    public void aGadgetWithAnIconButNoBundledPlaceholderShowsInTheMenuAndInAStrip() throws Exception {
        api = AppHost.start(dataWith(root -> {
            JsonArray gadgets = content(root).getAsJsonArray("gadgets");
            // This gadget has a remote icon and a key with no bundled icon, and position 0 puts it
            // first in the menu. It is also linked as a sub-gadget of the second listed gadget,
            // Events, id 2.
            gadgets.add(new JsonParser().parse("{\"id\": 4, \"key\": \"news\", \"title\": \"News\", \"icon_large\": \"http://localhost/news.png\", \"position\": 0}"));
            gadgets.get(1).getAsJsonObject().getAsJsonArray("sub_gadgets").add(new JsonParser().parse("{\"id\": 104, \"parent_id\": 2, \"gadget_id\": 4}"));
        }));
        MainActivity activity = StartApp.launch();

        assertEquals(asList("News", "Take away", "About us", "Events"), StartApp.titles(menu(activity)));
        // Once News leads the menu, position 3 is Events, so its strip now shows News before About
        // us.
        assertEquals(asList("News", "About us"), StartApp.open(activity, 3));
    }

    @Test
    public void anIconThatFailsToLoadFallsBackToTheBundledPlaceholder() throws Exception {
        File served = dataWith(root -> { });
        // The server's URL is known only after start, so the file is overwritten afterwards;
        // ApiStandIn rereads it for each request.
        api = AppHost.start(served);
        Files.copy(dataWith(root -> {
            JsonArray gadgets = content(root).getAsJsonArray("gadgets");
            // The icon path lies outside ApiStandIn's /api/ context, so its HttpServer answers 404
            // and the load fails.
            gadgets.get(1).getAsJsonObject().addProperty("icon_large", api.getUrl() + "/icons/events.png");
        }).toPath(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        GridView menu = menu(StartApp.launch());

        View events = menu.getChildAt(2);
        // The placeholder is set only after the load fails, so the looper is run until the icon
        // has a drawable.
        AppHost.idleUntil(() -> ((ImageView) events.findViewById(android.R.id.icon)).getDrawable() != null);
        // Events falls back to its bundled black icon, the light theme's variant.
        assertEquals(R.drawable.ic_events_black, iconOf(events));
    }
}
