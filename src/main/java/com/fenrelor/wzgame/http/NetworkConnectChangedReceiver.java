/*
 * Broadcast receiver that, on each broadcast, sorts the current connection into a numeric status
 * and posts it as a NetworkStatusEvent on the shared RxBus.
 */
package com.fenrelor.wzgame.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NetworkStatusEvent;
import unnamed.RxBus;
import unnamed.ViewUtils;

public final class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        int networkStatus;
        // The checks run in order: no connection gives 1, Wi-Fi gives 4, network type 0 while
        // still connected gives 3, and anything else gives 2.
        if (!ViewUtils.isNetworkConnected()) {
            networkStatus = 1;
        } else if (ViewUtils.isWifiConnected()) {
            networkStatus = 4;
        } else if (ViewUtils.getNetworkType() == 0 ? ViewUtils.isNetworkConnected() : false) {
            networkStatus = 3;
        } else {
            networkStatus = 2;
        }
        RxBus.Companion.getInstance().post(new NetworkStatusEvent(networkStatus));
    }
}
