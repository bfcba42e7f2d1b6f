package com.syvero.toon.business.homepageround.bean;

/**
 * The "more" entry of a home page section.
 */
public class RCHomePageMoreBean {
}
