// Stand-in for the router library (not served): finds the mirror class that a module generates and
// hands the call to it. A host with no mirror in this app is a module it does not hold; the route
// and its params are logged and the call answers null.
package com.solbeto.router;

import android.util.Log;

import com.solbeto.router.interfaces.IMirror;

import java.util.Map;

public class AndroidRouter {

    private static final String TAG = "AndroidRouter";

    private final String scheme;
    private final String host;
    private final String path;
    private final Map<String, Object> params;

    private AndroidRouter(String scheme, String host, String path, Map<String, Object> params) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.params = params;
    }

    public static AndroidRouter open(String scheme, String host, String path, Map<String, Object> params) {
        return new AndroidRouter(scheme, host, path, params);
    }

    public Object call() {
        IMirror mirror;
        try {
            mirror = (IMirror) Class.forName("com.solbeto.router.module.Mirror_" + scheme + "_" + host.toLowerCase()).newInstance();
        } catch (ClassNotFoundException e) {
            Log.d(TAG, scheme + "://" + host + "/" + path.replaceFirst("^/", "") + " " + params);
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the mirror of " + host, e);
        }
        try {
            mirror.invoke(path, new ParamsWrapper(params));
        } catch (Exception e) {
            Log.e(TAG, "route " + host + path + " failed", e);
        }
        return null;
    }
}
