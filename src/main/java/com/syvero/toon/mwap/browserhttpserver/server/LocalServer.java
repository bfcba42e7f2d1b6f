/*
 * Accepts connections on the loopback interface in one daemon thread and handles each connection
 * on its own thread. handle parses the request line into a router scheme, host and path plus query
 * params. It registers a one-slot queue under flagId, runs the route, and waits for send to fill
 * that queue. JSON that arrives within 10 seconds becomes the body; otherwise the answer is a 404
 * with an empty body. The flagId map is the only state that request threads and send share.
 */
package com.syvero.toon.mwap.browserhttpserver.server;

import android.util.Log;

import com.solbeto.router.AndroidRouter;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * HTTP server on this machine's loopback for the app's web pages. GET /scheme/host/path?flagId=..
 * calls that route with the query as its params and answers with the JSON that the route hands to
 * send under the request's flagId. The port comes from the system property "toon.local.port".
 */
public class LocalServer {

    private static final String TAG = "LocalServer";
    private static final LocalServer INSTANCE = new LocalServer();
    /**
     * Maps a flagId to the queue its waiting request reads; each entry lasts only as long as its
     * request.
     */
    private final Map<String, BlockingQueue<JSONObject>> mReplies = new ConcurrentHashMap<>();
    private ServerSocket mServerSocket;

    public static LocalServer getInstance() {
        return INSTANCE;
    }

    /**
     * Starts listening once; later calls do nothing.
     */
    public synchronized void start() {
        if (mServerSocket != null) {
            return;
        }
        try {
            // A port property that is not a number throws here; the error is logged, mServerSocket
            // stays null, and a later start tries again.
            int port = Integer.parseInt(System.getProperty("toon.local.port", "8088"));
            // The backlog is 50 pending connections; binding to loopback means only this device
            // can connect.
            mServerSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (Exception e) {
            Log.e(TAG, "cannot listen", e);
            return;
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = mServerSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }).start();
                    } catch (Exception e) {
                        Log.e(TAG, "accept failed", e);
                        // Any accept failure ends the loop for good; mServerSocket stays set, so
                        // start will not listen again.
                        return;
                    }
                }
            }
        }, TAG);
        // Daemon, so the accept loop does not keep the process alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Hands the answer to the request waiting under flagId.
     */
    public void send(String flagId, JSONObject json) {
        BlockingQueue<JSONObject> reply = mReplies.get(flagId);
        if (reply != null) {
            // offer does not block: the queue holds one answer, later ones for the same flagId are
            // dropped, and an unregistered flagId is ignored.
            reply.offer(json);
        }
    }

    private void handle(Socket socket) {
        String flagId = null;
        try {
            String[] request = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine().split(" ");
            String[] target = request[1].split("\\?", 2);
            // A limit of 4 keeps the path's own slashes: "/toon/app/open/x" gives "", "toon",
            // "app", "open/x". A target with fewer parts throws and is caught below.
            String[] route = target[0].split("/", 4);
            HashMap<String, Object> params = new HashMap<>();
            if (target.length > 1) {
                for (String pair : target[1].split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    // A name without "=" maps to ""; for example, "flagId=7&x=a%20b" gives flagId
                    // "7" and x "a b".
                    params.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
                }
            }
            flagId = (String) params.get("flagId");
            BlockingQueue<JSONObject> reply = new ArrayBlockingQueue<>(1);
            if (flagId != null) {
                // Registered before the route runs, so an answer sent during call() still finds
                // the queue. Without a flagId nothing is registered, so the request waits the full
                // 10 seconds and gets a 404. A second request with the same flagId replaces the
                // first one's entry.
                mReplies.put(flagId, reply);
            }
            AndroidRouter.open(route[1], route[2], "/" + route[3], params).call();
            JSONObject json = reply.poll(10, TimeUnit.SECONDS);
            byte[] body = (json == null ? "" : json.toString()).getBytes("UTF-8");
            OutputStream out = socket.getOutputStream();
            // Content-Length counts the body's UTF-8 bytes, not its characters.
            out.write(((json == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + body.length + "\r\nAccess-Control-Allow-Origin: *\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            out.write(body);
            out.flush();
        } catch (Exception e) {
            // Parse, route and write errors are only logged; the connection then closes without a
            // reply.
            Log.e(TAG, "request failed", e);
        } finally {
            if (flagId != null) {
                mReplies.remove(flagId);
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
