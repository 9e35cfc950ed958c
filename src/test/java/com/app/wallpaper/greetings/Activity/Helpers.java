/*
 * Holds shared test helpers. startServer serves stubs/content on the port taken from
 * R.string.server_url, so the app and the server agree. waitFor polls a condition while running
 * the main looper's queued work.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/** Starts the stand-in content server once, and waits for loads that finish on the main thread. */
final class Helpers {
    /**
     * Static, so one server serves every test in the JVM, and later calls reuse it.
     */
    private static HttpServer server;

    static void startServer() throws Exception {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
            server = ContentServer.start(Uri.parse(url).getPort(), Paths.get("stubs/content"));
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds of 20 ms, about five seconds; idling the main looper each round
        // lets callbacks posted from loader threads run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
