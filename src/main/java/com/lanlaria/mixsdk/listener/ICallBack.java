package com.lanlaria.mixsdk.listener;

/**
 * SDK回调给游戏的结果
 */
public interface ICallBack {

	/**
	 * @param code 结果码
	 * @param msg 结果信息或数据
	 */
	void onCallBack(int code, Object msg);
}
