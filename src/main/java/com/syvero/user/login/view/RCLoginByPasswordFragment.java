/*
 * Password-login fragment whose color hook sets both the forget-password and message-login texts
 * to color c12.
 */
package com.syvero.user.login.view;

import android.os.Bundle;

import com.syvero.db.R;

public class RCLoginByPasswordFragment extends LoginByPasswordFragment{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setForgetPasswordColor() {
        // No super call here, so the base coloring is replaced rather than layered.
        tvForgetPassword.setTextColor(getResources().getColor(R.color.c12));
        tvMessageLogin.setTextColor(getResources().getColor(R.color.c12));
    }
}
