// Stand-in for the router library (not served): the class generated for a module, named
// Mirror_<scheme>_<lower-case host>.
package com.solbeto.router.interfaces;

import com.solbeto.router.ParamsWrapper;

public interface IMirror {

    void invoke(String path, ParamsWrapper wrapper) throws Exception;
}
