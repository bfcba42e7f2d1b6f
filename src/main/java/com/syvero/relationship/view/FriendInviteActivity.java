/*
 * Builds the invite screen as a vertical column of buttons, one per entry of CHANNELS, in that
 * order. A tap asks the subclass for that channel's ShareBean and takes its first content map. It
 * then sends the title, description and URL to the system share chooser as plain text.
 */
package com.syvero.relationship.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvero.relationship.bean.ShareBean;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;

import java.util.Map;

/**
 * Invites friends: one button per channel hands that channel's share content to the share sheet.
 */
public abstract class FriendInviteActivity extends BaseTitleActivity {

    /**
     * Each pair holds the channel key passed to getShareBean, followed by the button label.
     */
    private static final String[][] CHANNELS = {{"shareWeChat", "微信"}, {"shareWeChatCircle", "朋友圈"}, {"shareWeiBo", "微博"}, {"shareSMS", "短信"}};

    public abstract ShareBean getShareBean(String channel);

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        return new Header(this, container, "邀请好友");
    }

    @Override
    public View onCreateContentView() {
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (final String[] channel : CHANNELS) {
            Button button = new Button(this);
            button.setText(channel[1]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first map in the list is shared; an empty list throws here.
                    share(getShareBean(channel[0]).getList().get(0));
                }
            });
            buttons.addView(button);
        }
        return buttons;
    }

    private void share(Map<String, Object> content) {
        String title = (String) content.get("shareContentTitle");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Description and URL are joined by a newline and trimmed, so blanks at either edge do not
        // reach the shared text.
        send.putExtra(Intent.EXTRA_TEXT, (content.get("shareContentDescribe") + "\n" + content.get("shareContentUrl")).trim());
        startActivity(Intent.createChooser(send, title));
    }
}
