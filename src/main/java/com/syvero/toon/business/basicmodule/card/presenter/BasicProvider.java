/*
 * Reads the stored card array from shared preferences under MY_CARDS on each call; one shared
 * instance serves all callers.
 */
package com.syvero.toon.business.basicmodule.card.presenter;

import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's cards, as sign-in stored them.
 */
public class BasicProvider {

    public static final String MY_CARDS = "my_cards";
    private static final BasicProvider INSTANCE = new BasicProvider();

    public static BasicProvider getInstance() {
        return INSTANCE;
    }

    public List<TNPFeed> getAllMyCards(boolean fromCache) {
        TNPFeed[] cards = SharedPreferencesUtil.getInstance().getObject(MY_CARDS, TNPFeed[].class);
        // When nothing is stored this gives an empty ArrayList; otherwise Arrays.asList gives a
        // fixed-size list over the stored array.
        return cards == null ? new ArrayList<TNPFeed>() : Arrays.asList(cards);
    }
}
