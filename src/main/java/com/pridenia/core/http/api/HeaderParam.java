/*
 * Header names used as @Header keys, as GetGlobalTimeStamp does with HEADER_MAP and TOKEN.
 */
package com.pridenia.core.http.api;

public class HeaderParam {
    public static final String HEADER_MAP = "headerMap";
    public static final String LANGUAGE_LOCALE = "locale";
    public static final String TOKEN = "token";
}
