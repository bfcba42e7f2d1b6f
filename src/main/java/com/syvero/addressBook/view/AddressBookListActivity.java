/*
 * Lists the device's phone contacts in a ListView built in code. Each row has its own invite
 * button, and tapping a row opens AddressBookDetailActivity for that contact. Contacts load from
 * the presenter once READ_CONTACTS is granted, either already at creation or after the permission
 * prompt returns; until then the list stays empty. The activity serves as the presenter's
 * IBaseView, so the presenter's contacts query and SMS intent both run against it.
 */
package com.syvero.addressBook.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvero.addressBook.presenter.AddressBookListPresenter;
import com.syvero.addressBook.presenter.RCAddressBookListPresenter;
import com.syvero.toon.R;
import com.syvero.toon.adapter.ArrayListAdapter;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.utils.ViewHolder;

/**
 * The phone's contacts with an SMS invite each; a tap opens the contact.
 */
public class AddressBookListActivity extends Activity implements IBaseView {

    private AddressBookListPresenter mPresenter;
    private ArrayListAdapter<Pair<String, String>> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new RCAddressBookListPresenter(this);
        // Rows reuse the same item_contact layout as the detail screen.
        mAdapter = new ArrayListAdapter<Pair<String, String>>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only fresh rows are inflated. Recycled rows get their texts and listener
                // overwritten below, so nothing from an earlier contact remains.
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_contact, null);
                }
                final Pair<String, String> contact = getList().get(position);
                ViewHolder.<TextView>get(convertView, R.id.name).setText(contact.first);
                ViewHolder.<TextView>get(convertView, R.id.number).setText(contact.second);
                // The listener is replaced on every bind, so the button invites the contact now at
                // this position.
                ViewHolder.get(convertView, R.id.inviteBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.inviteContact(contact.second);
                    }
                });
                return convertView;
            }
        };
        ListView listView = new ListView(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and number go out under the extra keys name and number, which the detail
                // screen reads.
                Pair<String, String> contact = mAdapter.getList().get(position);
                startActivity(new Intent(AddressBookListActivity.this, AddressBookDetailActivity.class)
                        .putExtra("name", contact.first).putExtra("number", contact.second));
            }
        });
        setContentView(listView);
        // checkSelfPermission and requestPermissions on Activity need API 23 or later.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            mAdapter.setList(mPresenter.getContacts());
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since only READ_CONTACTS was requested. A denial, or a
        // cancelled prompt with empty results, leaves the list empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mAdapter.setList(mPresenter.getContacts());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
