/*
 * put and get choose the SharedPreferences call from the runtime type of the value or default.
 * Each named accessor pairs one key constant with one type: string keys default to empty text and
 * the login flag to false. Object entries go through Gson both ways, so getUserInfo and
 * getHelperCenterInfo return an object freshly parsed from stored JSON. A getter must be used with
 * the same type its setter wrote.
 */
package com.zenvira.bakingshop.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvira.bakingshop.entity.HelperCenterEntity;
import com.zenvira.bakingshop.entity.UserEntity;

/**
 * SharedPreferences store of the app. Every value lives in the one file FILE_NAME, whatever
 * context is passed; the user and help-centre objects are kept as Gson JSON.
 */
public class SPUtil {

    private static final String FILE_NAME = "bakingshop";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_ACCOUNT_OR_EMAIL = "account_or_email";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_HELPER_CENTER_INFO = "helper_center_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key with the type it has (Boolean, Integer, Long, Float, otherwise its text;
     * null removes the key).
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text and must be read
            // back as a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value.
        editor.apply();
    }

    /**
     * Reads key with the type of def, which is returned when the key is absent.
     */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // A default that is not Boolean, Integer, Long or Float must be a String or null, or this
        // cast throws ClassCastException; SharedPreferences also throws it when the key holds a
        // value of another type.
        return sp.getString(key, (String) def);
    }

    public static void putToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        // The cast holds because putToken stores text; a null token removes the key, so this then
        // returns the empty default.
        return (String) get(context, KEY_TOKEN, "");
    }

    public static void putIsLogin(Context context, boolean isLogin) {
        put(context, KEY_IS_LOGIN, isLogin);
    }

    public static boolean getIsLogin(Context context) {
        // get returns a Boolean here because the default is Boolean, so the cast unboxes without a
        // null check.
        return (boolean) get(context, KEY_IS_LOGIN, false);
    }

    public static void putUserInfo(Context context, UserEntity userInfo) {
        // A null user is written as the JSON text null, which reads back as an empty UserEntity.
        put(context, KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * Never null: an empty UserEntity when nothing is stored.
     */
    public static UserEntity getUserInfo(Context context) {
        // Gson returns null for the empty default, which the next line replaces with a new
        // UserEntity.
        UserEntity userInfo = new Gson().fromJson((String) get(context, KEY_USER_INFO, ""), UserEntity.class);
        return userInfo == null ? new UserEntity() : userInfo;
    }

    public static void putUserPhone(Context context, String userPhone) {
        put(context, KEY_USER_PHONE, userPhone);
    }

    public static String getUserPhone(Context context) {
        return (String) get(context, KEY_USER_PHONE, "");
    }

    public static void putAccountOrEmail(Context context, String accountOrEmail) {
        put(context, KEY_ACCOUNT_OR_EMAIL, accountOrEmail);
    }

    public static String getAccountOrEmail(Context context) {
        return (String) get(context, KEY_ACCOUNT_OR_EMAIL, "");
    }

    /**
     * "0" phone, "1" QQ, "2" WeChat.
     */
    public static void putLoginType(Context context, String loginType) {
        put(context, KEY_LOGIN_TYPE, loginType);
    }

    public static String getLoginType(Context context) {
        return (String) get(context, KEY_LOGIN_TYPE, "");
    }

    public static void putHelperCenterInfo(Context context, HelperCenterEntity helperCenterInfo) {
        put(context, KEY_HELPER_CENTER_INFO, new Gson().toJson(helperCenterInfo));
    }

    /**
     * Never null: an empty HelperCenterEntity when nothing is stored.
     */
    public static HelperCenterEntity getHelperCenterInfo(Context context) {
        // Same fallback as getUserInfo: no stored JSON parses to null and becomes a new
        // HelperCenterEntity.
        HelperCenterEntity info = new Gson().fromJson((String) get(context, KEY_HELPER_CENTER_INFO, ""), HelperCenterEntity.class);
        return info == null ? new HelperCenterEntity() : info;
    }
}
