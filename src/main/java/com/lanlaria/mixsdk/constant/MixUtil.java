/*
 * Helpers around the server protocol. getStr builds the form body, and getSign hashes that same
 * body with an app key. The parse methods pull fields from the "data" object of a JSON reply and
 * return null rather than throwing when the reply is malformed. The class also reports network
 * state and builds a JSON device description.
 */
package com.lanlaria.mixsdk.constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.lanlaria.mixsdk.bean.User;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 请求参数拼接、签名与服务器返回解析
 */
public class MixUtil {

    /**
     * 按map的顺序拼接成 key=value&key=value，值经过URL编码
     */
    public static String getStr(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0)
                    sb.append('&');
                // A null value is sent as an empty one, so {a:"1 2", b:null} in that order becomes
                // a=1+2&b=; keys are not encoded.
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * 签名：md5(getStr(params) + appKey)，小写十六进制
     */
    public static String getSign(Map<String, String> params, String appKey) {
        try {
            // The key is appended with no separator: for body a=1 and key k, the MD5 input is the
            // UTF-8 bytes of a=1k.
            byte[] digest = MessageDigest.getInstance("MD5").digest((getStr(params) + appKey).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest)
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解析登录返回的用户，返回中没有用户时为null
     */
    public static User parseUser(String result) {
        JSONObject data = getData(result);
        // A missing open_id and an empty one both mean no user; the other two fields fall back to
        // empty strings.
        if (data == null || data.optString("open_id").length() == 0)
            return null;
        User user = new User();
        user.setOpen_id(data.optString("open_id"));
        user.setUserId(data.optString("userId"));
        user.setUserName(data.optString("userName"));
        return user;
    }

    public static String parseOrderId(String result) {
        JSONObject data = getData(result);
        // Null when the reply or its orderSn is missing.
        return data == null ? null : data.optString("orderSn", null);
    }

    public static String parseProToken(String result) {
        JSONObject data = getData(result);
        return data == null ? null : data.optString("proToken", null);
    }

    private static JSONObject getData(String result) {
        try {
            // Invalid JSON, or a data value that is not an object, gives null.
            return new JSONObject(result).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getIMEIID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备信息，作为请求的"info"发送
     */
    public static String getDeviceInfo(Context context, String channelId) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("os", Build.VERSION.RELEASE);
            info.put("deviceid", getIMEIID(context));
            // A null channelId removes the key instead of writing null, so the JSON then has three
            // fields.
            info.put("channelId", channelId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }
}
