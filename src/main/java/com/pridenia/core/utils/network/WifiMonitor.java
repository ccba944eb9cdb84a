/*
 * Declares Wi-Fi operations: querying state and scan results, enabling and disabling the radio,
 * scanning, and connecting with a password. Slow operations return RxJava Observables.
 */
package com.pridenia.core.utils.network;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import io.reactivex.Observable;

import java.util.List;

public interface WifiMonitor {
    /**
     * Negative codes that mark a connection failure from a bad password or an unsupported security
     * type.
     */
    int ERROR_CODE_PWD_INVALID = -2;
    int ERROR_CODE_NOT_SUPPORT_WIFI_TYPE = -3;

     enum SecurityType {
        SECURITY_TYPE_NONE,
        SECURITY_TYPE_WEP,
        SECURITY_TYPE_PSK,
        SECURITY_TYPE_EAP
    }

    WifiInfo getConnectWifiInfo();

    List<ScanResult> getScanResultList();

    String getConnectWifiSSID();

    //是否已经连接wifi
    boolean isWifiConnected();

    boolean isWifiEnabled();

    Observable<Boolean> enableWifi();

    boolean disableWifi();

    Observable<List<ScanResult>> startScanWifiAccessPoint();

    /**
     * Maps a scan result's capability string to one of the four SecurityType values.
     */
    SecurityType parseCapability(String capability);

    Observable<Boolean> connectWifiAccessPoint(ScanResult scanResult, String ssidPassword);

    Observable<Boolean> connectWifiAccessPoint(String ssid, String ssidPassword);

    boolean disconnect();
}
