package com.lanlaria.mixsdk;

class ProxyUser$5 implements Runnable {
    final ProxyUser proxyUser;

    ProxyUser$5(ProxyUser user){
        proxyUser=user;
    }
    @Override
    public void run() {
        // Runs on the main thread. userPlugin was checked non-null before this was posted.
        proxyUser.userPlugin.gameCenter();
    }
}
