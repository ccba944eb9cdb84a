// Stand-in for the Umeng share SDK (com.umeng.socialize), not the real library: the share targets the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
