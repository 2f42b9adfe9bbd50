/*
 * One shared Gson instance turns objects into JSON strings and parses JSON strings into a given
 * class.
 */
package com.ll.spicechat.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
