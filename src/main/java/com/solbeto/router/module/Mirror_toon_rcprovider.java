/*
 * Exposes RCProvider's getUserID under the path /getuserid. One RCProvider is created
 * reflectively, the constructor stores the method's lookup data in mapping, and invoke passes the
 * path, wrapper, instance and mapping to ModuleDelegater.
 */
package com.solbeto.router.module;

import com.syvero.commonprovider.RCProvider;
import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;

import java.util.HashMap;

public final class Mirror_toon_rcprovider implements IMirror {

    private final Object original = RCProvider.class.newInstance();

    private final HashMap<String, Object> mapping;

    public Mirror_toon_rcprovider() throws Exception {

        mapping = new HashMap<String, Object>();


        // Keys share the path prefix and differ by suffix: the reflected Method, then the argument
        // name, then the parameter type name.
        mapping.put("/getuserid_METHOD", original.getClass().getMethod("getUserID",String.class));
        mapping.put("/getuserid_AGRS", "flagId");
        mapping.put("/getuserid_TYPES", "java.lang.String");
    }

    @Override
    public void invoke(String path, ParamsWrapper wrapper) throws Exception {
        ModuleDelegater.invoke(path, wrapper, original, mapping);
    }

}
