/*
 * Implements the health component's HealthApi contract by turning each open request into an
 * ARouter navigation to a /health/... route, with the caller's arguments attached as extras under
 * fixed string keys. The lifecycle and session callbacks from HealthApi are accepted but have
 * empty bodies, so the class keeps no state and its methods can be called in any order. Each
 * navigation is built and fired in one chain with no Context or result callback, so ARouter
 * resolves the route only at the moment of the call.
 */
package com.health.health;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.health.HealthApi;

/**
 * Desc: 健康组件实现类
 */
public class HealthApiImpl implements HealthApi {

    /**
     * 应用oncreate时执行
     */
    @Override
    public void onApplicationCreate(Application app) {

    }

    /**
     * 打开主页时执行
     */
    @Override
    public void onMainPageOpened() {

    }

    /**
     * 启动页被打开时执行
     */
    @Override
    public void onLoadingPageOpened() {

    }

    /**
     * 用户登录时执行
     */
    @Override
    public void onLogin() {

    }

    /**
     * 用户退出时执行
     */
    @Override
    public void onLogout() {

    }

    /**
     * 用户信息更新
     */
    @Override
    public void onUserInfoRefresh() {

    }

    /**
     * 用户被踢出时执行
     */
    @Override
    public void onKickOut() {

    }

    /**
     * 打开健康知识
     */
    @Override
    public void openHealthKnowledgeActivity() {
        // Navigates with no extras, so the target page gets only the route path.
        ARouter.getInstance()
                .build("/health/health_knowledge")
                .navigation();
    }

    /**
     * 打开健康知识-搜索
     */
    @Override
    public void openHealthSearchActivity(int type) {
        // The int type travels under PARAM_HEALTH_SEARCH; the page at /health/search must read
        // that same key as an int, or it sees its default instead.
        ARouter.getInstance()
                .build("/health/search")
                .withInt("PARAM_HEALTH_SEARCH",type)
                .navigation();
    }

    @Override
    public void openECardActivity() {
        ARouter.getInstance()
                .build("/health/eCard")
                .navigation();
    }

    @Override
    public void openExperListActivity() {
        ARouter.getInstance()
                .build("/health/experList")
                .navigation();
    }

    @Override
    public void openExperSearchActivity(String key) {
        // The search word goes under the plain key "keyword", unlike the knowledge search result
        // route, which uses PARAM_HEALTH_SEARCH_RESULT, so the two routes are not interchangeable.
        ARouter.getInstance()
                .build("/health/experSearch")
                .withString("keyword",key)
                .navigation();
    }

    /**
     * 快问快答
     */
    @Override
    public void openQuickAskActivity() {
        ARouter.getInstance()
                .build("/health/quick_ask")
                .navigation();
    }

    @Override
    public void openQuickAskQuestionActivity(String model) {
        // The model string is passed as PARAM_HEALTH_CLASSIFY; a null model is put in as a null
        // extra rather than being skipped.
        ARouter.getInstance()
                .build("/health/quick_ask_question")
                .withString("PARAM_HEALTH_CLASSIFY",model)
                .navigation();
    }


    /**
     * 步数管理
     */
    @Override
    public void openStepManagerActivity() {
        ARouter.getInstance()
                .build("/health/step_manager")
                .navigation();
    }

    @Override
    public void openTestSectionActivity() {
        ARouter.getInstance()
                .build("/health/test_section")
                .navigation();
    }

    @Override
    public void openTestSectionQuestionActivity(String type,String title) {
        // Type and title are passed under separate keys; the title key PARAM_HEALTH_TEST_TITLE is
        // the same one the result route uses, so both pages read the title from one key name.
        ARouter.getInstance()
                .build("/health/test_section_question")
                .withString("PARAM_HEALTH_TEST_SECTION_QUESTION",type)
                .withString("PARAM_HEALTH_TEST_TITLE",title)
                .navigation();
    }

    @Override
    public void openTestSectionResultActivity(String testType,String title,String testMessage) {
        // Three strings go to the result page: the test type, the title under the shared title
        // key, and the result text under PARAM_HEALTH_TEST_RESULT.
        ARouter.getInstance()
                .build("/health/test_section_result")
                .withString("PARAM_HEALTH_TEST_TYPE",testType)
                .withString("PARAM_HEALTH_TEST_TITLE",title)
                .withString("PARAM_HEALTH_TEST_RESULT",testMessage)
                .navigation();
    }

    @Override
    public void openExpertFeedBackActivity() {
        ARouter.getInstance()
                .build("/health/expert_feedback")
                .navigation();
    }

    @Override
    public void openHealthDetailPageActivity(long id) {
        // The id is put in with withLong, so the detail page must read "healthDetailId" as a long;
        // reading it as an int would not find the value.
        ARouter.getInstance()
                .build("/health/healthDetail")
                .withLong("healthDetailId",id)
                .navigation();
    }


    @Override
    public void openExpertDetailPageActivity(long id) {
        // Same pattern as the health detail route but keyed "expertId", also as a long.
        ARouter.getInstance()
                .build("/health/expertDetail")
                .withLong("expertId",id)
                .navigation();
    }

    @Override
    public void openQuickDetailPageActivity() {
        ARouter.getInstance()
                .build("/health/quickDetail")
                .navigation();
    }

    @Override
    public void openHealthSearchResultActivity(String keyword) {
        // The keyword goes under PARAM_HEALTH_SEARCH_RESULT for the result page, separate from the
        // int type used by openHealthSearchActivity.
        ARouter.getInstance()
                .build("/health/search_result")
                .withString("PARAM_HEALTH_SEARCH_RESULT",keyword)
                .navigation();
    }
}
