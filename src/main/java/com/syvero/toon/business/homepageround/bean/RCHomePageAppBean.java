/*
 * Holds a single type value for a home page app.
 */
package com.syvero.toon.business.homepageround.bean;

public class RCHomePageAppBean {

    private String type;
}
