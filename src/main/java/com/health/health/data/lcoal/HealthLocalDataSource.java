/*
 * Local data holder with no fields or methods; each HealthRepository creates one.
 */
package com.health.health.data.lcoal;

/**
 * Desc: HealthLocalDataSource：本地数据管理
 */
public class HealthLocalDataSource {

    public HealthLocalDataSource() {

    }
}
