/*
 * Defines route paths and parameter keys for the home module's web page, home page and search
 * pages, with an opener for each. @ModuleApi names the implementing class by string, and
 * AppEventListener adds the app-wide event callbacks.
 */
package com.health.api.home;

import com.health.api.event.AppEventListener;
import com.pridenia.module.processor.annotation.ModuleApi;

@ModuleApi(implementationClass = "com.health.home.HomeApiImpl")
public interface HomeApi extends AppEventListener {

    /**
     * 打开通用WebView
     */
    String HOME_COMMENTWEB_PAGE_HOME = "/home/commentWeb";//路由
    String HOME_PARAMS_WEB_URL = "url";//参数名
    String HOME_PARAMS_WEB_URLDATA = "urlData";//参数url
    String HOME_PARAMS_WEB_TITLE = "title";//标题头

    /**
     * The arguments come as title, url, urlData, which is not the order in which the keys are
     * declared above.
     */
    void openCommonWebPageActivity(String title, String url, String urlData);

    //打开首页
    String HOME_PAGE_HOME = "/home/homePage";//路由
    String HOME_INDEX= "homeIndex";//参数
    void openHomePageActivity(int index);

    //打开搜索页面
    String HOME_SEARCH_PAGE_HOME = "/home/homeSearchPage";//路由
    String HOME_PARAMS_KEY = "keyword";//获取输入的搜索参数
    void openHomeSearchPageActivity(String keyword);

    //打开搜索结果页面
    String HOME_SEARCHRESULT_PAGE_HOME = "/home/searchResultPage";//路由
    void openSearchResultPageActivity(String keyword);
}
