/*
 * Pairs a date string with a long sport-time value and can be Java-serialized, so one day's figure
 * can be stored or passed as a single object.
 */
package com.health.health.data.remote.entity;

import java.io.Serializable;

public class SportTimeData implements Serializable{

    /**
     * date : 2017-11-26
     * lastSportTime : 11075
     */

    private String date;
    private long lastSportTime;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getLastSportTime() {
        return lastSportTime;
    }

    public void setLastSportTime(long lastSportTime) {
        this.lastSportTime = lastSportTime;
    }
}
