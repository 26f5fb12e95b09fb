package com.lanlaria.mixsdk.listener;

import com.lanlaria.mixsdk.ProxyUser;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.bean.UserExtraData;

/**
 * 账号接口
 */
public interface IUser {

	/**
	 * 初始化
	 */
	void initSDK();

	/**
	 * 判断是否支持该方法
	 * @return true支持,false不支持
	 */
	boolean isSupportMethord(ProxyUser.Method type);

	/**
	 * 登录
	 */
	void login();

	/**
	 * 注销
	 */
	void logout();

	/**
	 * 游戏中心
	 */
	void gameCenter();

	/**
	 * 上报用户数据
	 * @param data 需要上报的角色数据
	 */
	void submitExtraData(UserExtraData data);

	/**
	 * 退出游戏
	 */
	void exit();

	/**
	 * 查看是否登录
	 * @return 是否登录
	 */
	boolean isLogined();

	/**
	 * 查看是否已经初始化
	 * @return 是否已经初始化
	 */
	boolean isInited();

	/**
	 * Implementations return the account held by their SDK singleton.
	 */
	User getUser();
}
