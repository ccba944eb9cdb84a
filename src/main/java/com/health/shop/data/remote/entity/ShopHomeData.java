/*
 * Gathers the shop home content into one object: top and bottom banners, icons, three
 * RecommendListEntity lists and the subject lists.
 */
package com.health.shop.data.remote.entity;

import com.health.entity.SubjectListEntity;

import java.util.List;

public class ShopHomeData {

    public List<BannerEntity> topBanners;
    public List<IconEntity> iconEntities;
    public List<RecommendListEntity> promotionRecommends;//推广推荐
    public List<RecommendListEntity> newListEntities;
    public List<RecommendListEntity> specialListEntities;
    public List<BannerEntity> bottomBanners;
    public List<SubjectListEntity> subjectListEntities;

    /**
     * Takes the seven lists in field order and stores the references as given. Its two
     * BannerEntity lists and its three RecommendListEntity lists share types, so the compiler will
     * not catch arguments swapped within either group.
     */
    public ShopHomeData(List<BannerEntity> topBanners, List<IconEntity> iconEntities, List<RecommendListEntity> promotionRecommends, List<RecommendListEntity> newListEntities, List<RecommendListEntity> specialListEntities, List<BannerEntity> bottomBanners, List<SubjectListEntity> subjectListEntities) {
        this.topBanners = topBanners;
        this.iconEntities = iconEntities;
        this.promotionRecommends = promotionRecommends;
        this.newListEntities = newListEntities;
        this.specialListEntities = specialListEntities;
        this.bottomBanners = bottomBanners;
        this.subjectListEntities = subjectListEntities;
    }
}
