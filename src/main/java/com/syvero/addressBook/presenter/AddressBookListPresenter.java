/*
 * Reads every phone number from the device contacts and starts an SMS invite to one of them.
 * Subclasses supply the invite text, and the view supplies the Context for both the contacts query
 * and the SMS activity.
 */
package com.syvero.addressBook.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Pair;

import com.syvero.toon.common.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts, each of whom can be invited by SMS with getSMS() as the text.
 */
public abstract class AddressBookListPresenter {

    protected IBaseView mView;

    public AddressBookListPresenter(IBaseView view) {
        mView = view;
    }

    protected abstract String getSMS();

    /**
     * Name and number of each phone number in the contacts, by name.
     */
    public List<Pair<String, String>> getContacts() {
        List<Pair<String, String>> contacts = new ArrayList<>();
        // The projection order makes column 0 the display name and column 1 the number. A null
        // selection takes all rows, sorted by display name, so a contact with two numbers gives
        // two entries.
        Cursor cursor = mView.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // The resolver can return null, and in that case an empty list comes back.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return contacts;
    }

    public void inviteContact(String number) {
        sendSms(mView.getContext(), number, getSMS());
    }

    static void sendSms(Context context, String number, String text) {
        // The smsto: URI opens a messaging app addressed to the number, and sms_body prefills the
        // text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }
}
