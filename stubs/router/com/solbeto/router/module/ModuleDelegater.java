// Stand-in for the router library (not served): calls the method that a mirror maps to a path,
// with the params named in its "_AGRS" entry, cast to the types of its "_TYPES" entry.
package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;

import java.lang.reflect.Method;
import java.util.Map;

public final class ModuleDelegater {

    private ModuleDelegater() {
    }

    public static void invoke(String path, ParamsWrapper wrapper, Object original, Map<String, Object> mapping) throws Exception {
        String key = path.toLowerCase();
        Method method = (Method) mapping.get(key + "_METHOD");
        if (method == null) {
            throw new NoSuchMethodException(path);
        }
        String[] names = ((String) mapping.get(key + "_AGRS")).split(",");
        String[] types = ((String) mapping.get(key + "_TYPES")).split(",");
        Object[] args = new Object[method.getParameterTypes().length];
        for (int i = 0; i < args.length; i++) {
            args[i] = Class.forName(types[i].trim()).cast(wrapper.get(names[i].trim()));
        }
        method.invoke(original, args);
    }
}
