/*
 * Defines the news module's route paths and keys for the detail, search and search result pages,
 * with an opener for each. The detail opener takes a long id, and both search openers take a
 * keyword String.
 */
package com.health.api.news;

import com.health.api.event.AppEventListener;
import com.pridenia.module.processor.annotation.ModuleApi;

/**
 * description: 资讯模块定义
 */
@ModuleApi(implementationClass = "com.health.news.NewsApiImpl")
public interface NewApi extends AppEventListener {

    /**
     * 通用头条详情页
     */
    String NEWS_PARAMS_ID = "newId";
    String NEWS_PAGE_NEWSDETAIL = "/news/newsDetail";//路由
    void openNewsDetailPageActivity(long newId);

    String NEWS_PAGE_SEARCH = "/news/search";//跳转至搜索页面
    String NEWS_PARAMS_KEY = "keyword";
    void openSearchPageActivity(String keyword);

    String NEWS_PAGE_SEARCHRESULT = "/news/searchResult";//跳转至搜索结果页
    void openSearchResultPageActivity(String keyword);
}
