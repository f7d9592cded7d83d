/*
 * Stand-in for the device that the app runs on: under Robolectric it starts the API stand-in,
 * points the app's spice service at it and binds the service as Android would, since Robolectric
 * creates no service for bindService. It also runs the main looper until the screens have settled.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.network.AppmakerstoreSpiceService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.api.ApiStandIn;

public class AppHost {

    /** The data file of the API stand-in that the app is started against. */
    public static final File APP_CONTENT = new File("stubs/api/app-content.json");

    /**
     * Starts the API stand-in on a free port with the given data file and makes the app's spice
     * service reachable through bindService.
     */
    public static ApiStandIn start(File dataFile) throws IOException {
        ApiStandIn api = new ApiStandIn(0, dataFile);
        System.setProperty(AppmakerstoreSpiceService.API_DOMAIN_PROPERTY, api.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppmakerstoreSpiceService service = Robolectric.buildService(AppmakerstoreSpiceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppmakerstoreSpiceService.class),
                service.onBind(new Intent(app, AppmakerstoreSpiceService.class)));
        return api;
    }

    /**
     * Runs the main looper, with its clock moving, until the condition holds; fails after 30 s.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
