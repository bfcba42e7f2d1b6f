/*
 * Searches groups by keyword on the search back end and checks each answer's meta before parsing
 * its data. An answer counts as success only when the meta exists and its code is 0.
 */
package com.syvero.search.model;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.search.bean.GreatSearchKeyWordResult;
import com.syvero.toon.common.configs.ToonIPConfig;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class GreatSearchModel {

    /**
     * An emoji code in a text, such as [微笑].
     */
    public static final String zhengze = "\\[[^\\[\\]]{1,8}\\]";

    /**
     * The groups whose names hold the keyword; an error meta ends in an RxError.
     */
    public Observable<GreatSearchKeyWordResult> searchBbs(String keyword) {
        // The keyword is posted as the JSON object {"keyword": ...}.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        return ToonServiceRxWrapper.getInstance().addPostStringRequest(ToonIPConfig.SEARCH_BASE_URI, "/search/bbs", map)
                .map(new Func1<Pair<MetaBean, Object>, GreatSearchKeyWordResult>() {
                    @Override
                    public GreatSearchKeyWordResult call(Pair<MetaBean, Object> pair) {
                        if (pair.first == null || pair.first.getCode() != 0) {
                            // A missing meta gives RxError.create(-1, -1); otherwise the error
                            // carries the meta's own code and message. Throwing inside map ends
                            // the observable with that error.
                            throw pair.first == null ? RxError.create(-1, -1) : RxError.create(1, pair.first.getCode(), pair.first.getMessage());
                        }
                        return new Gson().fromJson(pair.second.toString(), GreatSearchKeyWordResult.class);
                    }
                });
    }
}
