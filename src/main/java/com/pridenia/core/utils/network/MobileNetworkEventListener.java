/*
 * Callbacks for a mobile network becoming connected or disconnected, each given the related
 * NetworkInfo.
 */
package com.pridenia.core.utils.network;

import android.net.NetworkInfo;

public interface MobileNetworkEventListener {

    void onNetworkConnected(NetworkInfo networkInfo);

    void onNetworkDisconnected(NetworkInfo networkInfo);
}
