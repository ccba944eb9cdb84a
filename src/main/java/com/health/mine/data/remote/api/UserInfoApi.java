/*
 * Fetches the user's account data through a form-encoded POST to customer/info on AppConfig.HOST.
 * The token goes in a header and the request map goes as form fields. The reply's Entity holds two
 * balances, a level, the mobile number, points, the avatar and a check-in status. Each has a
 * getter and setter, and isCheckIn turns the status code into a boolean.
 */
package com.health.mine.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class UserInfoApi extends BaseApi<GenericResp<UserInfoApi.Entity>> {


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(   getToken()
                       ,getUrl(AppConfig.HOST, "customer/info")
                       , getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(
                                          @Header("token") String token
                                          ,@Url String url
                                          , @FieldMap Map<String, Object> map
        );
    }

    /**
     * The fields start at Java defaults (0, 0.0 or null) and keep them unless a setter or the
     * reply fills them in.
     */
    public static class Entity {
        /**
         *该用户的余额
         */
        private double balance;

        /**
         *该用户的储值余额
         */
        private double ebalance;

        /**
         * A plain int with no range check, returned exactly as stored.
         */
        private int level;

        /**
         *手机号码
         */
        private String mobile;

        /**
         *该用户的积分
         */
        private long point;

        /**
         *用户头像
         */
        private String headImg;
        /**
         * 当前签到的状态  0未签到    1已签到
         */
        private int checkIn_status;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getEbalance() {
            return ebalance;
        }

        public void setEbalance(double ebalance) {
            this.ebalance = ebalance;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Points are a long, so counts beyond the int range are held without overflow.
         */
        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getCheckIn_status() {
            return checkIn_status;
        }

        public void setCheckIn_status(int checkIn_status) {
            this.checkIn_status = checkIn_status;
        }

        /**
         * Any nonzero status counts as checked in: 1 gives true and 0 gives false. An unset Entity
         * keeps the default 0 and so reads as not checked in, while a value such as 2 would also
         * read as true.
         */
        public boolean isCheckIn(){
            return checkIn_status!= 0;
        }
    }


}
