/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.luck.picture.lib.adapter;

public class PictureGralleyAdapter {
}
