/*
 * Inflates the SMS-code form and passes its input to the host's login with a null password; the
 * login-way link asks the host for the password form. Both handlers cast getActivity() to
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
 * Sign-in by phone and SMS code; "login way" switches back to sign-in by password.
 */
public class LoginByCodeFragment extends Fragment {

    protected TextView tvLoginWay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_code, container, false);
        final EditText phone = view.findViewById(R.id.phone);
        final EditText code = view.findViewById(R.id.code);
        tvLoginWay = view.findViewById(R.id.tvLoginWay);
        tvLoginWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).showPasswordLogin();
            }
        });
        // The phone and code fields are read when the button is tapped, not when the view is
        // created.
        view.findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).login(phone.getText().toString(), null, code.getText().toString());
            }
        });
        // Runs after tvLoginWay is assigned, which setLoginWayColor and any override of it depend
        // on.
        setLoginWayColor();
        return view;
    }

    protected void setLoginWayColor() {
        tvLoginWay.setTextColor(getResources().getColor(R.color.c9));
    }
}
