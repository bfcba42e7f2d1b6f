package com.syvero.toon.router.provider.app;

import java.io.Serializable;

/**
 * What the app display module opens: a web app's url with the visiting card and extra params.
 */
public class OpenAppInfo implements Serializable {

    public String url;
    public String appId;
    public String feedId;
    public boolean hasExtraParams;
    public Serializable entity;
    public int visitType;
}
