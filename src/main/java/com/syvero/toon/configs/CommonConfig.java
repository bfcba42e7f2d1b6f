/*
 * Holds the app's display name as a compile-time constant.
 */
package com.syvero.toon.configs;

public class CommonConfig {

    public static final String APP_NAME = "示例学堂";
}
