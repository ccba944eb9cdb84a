/*
 * Holds the API host in a mutable static field selected by an environment tag. The static block
 * picks the stg1 entry as soon as the class is first used.
 */
package com.pridenia.core;

public final class AppConfig {

    public static String  HOST;


    // 默认环境
    static {
        set("stg1");
    }


    private static void prd(){
        HOST = "https://api.health-app.example/api/";
    }

    private static void stg1(){
        HOST = "https://api.health-app.example/api/";
    }

    private static void stg2(){
        HOST = "http://203.0.113.10/buss-api/";
    }

    /**
     * The tags are compared one after another, so an unknown tag or null leaves HOST as it was.
     * The prd and stg1 entries assign the same host.
     */
    public static void set(String tag){
        if("prd".equals(tag)){
            prd();
        }
        if("stg1".equals(tag)){
            stg1();
        }
        if("stg2".equals(tag)){
            stg2();
        }
    }
}
