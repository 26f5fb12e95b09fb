package com.lanlaria.mixsdk.http;

/**
 * 网络请求结果回调
 */
public interface HttpCallBack {

    /**
     * @param code 服务器返回的code，请求失败时为-1
     * @param data 服务器返回的内容
     */
    void callBack(int code, String data) throws Exception;
}
