package com.health.health.data.remote.entity;

/**
 * Element type of SearchResultPresenter's unused list; the search results themselves are
 * HealthKnowledgeData.
 */
public class SearchResultData {
}
