// Stand-in for the AMap location SDK (com.amap.api.location), not the real library: a location result.
package com.amap.api.location;

/**
 * A plain object, so Gson can write it. errorCode 0 means success. The platform has no Chinese area
 * codes: getAdCode() holds the geocoder's postal code and getCityCode() is "".
 */
public class AMapLocation {

    /** No location permission. */
    static final int ERROR_CODE_NO_PERMISSION = 1;
    /** The platform has no last known location. */
    static final int ERROR_CODE_NO_LOCATION = 2;
    /** The geocoder gives no city for the location. */
    static final int ERROR_CODE_NO_ADDRESS = 3;

    private double latitude;
    private double longitude;
    private String city = "";
    private String cityCode = "";
    private String adCode = "";
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String city, String adCode) {
        this.city = city;
        this.adCode = adCode == null ? "" : adCode;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
