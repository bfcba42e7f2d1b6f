/*
 * Exposes a router endpoint under scheme toon and host RCProvider. A call to /getUserID puts the
 * stored user id into a JSON object under key res and sends it back through the local server,
 * addressed by the caller's flagId.
 */
package com.syvero.commonprovider;

import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.mwap.browserhttpserver.server.LocalServer;
import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;
import com.solbeto.router.interfaces.IRouter;

import org.json.JSONException;
import org.json.JSONObject;

@RouterModule(host = "RCProvider", scheme = "toon")
public class RCProvider implements IRouter {
    @RouterPath("/getUserID")
    public void getUserID(String flagId) {
        JSONObject json = new JSONObject();
        try {
            json.put("res", SharedPreferencesUtil.getInstance().getUserId());
        } catch (JSONException e) {
            // If put fails, the empty JSON object is still sent, so the caller gets a reply
            // without res.
            e.printStackTrace();
        }
        LocalServer.getInstance().send(flagId, json);
    }
}
