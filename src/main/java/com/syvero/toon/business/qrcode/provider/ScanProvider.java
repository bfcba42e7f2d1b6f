package com.syvero.toon.business.qrcode.provider;

public class ScanProvider {

    /**
     * The app's download page, the address the invite texts give.
     */
    public static String appUrl = "http://download.example/app";
}
