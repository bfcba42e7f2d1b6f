package com.syvero.toon;

import com.google.gson.JsonParser;
import com.syvero.toon.business.basicmodule.card.presenter.BasicProvider;
import com.syvero.toon.common.utils.SharedPreferencesUtil;

import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The app as the tests run it: before it starts, the stand-in server is started once and the
 * settings point at it, and LocalServer at a free port.
 */
public class TestToonApplication extends ToonApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        startServer();
        super.onCreate();
    }

    private static synchronized void startServer() {
        if (server != null) {
            return;
        }
        try (ServerSocket free = new ServerSocket(0)) {
            server = new StubServer(0, "stubs/server/data.json");
            System.setProperty("toon.server", "http://127.0.0.1:" + server.getPort());
            System.setProperty("toon.local.port", String.valueOf(free.getLocalPort()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores a signed-in user as sign-in does: the cards are a JSON array of feedId, avatarId, title.
     */
    public static void signIn(String mobile, String userId, String cards) {
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setMobile(mobile);
        preferences.setUserId(userId);
        preferences.setObject(BasicProvider.MY_CARDS, JsonParser.parseString(cards));
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
