package com.lanlaria.mixsdk.listener;

import com.lanlaria.mixsdk.bean.PayParams;

/**
 * 支付接口
 */
public interface IPay {

	/**
	 * 支付
	 * @param params 支付参数
	 */
	void pay(PayParams params);
}
