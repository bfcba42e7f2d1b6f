/*
 * Sends a JSON body by HTTP POST to a back-end address and emits the answer's meta and data as one
 * pair. addPostStringRequest wraps the blocking post in an Observable, so the request runs anew on
 * each subscription, on whatever thread subscribes. Any failure, from connecting to parsing, is
 * reported as a single RxError.
 */
package com.syvero.network.common;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

/**
 * Posts requests to the back ends. Each answer is {"meta":{...},"data":...}; the observable emits
 * the meta (null when the answer has none) and the data as a Gson JsonElement, whose toString() is
 * its JSON.
 */
public class ToonServiceRxWrapper {

    /**
     * One shared instance, whose one Gson serves both the request body and the answer.
     */
    private static final ToonServiceRxWrapper INSTANCE = new ToonServiceRxWrapper();
    private final Gson mGson = new Gson();

    public static ToonServiceRxWrapper getInstance() {
        return INSTANCE;
    }

    public Observable<Pair<MetaBean, Object>> addPostStringRequest(final String domain, final String url, final Object body) {
        return Observable.create(new Observable.OnSubscribe<Pair<MetaBean, Object>>() {
            @Override
            public void call(Subscriber<? super Pair<MetaBean, Object>> subscriber) {
                Pair<MetaBean, Object> pair;
                try {
                    // The full address is domain followed by url, such as a base URI followed by
                    // /search/bbs.
                    JsonObject answer = post(domain + url, mGson.toJson(body));
                    JsonElement data = answer.get("data");
                    // An absent meta gives a null MetaBean, because Gson maps a null JsonElement
                    // to null. An absent data is replaced by JsonNull, so callers can still call
                    // toString on it.
                    pair = new Pair<MetaBean, Object>(mGson.fromJson(answer.get("meta"), MetaBean.class), data == null ? JsonNull.INSTANCE : data);
                } catch (Exception e) {
                    // Returning here skips onNext and onCompleted, so on failure the error is the
                    // only event.
                    subscriber.onError(RxError.create(-1, -1, e.toString()));
                    return;
                }
                subscriber.onNext(pair);
                subscriber.onCompleted();
            }
        });
    }

    private JsonObject post(String address, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Both connecting and reading time out after 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8");
            try {
                return mGson.fromJson(in, JsonObject.class);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
