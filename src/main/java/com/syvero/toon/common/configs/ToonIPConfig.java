package com.syvero.toon.common.configs;

/**
 * Base addresses of the back ends. They come from the system property "toon.server" and default
 * to this machine.
 */
public class ToonIPConfig {

    private static final String SERVER = System.getProperty("toon.server", "http://127.0.0.1:8090");

    public static final String RC_BASE_URI = SERVER;
    public static final String FORUM_BASE_URI = SERVER;
    public static final String SEARCH_BASE_URI = SERVER;
    public static final String USER_BASE_URI = SERVER;
}
