/*
 * Code-login fragment that keeps the base behavior and recolors the login-way text with color c12.
 */
package com.syvero.user.login.view;

import android.os.Bundle;

import com.syvero.db.R;

public class RCLoginByCodeFragment extends LoginByCodeFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLoginWayColor() {
        super.setLoginWayColor();
        // Runs after super, so this color replaces whatever the base set.
        tvLoginWay.setTextColor(getResources().getColor(R.color.c12));
    }
}
