/*
 * Helpers for the Robolectric tests. dataWith writes a changed copy of the JSON data file to a
 * temporary file. execute sends one SpiceRequest through a SpiceManager on the app's spice service
 * and returns only once its listener has fired. column reads one column of a provider path. All of
 * them use the Robolectric application, so they see the same store and service as the app code
 * under test.
 */
package com.lannoren.appmakerstorenative;

import android.database.Cursor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.network.AppmakerstoreSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.host.AppHost;

/** Data files, requests through the app's SpiceManager, and reads of the store, for the tests. */
public class TestSupport {

    /** A copy of the stand-in's data file, changed; content(root) is the app's content. */
    public static File dataWith(Consumer<JsonObject> change) throws Exception {
        // Reads the whole file as UTF-8 and parses it into one object, which change then alters in
        // place.
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(AppHost.APP_CONTENT.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(root);
        File file = File.createTempFile("app-content", ".json");
        // The copy is removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static JsonObject content(JsonObject root) {
        // Walks apps, then demo-app, then content. A missing level gives null and the next call
        // fails.
        return root.getAsJsonObject("apps").getAsJsonObject("demo-app").getAsJsonObject("content");
    }

    /** Runs the request through a SpiceManager on the app's service; a failure is thrown. */
    public static <T> T execute(SpiceRequest<T> request) throws Exception {
        SpiceManager spiceManager = new SpiceManager(AppmakerstoreSpiceService.class);
        spiceManager.start(RuntimeEnvironment.getApplication());
        // Collects the listener's outcome, either an exception or a result; only the first entry
        // is read.
        final List<Object> outcome = new ArrayList<>();
        spiceManager.execute(request, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException e) {
                outcome.add(e);
            }

            @Override
            public void onRequestSuccess(T result) {
                outcome.add(result);
            }
        });
        try {
            // Waits until the listener has added an outcome. finally asks the manager to stop even
            // if the waiting throws.
            AppHost.idleUntil(() -> !outcome.isEmpty());
        } finally {
            spiceManager.shouldStop();
        }
        // A failure reaches the caller as the SpiceException itself.
        if (outcome.get(0) instanceof SpiceException) {
            throw (SpiceException) outcome.get(0);
        }
        // A non-exception outcome came from onRequestSuccess(T), so the cast matches the request's
        // type.
        @SuppressWarnings("unchecked") T result = (T) outcome.get(0);
        return result;
    }

    /** The values of one column of a provider path, in _id order. */
    public static List<String> column(String path, String column, String selection, String... args) {
        List<String> values = new ArrayList<>();
        // The projection holds only the requested column and rows come in _id order. With no args
        // given, args is an empty array. getString gives a number as text, so parent_id 10 reads
        // as "10".
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                AppProvider.contentUri(path), new String[]{column}, selection, args, "_id")) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
