/*
 * Defines the personal module's route paths under /mine/, with an opener for each: attention, the
 * VIP pages, cash recharge and its completion page, messages, feedback, settings and pay password
 * setup. Every opener here takes no arguments, and no parameter keys are declared. @ModuleApi
 * names the implementing class by string, and extending AppEventListener adds the app-wide event
 * callbacks.
 */
package com.health.api.mine;

import com.health.api.event.AppEventListener;
import com.pridenia.module.processor.annotation.ModuleApi;

/**
 * description: 个人模块
 */
@ModuleApi(implementationClass = "com.health.mine.MineApiImpl")
public interface MineApi extends AppEventListener {
    /**
     * 跳转关注界面
     */
    String PAGE_ATTENTION = "/mine/my_attention";//路由识别码
    void openAttentionActivity();

    /**
     * 跳转我的-VIP
     */
    String PAGE_VIP = "/mine/vip_manager";//路由识别码
    void openVipManagerActivity();


    /**
     * 跳转我的-专属荣膺（保密）
     */
    String PAGE_VIP_BELONG= "/mine/vip_belong/";//路由识别码
    void openVipBelongActivity();

    /**
     * 跳转我的-VIP体系（保密）
     */
    String PAGE_VIP_SYSTEM = "/mine/vip_system";//路由识别码
    void openVipSystemActivity();

    /**
     * 跳转充值界面
     */
    String PAGE_CASH_RECHARGE = "/mine/cash_recharge";//路由识别码
    void openCashRechargeActivity();

    /**
     * 支付完成
     */
    String PAGE_RECHARGE_COMPLETE = "/mine/recharge_complete";//路由识别码
    /**
     * Unlike ShopApi.openPaySucActivity, which takes an order id, this opener takes nothing.
     */
    void openRechargeCompleteActivity();

    /**
     * 跳转我的-消息（保密）
     */
    String PAGE_MESSAGE = "/mine/messagePage";//路由识别码
    void openMessageActivity();

    /**
     * 跳转我的-意见反馈
     */
    String PAGE_FEEDBACK = "/mine/feedBack";//路由识别码
    void openFeedBackActivity();

    /**
     * 跳转我的-设置（保密）
     */
    String PAGE_SETTING = "/mine/setting";//路由识别码
    void openSettingActivity();

    /**
     * 设置支付密码
     */
    String PAGE_SETTING_PAYPWD = "/mine/setPayPwd";//路由识别码
    void openSetPayPwdActivity();


}
