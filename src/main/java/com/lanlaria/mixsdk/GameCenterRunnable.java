/*
 * Carries one gameCenter call to the user plugin so that ProxyUser can post it to the main thread.
 */
package com.lanlaria.mixsdk;

class GameCenterRunnable implements Runnable {
    final ProxyUser proxyUser;

    GameCenterRunnable(ProxyUser user){
        proxyUser=user;
    }
    @Override
    public void run() {
        // Runs on the main thread. userPlugin was checked non-null before this was posted.
        proxyUser.userPlugin.gameCenter();
    }
}
