/*
 * Posts group requests to the forum back end and turns each answer's data into a typed output with
 * Gson. Both calls go through post, which wraps the shared request wrapper and keeps the answer's
 * meta beside the parsed data. searchGroup hands out that pair, while getGroupMemberCount drops
 * the meta and emits only the data.
 */
package com.syvero.forum.service;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.common.configs.ToonIPConfig;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.toon.router.provider.group.TNPGetSearchGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupListOutput;

import rx.Observable;
import rx.functions.Func1;

/**
 * The forum back end's group calls.
 */
public class TNPForumService {

    public static Observable<Pair<MetaBean, TNPGroupListOutput>> searchGroup(TNPGetSearchGroupInputForm form) {
        return post("/group/searchGroup", form, TNPGroupListOutput.class);
    }

    public static Observable<TNPGetGroupMemberCountOutput> getGroupMemberCount(TNPGetGroupMemberCountInput input) {
        // The meta is discarded here, along with any code it carries, so callers see only the
        // parsed count output.
        return post("/group/getGroupMemberCount", input, TNPGetGroupMemberCountOutput.class).map(new Func1<Pair<MetaBean, TNPGetGroupMemberCountOutput>, TNPGetGroupMemberCountOutput>() {
            @Override
            public TNPGetGroupMemberCountOutput call(Pair<MetaBean, TNPGetGroupMemberCountOutput> pair) {
                return pair.second;
            }
        });
    }

    private static <T> Observable<Pair<MetaBean, T>> post(String url, Object body, final Class<T> type) {
        return ToonServiceRxWrapper.getInstance().addPostStringRequest(ToonIPConfig.FORUM_BASE_URI, url, body)
                .map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, T>>() {
                    @Override
                    public Pair<MetaBean, T> call(Pair<MetaBean, Object> pair) {
                        // pair.second is a JsonElement whose toString gives its JSON, so it is
                        // parsed again into type; a JSON null data comes out as a null object.
                        return new Pair<>(pair.first, new Gson().fromJson(pair.second.toString(), type));
                    }
                });
    }
}
