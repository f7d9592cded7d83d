/*
 * Starts the app on the device stand-in (AppHost): its launcher Activity against the API stand-in,
 * then prints what its screens show: the menu's gadget titles and, for each gadget opened in turn,
 * its sub-gadget strip. Run: mvn -q test -Dtest=StartApp [-Dapp.data=<data file>]
 */
package standin.host;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiStandIn api = AppHost.start(new File(System.getProperty("app.data", AppHost.APP_CONTENT.getPath())));
        try {
            MainActivity activity = launch();
            List<String> menuTitles = titles((GridView) activity.findViewById(R.id.gadget_grid));
            System.out.println("Menu: " + menuTitles);
            for (int i = 0; i < menuTitles.size(); i++) {
                List<String> strip = open(activity, i);
                System.out.println("Opened " + menuTitles.get(i) + ": sub-gadgets " + (strip == null ? "none" : strip));
            }
        } finally {
            api.stop();
        }
    }

    /** Starts the launcher Activity and waits until its menu shows the refreshed content. */
    public static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = (GridView) activity.findViewById(R.id.gadget_grid);
        AppHost.idleUntil(() -> menu.getChildCount() > 0);
        return activity;
    }

    /** Clicks the menu's gadget at the position and gives the titles of its strip, or null for none. */
    public static List<String> open(MainActivity activity, int position) throws Exception {
        GridView menu = (GridView) activity.findViewById(R.id.gadget_grid);
        menu.performItemClick(menu.getChildAt(position), position, menu.getItemIdAtPosition(position));
        return settledStrip(activity);
    }

    /** Waits until the strip that is being opened shows or is gone; its titles, or null for none. */
    public static List<String> settledStrip(MainActivity activity) throws Exception {
        activity.getFragmentManager().executePendingTransactions();
        AppHost.idleUntil(() -> strip(activity) == null || strip(activity).getChildCount() > 0);
        return strip(activity) == null ? null : titles(strip(activity));
    }

    /** The open sub-gadget strip, or null when none shows. */
    public static ViewGroup strip(MainActivity activity) {
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.sub_gadgets);
        return fragment == null ? null : (ViewGroup) fragment.getView().findViewById(android.R.id.list);
    }

    /** The titles that a gadget list shows, in its order. */
    public static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            titles.add(((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }
}
