/*
 * String constants naming default request parameters; only the keys live here, not their values.
 */
package com.pridenia.core.http.api;

public class DefaultParam {
    public static final String VER = "ver";
    public static final String OS = "os";
    public static final String UMID = "umId";
    public static final String APP_ID = "appId";
    public static final String SID = "sid";
}
