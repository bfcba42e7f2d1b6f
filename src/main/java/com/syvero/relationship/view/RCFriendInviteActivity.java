/*
 * Builds the share payload for inviting friends. A ShareBean holds a one-element list, and that
 * element is a single map with a fixed title, description, image reference, channel and URL.
 */
package com.syvero.relationship.view;

import com.syvero.relationship.bean.ShareBean;
import com.syvero.toon.business.qrcode.provider.ScanProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCFriendInviteActivity extends FriendInviteActivity {


    @Override
    public ShareBean getShareBean(String channel) {
        ShareBean shareBean = new ShareBean();
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        String title = "我正在用示例学堂，邀请你加入";
        String describe = "我正在用示例学堂，这是我们身边的智慧教育平台。快和我一起来体验吧~下载地址:http://download.example/app";
        String contentUrl = "http://download.example/app";
        String iconId = "2130838988";

        map.put("shareContentTitle", title);
        map.put("shareContentDescribe", describe);
        map.put("shareContentImageUrl", iconId);
        map.put("shareChannel", channel);
        // The URL depends on the channel. shareWeiBo gets an empty URL, shareWeChat and
        // shareWeChatCircle get ScanProvider.appUrl, and any other channel keeps the download
        // link.
        if ("shareWeiBo".equals(channel)) {
            contentUrl = "";
        } else if ("shareWeChat".equals(channel) || "shareWeChatCircle".equals(channel)) {
            contentUrl = ScanProvider.appUrl;
        }
        map.put("shareContentUrl", contentUrl);
        list.add(map);
        shareBean.setList(list);
        return shareBean;
    }
}
