/*
 * Static helpers that convert between JSON text and objects or lists with one shared Gson
 * instance; list parsing goes through XJsonUtils instead.
 */
package com.talvonia.tryshopping.util.net;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.List;

public class JsonUtil {
    private static final Gson GSON = new GsonBuilder().create();

    public static <E> List<E> json2List(String json, Class<E> clazz) {
        List<E> result = Lists.newArrayList();
        // Null or empty text yields an empty mutable list without calling the parser; any other
        // text returns whatever XJsonUtils.jsonToListX gives.
        if (TextUtils.isEmpty(json)) return result;
        return XJsonUtils.jsonToListX(json,clazz);
    }

    public static <T> T json2Obj(String json,Class<T> clazz){
        return GSON.fromJson(json,clazz);
    }

    public static String obj2Json(Object obj) {
        return GSON.toJson(obj);
    }

    public static String list2Json(List<?> list) {
        return GSON.toJson(list);
    }
}
