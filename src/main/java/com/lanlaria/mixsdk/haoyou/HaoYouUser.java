/*
 * Adapts the HaoYouSDK singleton to IUser. Each call forwards to HaoYouSDK.getInstance() with the
 * Activity captured at construction. logout, gameCenter, submitExtraData and exit do nothing.
 */
package com.lanlaria.mixsdk.haoyou;

import android.app.Activity;

import com.lanlaria.mixsdk.ProxyUser;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.bean.UserExtraData;
import com.lanlaria.mixsdk.constant.ArraysUtil;
import com.lanlaria.mixsdk.listener.IUser;

/**
 * 好游SDK实现的账号接口
 */
public class HaoYouUser implements IUser{
	/**
	 * isSupportMethord compares Method names by toString against this array, so only login reports
	 * support.
	 */
	private String[] supportedMethods = {"login"};
	private Activity context;

	public HaoYouUser(Activity context) {
		this.context = context;
	}

	@Override
	public void initSDK() {
		// Only registers the lifecycle listener; initialization completes later, in the activity's
		// onCreate.
		HaoYouSDK.getInstance().initSDK(context);
	}

	@Override
	public boolean isSupportMethord(ProxyUser.Method type) {
		return ArraysUtil.contain(supportedMethods, type.toString());
	}

	@Override
	public void logout() {}

	@Override
	public void login() {
		HaoYouSDK.getInstance().login(context);
	}

	@Override
	public void gameCenter() {}

	@Override
	public void submitExtraData(UserExtraData data) {}

	@Override
	public void exit() {

	}

	@Override
	public boolean isLogined() {
		return HaoYouSDK.getInstance().isLogined();
	}

	@Override
	public boolean isInited() {
		return HaoYouSDK.getInstance().isInited();
	}

    @Override
    public User getUser() {
        return HaoYouSDK.getInstance().getUser();
    }
}
