/*
 * Holds fixed database encryption settings: an on/off switch, the password used when it is on, and
 * the suffix added to database names when it is on.
 */
package com.pridenia.core.utils;

public class DatabaseEncryptConfig {
    public static final boolean ENCRYPTED = false; // 加密
    public static final String ENCRYPT_PWD = "123"; // 加密时的库，加密的密码

    public static final String DB_NAME_SUFFIX = "-encrypt"; // 开启加密时，数据库名添加的后缀
}
