/*
 * Signs a user in, then sends two GET requests at once to the local server's getUserID route, each
 * under its own flagId, and expects both to answer the same JSON user id.
 */
package com.syvero.toon.mwap.browserhttpserver.server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static com.syvero.toon.TestToonApplication.signIn;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalServerTest {

    /**
     * The port comes from the toon.local.port system property, so the local server must already
     * listen there. The \\A delimiter makes Scanner return the whole body as one token, and next()
     * throws on an empty body.
     */
    private static String get(String flagId) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("toon.local.port") + "/toon/RCProvider/getUserID?flagId=" + flagId);
        try (InputStream in = url.openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void webAppsGetTheUserIdUnderTheirOwnFlagId() throws Exception {
        signIn("13800000001", "u1001", "[]");
        // Two threads keep both requests in flight together, so the check covers concurrent calls
        // that differ only in flagId.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        Future<String> first = pool.submit(() -> get("a1"));
        Future<String> second = pool.submit(() -> get("b2"));
        assertEquals("{\"res\":\"u1001\"}", first.get());
        assertEquals("{\"res\":\"u1001\"}", second.get());
        pool.shutdown();
    }
}
