/*
 * Implements the circle home page model. Three of its requests post to one base URI through
 * ToonServiceRxWrapper. Each of those requests has a public *Data method that builds the request
 * and parses the payload with Gson into the target type. That method returns the parsed value
 * paired with the server's MetaBean. The matching interface method then flatMaps the pair through
 * toObservable, which emits the value only when the meta code is zero. Group search follows the
 * same unwrapping, while the member count is returned from the forum service without it.
 */
package com.syvero.toon.business.homepageround.models;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvero.forum.service.TNPForumService;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.syvero.toon.business.homepageround.bean.RCHomePageIdentityBean;
import com.syvero.toon.business.homepageround.bean.UserCardBean;
import com.syvero.toon.business.homepageround.contract.RCNewHomePageContract;
import com.syvero.toon.common.configs.ToonIPConfig;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountInput;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.toon.router.provider.group.TNPGetSearchGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupListOutput;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 圈子Model
 */

public class RCNewHomePageModel implements RCNewHomePageContract.Model {

    /**
     * The base URI is shared by the home page, login and roles endpoints below.
     */
    private static final String domain = ToonIPConfig.RC_BASE_URI;
    private static final String url = "/mainpage/getAll";
    private static final String userLoginUrl = "/user/login";
    private static final String roleUrl = "/mainpage/getRoles";

    @Override
    public Observable<RCHomePageBean> getJYHomePage(String feedId, String userType,String usId) {
        // Only usId is null-guarded; feedId and userType are put into the form as given.
        return getJYHomePageData(feedId, userType,usId == null ? "" : usId).flatMap(new Func1<Pair<MetaBean, RCHomePageBean>, Observable<RCHomePageBean>>() {
            @Override
            public Observable<RCHomePageBean> call(Pair<MetaBean, RCHomePageBean> metaBeanPair) {
                return toObservable(metaBeanPair);
            }
        });
    }

    /**
     * Public so callers can inspect the raw MetaBean; the request posts a form with keys feedId,
     * userType and usId.
     */
    public Observable<Pair<MetaBean, RCHomePageBean>> getJYHomePageData(String feedId, String userType, String usId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedId", feedId);
        map.put("userType", userType);
        map.put("usId", usId);
        return ToonServiceRxWrapper.getInstance().
                addPostStringRequest(domain, url, map).
                map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, RCHomePageBean>>() {
                    @Override
                    public Pair<MetaBean, RCHomePageBean> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        Gson gson = new Gson();
                        // The payload is turned into a string before Gson parses it; a null
                        // payload would throw NullPointerException inside map, and Rx delivers
                        // that as onError.
                        RCHomePageBean result = gson.fromJson(metaBeanObjectPair.second.toString(), new TypeToken<RCHomePageBean>() {
                        }.getType());
                        return new Pair<>(metaBeanObjectPair.first, result);
                    }
                });
    }

    @Override
    public Observable<Boolean> saveMobileUserId(String mobile, String userId) {
        return saveMobileUserIdData(mobile, userId).flatMap(new Func1<Pair<MetaBean, Boolean>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Pair<MetaBean, Boolean> metaBeanPair) {
                return toObservable(metaBeanPair);
            }
        });
    }


    @Override
    public Observable<List<RCHomePageIdentityBean>> getJYIdentity(List<String> feedIds) {
        return getJYIdentityData(feedIds).flatMap(new Func1<Pair<MetaBean, List<RCHomePageIdentityBean>>, Observable<List<RCHomePageIdentityBean>>>() {
            @Override
            public Observable<List<RCHomePageIdentityBean>> call(Pair<MetaBean, List<RCHomePageIdentityBean>> metaBeanPair) {
                return toObservable(metaBeanPair);

            }
        });
    }

    /**
     * Callers must pass a non-null list.
     */
    public Observable<Pair<MetaBean, List<RCHomePageIdentityBean>>> getJYIdentityData(List<String> feedIds) {
        StringBuilder s = new StringBuilder("");
        int size = feedIds.size();
        for (int i = 0; i < size; i++) {
            // A separator is appended after every id except the last: ["a","b","c"] becomes
            // "a,b,c", a single id stays unchanged, and an empty list yields an empty string.
            s.append(feedIds.get(i)).append(size == i + 1 ? "" : ",");
        }
        // The joined ids travel in a UserCardBean body instead of a map, unlike the other two
        // requests.
        UserCardBean ucb = new UserCardBean();
        ucb.setFeedIds(s.toString());
        return ToonServiceRxWrapper.getInstance().
                addPostStringRequest(domain, roleUrl, ucb).
                map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, List<RCHomePageIdentityBean>>>() {
                    @Override
                    public Pair<MetaBean, List<RCHomePageIdentityBean>> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        Gson gson = new Gson();
                        List<RCHomePageIdentityBean> result = gson.fromJson(metaBeanObjectPair.second.toString(), new TypeToken<List<RCHomePageIdentityBean>>() {
                        }.getType());
                        return new Pair<>(metaBeanObjectPair.first, result);
                    }
                });
    }

    /**
     * Posts mobile and userId to the login endpoint and returns the raw meta and payload pair.
     */
    public Observable<Pair<MetaBean, Boolean>> saveMobileUserIdData(String mobile, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("userId", userId);
        return ToonServiceRxWrapper.getInstance().
                addPostStringRequest(domain, userLoginUrl, map).
                map(new Func1<Pair<MetaBean, Object>, Pair<MetaBean, Boolean>>() {
                    @Override
                    public Pair<MetaBean, Boolean> call(Pair<MetaBean, Object> metaBeanObjectPair) {
                        Gson gson = new Gson();
                        // The payload is expected to be a JSON boolean; any other shape makes Gson
                        // throw, which surfaces as onError.
                        Boolean result = gson.fromJson(metaBeanObjectPair.second.toString(), new TypeToken<Boolean>() {
                        }.getType());
                        return new Pair<>(metaBeanObjectPair.first, result);
                    }
                });
    }

    @Override
    public Observable<TNPGetGroupMemberCountOutput> getGroupMemberCount(TNPGetGroupMemberCountInput inputForm) {
        // Passed through as is; unlike searchGroup, no meta code check is applied here.
        return TNPForumService.getGroupMemberCount(inputForm);
    }


    @Override
    public Observable<TNPGroupListOutput> searchGroup(TNPGetSearchGroupInputForm input) {
        return TNPForumService.searchGroup(input).flatMap(new Func1<Pair<MetaBean, TNPGroupListOutput>, Observable<TNPGroupListOutput>>() {
            @Override
            public Observable<TNPGroupListOutput> call(Pair<MetaBean, TNPGroupListOutput> metaBeanTNPGroupListOutputPair) {
                return toObservable(metaBeanTNPGroupListOutputPair);
            }
        });
    }


    /**
     * Converts a status and payload pair into a single result. A missing MetaBean becomes
     * RxError.create(-1, -1), and code 0 emits the payload, even if it is null. Any other code
     * becomes an error carrying that code and the server message: for example, code 1001 with
     * message "m" yields RxError.create(1, 1001, "m").
     */
    private <T> Observable<T> toObservable(Pair<MetaBean, T> pair) {
        if (pair.first == null) {
            return Observable.error(RxError.create(-1, -1));
        } else if (pair.first.getCode() == 0) {
            return Observable.just(pair.second);
        } else {
            return Observable.error(RxError.create(1, pair.first.getCode(), pair.first.getMessage()));
        }

    }
}
