// Stand-in for the AMap location SDK (com.amap.api.location), not the real library: the options the code sets.
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean needAddress = true;

    /** Kept without effect: every startLocation() reports once. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
