/*
 * Runs the add-friend flow under Robolectric. A contacts provider with one contact is registered
 * and contact reading is granted. The tests then follow the screens by popping started intents in
 * order: friend-add to invite and to the address book list, list to detail, and list and detail to
 * an SMS invite. The second test presses each share button on the invite page and checks the
 * chooser's send intent for subject and text.
 */
package com.syvero.relationship.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvero.addressBook.view.AddressBookDetailActivity;
import com.syvero.addressBook.view.AddressBookListActivity;
import com.syvero.toon.R;
import com.syvero.toon.business.qrcode.provider.ScanProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * This is the expected SMS body and the prefix of every shared text; each share channel
     * appends its own suffix to it.
     */
    private static final String INVITE = "我正在用示例学堂，这是我们身边的智慧教育平台。快和我一起来体验吧~下载地址:http://download.example/app";

    /**
     * The phone's contacts: one person with one number.
     */
    public static class Contacts extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes its columns from the caller's projection, and the row's two values
            // fill the first two columns in order. Every query gets this same row, whatever the
            // URI or selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "13900000000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // These writes and type lookups are not exercised, so they answer with null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Pops the next started intent, checks that it targets the given screen, and returns it so
     * that screen can be launched with it. Each call consumes one entry, so calls must follow the
     * launch order.
     */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Consumes the next started intent and checks that it is an SMSTO to the provider's only
     * number, with INVITE as sms_body.
     */
    private static void assertSms(Activity activity) {
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000000", sms.getDataString());
        assertEquals(INVITE, sms.getStringExtra("sms_body"));
    }

    @Test
    public void friendAddHidesSearchAndNearbyAndInvitesContactsBySms() {
        // The provider and the permission are set up before any screen, so the address book list
        // below has the one contact row to show.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity friendAdd = Robolectric.setupActivity(RCFriendAddActivity.class);
        assertEquals(View.GONE, friendAdd.findViewById(R.id.searchLayout).getVisibility());
        assertEquals(View.GONE, friendAdd.findViewById(R.id.roundLayout).getVisibility());
        // The invite launch is checked before the address book click, because next reads started
        // intents in the order they were started.
        friendAdd.findViewById(R.id.inviteLayout).performClick();
        next(friendAdd, RCFriendInviteActivity.class);
        friendAdd.findViewById(R.id.addressBookLayout).performClick();

        // The list screen is launched with the very intent that friend-add produced, so any extras
        // it set arrive.
        Activity list = Robolectric.buildActivity(AddressBookListActivity.class, next(friendAdd, AddressBookListActivity.class)).setup().get();
        // The list view is found by position, as the content root's first child, and not by id.
        ListView contacts = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // Idling the main looper lets the contact row load and lay out before row 0 is touched.
        shadowOf(list.getMainLooper()).idle();
        contacts.getChildAt(0).findViewById(R.id.inviteBtn).performClick();
        assertSms(list);

        // Tapping the same row opens the detail screen, whose own invite button must send the same
        // SMS.
        shadowOf(contacts).performItemClick(0);
        Activity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, next(list, AddressBookDetailActivity.class)).setup().get();
        detail.findViewById(R.id.inviteBtn).performClick();
        assertSms(detail);
    }

    @Test
    public void eachChannelSharesItsUrl() {
        // appUrl is static. Setting it here gives the first two channels the scan address, and the
        // last line sets it back for other tests.
        ScanProvider.appUrl = "http://scan.example/app";
        Activity invite = Robolectric.setupActivity(RCFriendInviteActivity.class);
        ViewGroup page = (ViewGroup) ((ViewGroup) invite.findViewById(android.R.id.content)).getChildAt(0);
        // The buttons are found by position: the second child of the page root holds the channels,
        // in the same order as urls.
        ViewGroup buttons = (ViewGroup) page.getChildAt(1);
        // This is the expected suffix per channel, each with a leading newline when present. The
        // first two use ScanProvider.appUrl, the third adds nothing, and the fourth uses the
        // download address.
        String[] urls = {"\nhttp://scan.example/app", "\nhttp://scan.example/app", "", "\nhttp://download.example/app"};
        for (int i = 0; i < urls.length; i++) {
            buttons.getChildAt(i).performClick();
            // Each click starts a chooser, and the share intent itself sits in the chooser's
            // EXTRA_INTENT.
            Intent chooser = shadowOf(invite).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("我正在用示例学堂，邀请你加入", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(INVITE + urls[i], send.getStringExtra(Intent.EXTRA_TEXT));
        }
        ScanProvider.appUrl = "http://download.example/app";
    }
}
