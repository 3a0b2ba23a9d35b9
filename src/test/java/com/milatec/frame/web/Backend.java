package com.milatec.frame.web;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server stand-in for one test and points the app's requests at it through the proxy settings.
 */
public class Backend extends ExternalResource {

    /** The server of the running test. */
    public static ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        ApiTool.client.connectionPool().evictAll();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Cuts the app off from the server (its connections are refused), or joins it to the server again. */
    public static void online(boolean on) {
        System.setProperty("http.proxyPort", on ? String.valueOf(server.port()) : "1");
        ApiTool.client.connectionPool().evictAll();
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            main.idle();
            if (ApiTool.client.dispatcher().runningCallsCount() == 0) {
                main.idle();
                if (ApiTool.client.dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("requests still running after 15 s");
    }
}
