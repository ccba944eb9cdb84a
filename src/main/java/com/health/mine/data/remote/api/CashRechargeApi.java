/*
 * Declares a GET request whose path passed to getUrl is empty, so it targets what getUrl builds
 * from AppConfig.HOST alone. The request map is sent as query parameters and no token header is
 * sent. Entity pairs an integer rechargeMoney with a float realMoney and a selection flag.
 */
package com.health.mine.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CashRechargeApi extends BaseApi<GenericResp<CashRechargeApi.Entity>> {


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).
                of(
                        getUrl(AppConfig.HOST, ""),
                        getRequestMap()
                );
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String Url, @QueryMap Map<String, Object> map);
    }

    public static class Entity {
        private int rechargeMoney;
        private float realMoney;
        private boolean isSelected;


        public int getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(int rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public float getRealMoney() {
            return realMoney;
        }

        /**
         * The parameter is an int, so a fractional realMoney such as 9.5 can be set only through
         * the constructor.
         */
        public void setRealMoney(int realMoney) {
            this.realMoney = realMoney;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * This is the only constructor, so Entity has no no-argument form, and isSelected starts
         * false until setSelected is called.
         */
        public Entity(int rechargeMoney, float realMoney) {
            this.rechargeMoney = rechargeMoney;
            this.realMoney = realMoney;
        }
    }


}
