package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;
import com.solbeto.router.interfaces.IMirror;
import com.syvero.toon.router.provider.app.OpenAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Test double of the app display module: keeps what each route to it hands over.
 */
public final class Mirror_toon_appprovider implements IMirror {

    public static final List<OpenAppInfo> opened = new ArrayList<>();

    @Override
    public void invoke(String path, ParamsWrapper wrapper) {
        opened.add((OpenAppInfo) wrapper.get("info"));
    }
}
