/*
 * Sends each form-encoded POST on a new thread and hands the reply's code and body to an
 * HttpCallBack, either on the main thread or on the worker. Any network, HTTP or JSON failure
 * becomes code -1. resolve can redirect every request to another host while keeping the path.
 */
package com.lanlaria.mixsdk.http;

import android.util.Log;

import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.constant.MixUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 以表单POST发送请求，在子线程中执行
 */
public class HttpClient {
    /**
     * 设置后，请求地址的协议和主机换成该地址，如 http://127.0.0.1:8080
     */
    public static final String BASE_URL_PROPERTY = "mixsdk.baseUrl";

    /**
     * 结果在主线程回调
     */
    public static void request(String url, Map<String, String> params, HttpCallBack callBack) {
        send(url, params, callBack, true);
    }

    /**
     * 结果在请求线程回调
     */
    public static void post(String url, Map<String, String> params, HttpCallBack callBack) {
        send(url, params, callBack, false);
    }

    private static void send(final String url, final Map<String, String> params, final HttpCallBack callBack, final boolean onMainThread) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 if postForm throws or the body lacks an integer code; in the latter
                // case, the body is still passed on.
                int code = -1;
                String body = null;
                try {
                    body = postForm(url, params);
                    code = new JSONObject(body).getInt("code");
                } catch (Exception e) {
                    Log.e("mixsdk", "请求失败: " + url, e);
                }
                final int resultCode = code;
                final String result = body;
                Runnable answer = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callBack.callBack(resultCode, result);
                        } catch (Exception e) {
                            Log.e("mixsdk", "回调异常: " + url, e);
                        }
                    }
                };
                // request posts through ProxySDK's main-thread Handler; post runs the callback
                // right here on the worker thread, so that callback must not touch views.
                if (onMainThread)
                    ProxySDK.getInstance().runOnMainThread(answer);
                else
                    answer.run();
            }
        }).start();
    }

    private static String postForm(String url, Map<String, String> params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Ten seconds each to connect and to read; a timeout throws and the request reports -1.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(MixUtil.getStr(params).getBytes("UTF-8"));
        out.close();
        // An HTTP error status of 400 or more makes getInputStream throw, so the error body is
        // never read and the code becomes -1.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; )
            buffer.write(chunk, 0, n);
        in.close();
        return buffer.toString("UTF-8");
    }

    private static String resolve(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.length() == 0)
            return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
