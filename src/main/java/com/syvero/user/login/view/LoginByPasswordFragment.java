/*
 * Inflates the password form and passes its input to the host's login with a null code; the
 * message-login link asks the host for the SMS-code form. Both handlers cast getActivity() to
 * LoginActivity, so this fragment has to be hosted there.
 */
package com.syvero.user.login.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvero.toon.R;

/**
 * Sign-in by phone and password; "message login" switches to sign-in by SMS code.
 */
public class LoginByPasswordFragment extends Fragment {

    protected TextView tvForgetPassword;
    protected TextView tvMessageLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        final EditText phone = view.findViewById(R.id.phone);
        final EditText password = view.findViewById(R.id.password);
        tvForgetPassword = view.findViewById(R.id.tvForgetPassword);
        tvMessageLogin = view.findViewById(R.id.tvMessageLogin);
        tvMessageLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).showCodeLogin();
            }
        });
        // The phone and password fields are read when the button is tapped; passing null for the
        // code makes this a password sign-in.
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).login(phone.getText().toString(), password.getText().toString(), null);
            }
        });
        // Both link fields must be assigned before this call, which gives each the R.color.c9 text
        // colour; subclasses may override it.
        setForgetPasswordColor();
        return view;
    }

    protected void setForgetPasswordColor() {
        tvForgetPassword.setTextColor(getResources().getColor(R.color.c9));
        tvMessageLogin.setTextColor(getResources().getColor(R.color.c9));
    }
}
