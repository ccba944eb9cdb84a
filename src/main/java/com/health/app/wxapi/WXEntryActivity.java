package com.health.app.wxapi;

import android.app.Activity;

/**
 * 微信回调页面
 *
 */

public class WXEntryActivity extends Activity {

}
