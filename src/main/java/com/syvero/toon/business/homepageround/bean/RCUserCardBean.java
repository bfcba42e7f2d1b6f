/*
 * Serializable holder for a single mobile phone string, which stays null until setUserMobilePhone
 * is called.
 */
package com.syvero.toon.business.homepageround.bean;

import java.io.Serializable;

public class RCUserCardBean implements Serializable {
    private String userMobilePhone;

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }
}
