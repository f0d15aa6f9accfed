/*
 * Turns JSON response strings into model objects and reads single fields from them. A shared Gson
 * instance, gson3, carries custom deserializers for dates and for int, double and long, and the
 * typed parse methods all go through it. The field readers use org.json directly. Some methods
 * throw on bad input while others catch the error and return null, so callers must check which
 * contract applies.
 */
package com.ellanor.sudian.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserLablePopup;
import com.ellanor.sudian.model.local.PayOrder;

import java.lang.reflect.Type;
import java.util.Date;

import org.json.JSONObject;

/*
以后解析需要加入自定义解析方法，只需在这里添加以及修改对应的model
 */
public class JsonParseUtil {

    /**
     * Public and static, so any caller can reuse this configured Gson; the adapters below only
     * change how these four types are read.
     */
    public static Gson gson3 = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    // Dates arrive as epoch seconds and are scaled to milliseconds: 1 becomes new
                    // Date(1000).
                    return new Date(json.getAsJsonPrimitive().getAsLong() * 1000L);
                }
            })
            .registerTypeAdapter(int.class, new JsonDeserializer<Integer>() {
                public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    // An empty string for a numeric field yields 0 instead of a parse error; other
                    // text goes to getAsInt, which still throws on non-numeric text. The double
                    // and long adapters below follow the same rule.
                    if (BBCUtil.isEmpty(json.getAsString())) {
                        return 0;
                    } else {
                        return json.getAsInt();
                    }
                }
            })
            .registerTypeAdapter(double.class, new JsonDeserializer<Double>() {
                public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    if (BBCUtil.isEmpty(json.getAsString())) {
                        return 0.0;
                    } else {
                        return json.getAsDouble();
                    }
                }
            })
            .registerTypeAdapter(long.class, new JsonDeserializer<Long>() {
                public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    if (BBCUtil.isEmpty(json.getAsString())) {
                        return 0l;
                    } else {
                        return json.getAsLong();
                    }
                }
            }).create();

    /**
     * 解析版本更新
     */
    public static SysVer parseVersion(String jsonString) throws Exception {
        return gson3.fromJson(jsonString, SysVer.class);
    }

    public static UserLablePopup getUserLablePopup(String jsonString) {
        // Unlike parseVersion, any failure is printed and reported as null rather than thrown.
        try {
            return gson3.fromJson(jsonString, UserLablePopup.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String getStringValue(String result, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            value = jsonObject.getString(key);
            // The literal text "null" is returned as an empty string. A missing key or unparseable
            // input is caught instead, which leaves value null.
            if ("null".equals(value)) return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static boolean isSuccessResponse(String result) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        // getInt throws when code is missing or not numeric, so only a well-formed body with code
        // 200 returns true.
        int code = jsonObject.getInt("code");
        return code == 200;
    }

    public static String getMsgValue(String result) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        String msg = jsonObject.getString("message");
        return msg;
    }

    public static <T> T parseObject(String result, Class<T> targetClass) {
        // There is no exception handling: Gson errors reach the caller, and null or empty input
        // yields null.
        return gson3.fromJson(result, targetClass);
    }


    public static ActivityBean parseSubject(String result) throws Exception {
        return gson3.fromJson(result, ActivityBean.class);
    }


    public static PayOrder getPayOrder(String result) throws Exception {
        return gson3.fromJson(result, PayOrder.class);
    }

}
