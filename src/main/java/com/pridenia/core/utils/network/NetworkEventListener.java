/*
 * Callbacks for network connection, disconnection, and a change from one network to another, given
 * both the old and the new info.
 */
package com.pridenia.core.utils.network;

import android.net.NetworkInfo;

public interface NetworkEventListener {
    void onNetworkConnected(NetworkInfo networkInfo);

    void onNetworkDisconnected(NetworkInfo networkInfo);

    void onNetworkChanged(NetworkInfo oldNetworkInfo, NetworkInfo newNetworkInfo);
}
