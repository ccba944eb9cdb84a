package com.health.news.data.local;

/**
 * news模块本地数据处理
 */
public class NewsLocalDataSource {


}
