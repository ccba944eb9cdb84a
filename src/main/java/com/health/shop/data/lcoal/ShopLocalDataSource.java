/*
 * An empty class with no members; ShopRepository creates and exposes one instance of it.
 */
package com.health.shop.data.lcoal;

public class ShopLocalDataSource {
}
