/*
 * Shows one contact's name and number, read from the launching intent's name and number extras.
 * When the invite button is pressed, it sends an SMS invite to that number, with the text supplied
 * by RCAddressBookDetailPresenter. The activity is its own IBaseView, so the presenter starts the
 * SMS activity from it.
 */
package com.syvero.addressBook.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvero.addressBook.presenter.AddressBookDetailPresenter;
import com.syvero.addressBook.presenter.RCAddressBookDetailPresenter;
import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;

/**
 * One contact, with an SMS invite.
 */
public class AddressBookDetailActivity extends Activity implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_contact);
        final AddressBookDetailPresenter presenter = new RCAddressBookDetailPresenter(this);
        // The number is read once here and captured by the click listener, so the invite goes to
        // the number shown; a missing extra leaves it null.
        final String number = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.number)).setText(number);
        findViewById(R.id.inviteBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.inviteContact(number);
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
