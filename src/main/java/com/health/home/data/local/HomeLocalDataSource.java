/*
 * Local data source held by HomeRepository; it declares no members.
 */
package com.health.home.data.local;

public class HomeLocalDataSource {
}
