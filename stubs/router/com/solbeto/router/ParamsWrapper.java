// Stand-in for the router library (not served): the named params of one route call.
package com.solbeto.router;

import java.util.Map;

public class ParamsWrapper {

    private final Map<String, Object> params;

    public ParamsWrapper(Map<String, Object> params) {
        this.params = params;
    }

    public Object get(String name) {
        return params == null ? null : params.get(name);
    }
}
