/*
 * Sign-in reply; MineFragment adds checkPoint to the shown point total.
 */
package com.health.mine.data.remote.entity;

public class SignPointEntity {

    /**
     * checkPoint : 2
     * point : 6597
     */

    public int checkPoint;
    public int point;
}
