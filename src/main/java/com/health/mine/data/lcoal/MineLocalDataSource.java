/*
 * Declares a local data source with no fields or methods.
 */
package com.health.mine.data.lcoal;

public class MineLocalDataSource {

}
