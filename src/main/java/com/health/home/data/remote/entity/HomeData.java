/*
 * Groups the three lists that HomeFragment.getHomeData renders: the attention cards, the product
 * recommendations and the subjects. The constructor stores the references as given, and any of
 * them may be null, because the fragment checks each one before copying it.
 */
package com.health.home.data.remote.entity;

import java.util.List;

/**
 * 首页数据内容Entity
 */
public class HomeData {
    public List<AttentionEntity> attentionEntities;
    public List<RecommendListEntity> recommendListEntities;
    public List<SubjectListEntity> subjectListEntities;

    public HomeData(List<AttentionEntity> attentionEntities, List<RecommendListEntity> recommendListEntities, List<SubjectListEntity> subjectListEntities) {
        this.attentionEntities = attentionEntities;
        this.recommendListEntities = recommendListEntities;
        this.subjectListEntities = subjectListEntities;
    }
}
