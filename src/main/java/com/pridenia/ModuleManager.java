/*
 * Locates optional feature-module implementations at run time by class name, so this class needs
 * no compile-time reference to any of them. Each getter loads its implementation once by
 * reflection and caches it in a static field. If the class cannot be found, cast or instantiated,
 * the getter returns null, and the next call tries again. initModuleApis calls every getter and
 * gathers the implementations that loaded into one list of AppEventListener.
 */
package com.pridenia;

import com.health.api.event.AppEventListener;
import com.health.api.health.HealthApi;
import com.health.api.home.HomeApi;
import com.health.api.login.LoginApi;
import com.health.api.mine.MineApi;
import com.health.api.news.NewApi;
import com.health.api.shop.ShopApi;
import com.health.api.tbhome.TBHomeApi;
import com.health.api.tbmine.TBMineApi;
import com.health.api.tbnews.TBNewApi;

import java.util.ArrayList;
import java.util.List;

public final class ModuleManager {

    /**
     * Each of these static fields stays null until its getter succeeds. After that it holds the
     * same instance for the life of the process.
     */
    private static HomeApi sHomeApi;
    private static HealthApi sHealthApi;
    private static ShopApi sShopApi;
    private static TBHomeApi sTBHomeApi;
    private static NewApi sNewApi;
    private static MineApi sMineApi;
    private static TBMineApi sTBMineApi;
    private static LoginApi sLoginApi;
    private static TBNewApi sTBNewApi;



    public static HomeApi getHomeApi(){
        if(sHomeApi == null){
            // Any exception is swallowed here, for example ClassNotFoundException when the module
            // is absent from the build, and the field stays null. newInstance also needs an
            // accessible no-argument constructor.
            try {
                sHomeApi = (HomeApi) Class.forName("com.health.home.HomeApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sHomeApi;
    }

    public static HealthApi getHealthApi(){
        if(sHealthApi == null){
            try {
                sHealthApi = (HealthApi) Class.forName("com.health.health.HealthApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sHealthApi;
    }

    public static ShopApi getShopApi(){
        if(sShopApi == null){
            try {
                sShopApi = (ShopApi) Class.forName("com.health.shop.ShopApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sShopApi;
    }

    public static TBHomeApi getTBHomeApi(){
        if(sTBHomeApi == null){
            try {
                sTBHomeApi = (TBHomeApi) Class.forName("com.health.tbhome.TBHomeApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sTBHomeApi;
    }

    public static NewApi getNewApi(){
        if(sNewApi == null){
            try {
                // The loaded class name is NewsApiImpl, while the interface and getter use NewApi.
                // Both names must be kept as they stand.
                sNewApi = (NewApi) Class.forName("com.health.news.NewsApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sNewApi;
    }

    public static MineApi getMineApi(){
        if(sMineApi == null){
            try {
                sMineApi = (MineApi) Class.forName("com.health.mine.MineApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sMineApi;
    }

    public static TBMineApi getTBMineApi(){
        if(sTBMineApi == null){
            try {
                sTBMineApi = (TBMineApi) Class.forName("com.health.tbmine.TBMineApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sTBMineApi;
    }

    public static LoginApi getLoginApi(){
        if(sLoginApi == null){
            try {
                sLoginApi = (LoginApi) Class.forName("com.health.login.LoginApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sLoginApi;
    }

    public static TBNewApi getTBNewApi(){
        if(sTBNewApi == null){
            try {
                sTBNewApi = (TBNewApi) Class.forName("com.health.tbnews.TBNewsApiImpl").newInstance();
            } catch (Exception e) {
            }
        }

        return sTBNewApi;
    }

    /**
     * Returns a new list on every call, in a fixed order from home to tbnews, holding zero to nine
     * entries. Adding these types to a List of AppEventListener only compiles because each Api
     * interface is an AppEventListener.
     */
    public static List<AppEventListener> initModuleApis(){
        List<AppEventListener> result = new ArrayList<>();

        // The first call may load the class; the second call in the same branch just returns the
        // cached instance.
        if(getHomeApi() != null){
            result.add(getHomeApi());
        }
        if(getHealthApi() != null){
            result.add(getHealthApi());
        }
        if(getShopApi() != null){
            result.add(getShopApi());
        }
        if(getTBHomeApi() != null){
            result.add(getTBHomeApi());
        }
        if(getNewApi() != null){
            result.add(getNewApi());
        }
        if(getMineApi() != null){
            result.add(getMineApi());
        }
        if(getTBMineApi() != null){
            result.add(getTBMineApi());
        }
        if(getLoginApi() != null){
            result.add(getLoginApi());
        }
        if(getTBNewApi() != null){
            result.add(getTBNewApi());
        }

        return result;
    }


}
