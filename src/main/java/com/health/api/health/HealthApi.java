/*
 * Defines the health module's contract: route paths under /health/, parameter key constants, and
 * methods that open those pages, passing an id, keyword, type or test strings where needed.
 * @ModuleApi names the implementing class only by string. Because the interface extends
 * AppEventListener, that class also handles the app-wide event callbacks such as login and logout.
 */
package com.health.api.health;

import com.health.api.event.AppEventListener;
import com.pridenia.module.processor.annotation.ModuleApi;

/**
 * description: 健康模块定义
 */
@ModuleApi(implementationClass = "com.health.health.HealthApiImpl")
public interface HealthApi extends AppEventListener {

    /**
     * 评测测试页传参需要常量
     */
    String PARAM_HEALTH_TEST_TYPE = "PARAM_HEALTH_TEST_TYPE";
    String PARAM_HEALTH_TEST_TITLE = "PARAM_HEALTH_TEST_TITLE";
    String PARAM_HEALTH_TEST_SECTION_QUESTION = "PARAM_HEALTH_TEST_SECTION_QUESTION";
    String PARAM_HEALTH_TEST_RESULT = "PARAM_HEALTH_TEST_RESULT";
    String PARAM_HEALTH_CLASSIFY = "PARAM_HEALTH_CLASSIFY";//分类传参
    String PARAM_HEALTH_SEARCH = "PARAM_HEALTH_SEARCH";//区分搜索的类型
    /**
     * Each PARAM_ key from PARAM_HEALTH_TEST_TYPE down to this one has a value spelled exactly
     * like its constant name.
     */
    String PARAM_HEALTH_SEARCH_RESULT="PARAM_HEALTH_SEARCH_RESULT";

    ////////////////////////////////////以下为本模块路由////////////////////////////////////
    String PAGE_HEALTH_DETAIL = "/health/healthDetail";//路由Id
    /**
     * Its value matches the parameter name of openHealthDetailPageActivity, which takes the id as
     * a long.
     */
    String HEALTH_PARAMS_HEALTHDETAIL_ID = "healthDetailId";//健康详情Id

    String PAGE_QUICK_DETAIL = "/health/quickDetail";//路由Id

    /**
     * The two test paths below share this prefix. The three test openers take zero, two and three
     * String arguments, in that order.
     */
    String PAGE_HEALTH_TEST_SECTION = "/health/test_section";//路由Id
    String PAGE_HEALTH_TEST_SECTION_QUESTION= "/health/test_section_question";//路由Id
    String PAGE_HEALTH_TEST_RESULT = "/health/test_section_result";//路由Id

    String PAGE_HEALTH_SEARCH = "/health/search";//路由Id
    String PAGE_HEALTH_SEARCH_RESULT = "/health/search_result";//路由Id
    /**
     * The value "keyword" is shared with HomeApi.HOME_PARAMS_KEY, NewApi.NEWS_PARAMS_KEY and
     * ShopApi.SHOP_PARAMS_KEY.
     */
    String HEALTH_PARAMS_EXPERSEARCH_KEY = "keyword";//搜索关键字


    String PAGE_HEALTH_KNOWLEDGE = "/health/health_knowledge";//路由Id
    String	PAGE_HEALTH_QUICK_ASK= "/health/quick_ask";
    String	PAGE_HEALTH_QUICK_ASK_QUESTION= "/health/quick_ask_question";
    String	PAGE_HEALTH_EXPERT_FEEDBACK= "/health/expert_feedback";
    String	PAGE_HEALTH_STEP_MANAGER= "/health/step_manager";
    /**
     * Expert routes use both HEALTH_*_PAGE and PAGE_HEALTH_* naming, so search for both forms when
     * looking up a path.
     */
    String HEALTH_EXPERLIST_PAGE ="/health/experList";//专家列表
    String HEALTH_ECARD_PAGE ="/health/eCard";//我的就诊卡
    String HEALTH_PARAMS_EXPERT_ID = "expertId";//参数名
    String PAGE_HEALTH_EXPERTDETAIL = "/health/expertDetail";
    /**
     * This is a different path from PAGE_HEALTH_SEARCH. Its opener takes a String keyWord, whereas
     * openHealthSearchActivity takes an int type.
     */
    String HEALTH_EXPERSEARCH_PAGE = "/health/experSearch";//路由

    //打开问诊详情页面
    void openHealthDetailPageActivity(long healthDetailId);

    //快速问诊
    void openQuickDetailPageActivity();

    //打开问卷测试页面
    void openTestSectionActivity();

    void openTestSectionQuestionActivity(String type,String title);

    /**
     * The test type, title and result text all arrive as strings.
     */
    void openTestSectionResultActivity(String testType,String title,String testMessage);

    //健康搜索
    void openHealthSearchActivity(int type);

    //健康搜索结果
    void openHealthSearchResultActivity(String keyword);

    //健康知识
    void openHealthKnowledgeActivity();

    void openQuickAskActivity();//快速问诊

    //专家详情
    void openExpertDetailPageActivity(long key);

    //跳转到专攻列表页
    void openExperListActivity();

    //跳转至就诊卡页
    void openECardActivity();

    //跳转至搜索结果页
    void openExperSearchActivity(String keyWord);

    //跳转至专家反馈
    void openExpertFeedBackActivity();

    void openStepManagerActivity();

    void openQuickAskQuestionActivity(String typeName);

}
