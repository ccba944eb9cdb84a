/*
 * Binds news items to three row layouts in a list, choosing each row's layout from the item's
 * classify value. The constructor registers the video, single-picture and multi-picture layouts
 * for item types 3, 1 and 2. convert then fills the matching views: a title, a time and one image;
 * a title with up to three images taken from a semicolon-separated banner; or a title with a
 * lazily set up video player whose cover comes from banner.
 */
package com.health.news.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.news.R;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.health.news.utils.TimeUtils;
import com.health.news.widget.SampleCoverVideo;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.List;

public class NewsHomeAdapter extends BaseMultiItemQuickAdapter<ContentInformaticaEntity, BaseViewHolder> {

    public NewsHomeAdapter(List<ContentInformaticaEntity> data) {
        super(data);
        addItemType(ContentInformaticaEntity.TYPE_VIDEO, R.layout.news_item_home_video);
        addItemType(ContentInformaticaEntity.TYPE_PIC1, R.layout.news_item_home_pic1);
        addItemType(ContentInformaticaEntity.TYPE_PIC2, R.layout.news_item_home_pic2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentInformaticaEntity item) {
        // Any type other than 1, 2 or 3 reaches default and binds nothing.
        switch (helper.getItemViewType()) {
            case ContentInformaticaEntity.TYPE_PIC1:
                helper.setText(R.id.tv_content, item.title);
                // Type 1 shows the single image from banner and puts a fixed label in front of the
                // formatted publish time.
                GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image)).loadCornerImage(item.banner, 0, 2);
                helper.setText(R.id.tv_time, "实时热点 · " + TimeUtils.getMinute(item.publish_time));
                break;
            case ContentInformaticaEntity.TYPE_PIC2:
                helper.setText(R.id.tv_content, item.title);

                // Every path below sets the visibility of all three image views, because a
                // recycled holder would otherwise keep the visibility left by the item it showed
                // before.
                if (!TextUtils.isEmpty(item.banner)) {
                    // String.split drops trailing empty strings: "a.jpg;b.jpg" gives 2 entries,
                    // "a.jpg;" gives 1, and ";" gives 0, which falls to the branch that hides all
                    // images.
                    String[] images = item.banner.split(";");
                    if (images != null && images.length > 0) {
                        if (images.length == 1) {
                            helper.getView(R.id.iv_image1).setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the unused slots taking up space, unlike the GONE
                            // used when there are no images.
                            helper.getView(R.id.iv_image2).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.iv_image3).setVisibility(View.INVISIBLE);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image1)).loadCornerImage(images[0], 0, 2);
                        } else if (images.length == 2) {
                            helper.getView(R.id.iv_image1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_image2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_image3).setVisibility(View.INVISIBLE);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image1)).loadCornerImage(images[0], 0, 2);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image2)).loadCornerImage(images[1], 0, 2);
                        } else {
                            helper.getView(R.id.iv_image1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_image2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.iv_image3).setVisibility(View.VISIBLE);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image1)).loadCornerImage(images[0], 0, 2);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image2)).loadCornerImage(images[1], 0, 2);
                            GlideImageLoader.create((ImageView) helper.getView(R.id.iv_image3)).loadCornerImage(images[2], 0, 2);
                        }
                    } else {
                        helper.getView(R.id.iv_image1).setVisibility(View.GONE);
                        helper.getView(R.id.iv_image2).setVisibility(View.GONE);
                        helper.getView(R.id.iv_image3).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.iv_image1).setVisibility(View.GONE);
                    helper.getView(R.id.iv_image2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_image3).setVisibility(View.GONE);
                }

                break;
            case ContentInformaticaEntity.TYPE_VIDEO:
                helper.setText(R.id.tv_content, item.title);

                SampleCoverVideo standardGSYVideoPlayer = (SampleCoverVideo) helper.getView(R.id.video_view);
                // For this type the content field holds the video URL; setUpLazy defers the
                // player's real setup until playback starts, with caching on and an empty title.
                standardGSYVideoPlayer.setUpLazy(item.content, true, null, null, "");
                // The player's own title and back button are hidden; the row shows the title in
                // tv_content instead.
                standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
                standardGSYVideoPlayer.setFullHide(true);
                standardGSYVideoPlayer.setPlayTag(TAG);
                standardGSYVideoPlayer.setAutoFullWithSize(true);
                // 失去音频焦点时不释放
                standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
                // 禁止触摸滑动
                standardGSYVideoPlayer.setIsTouchWiget(false);
                standardGSYVideoPlayer.loadCoverImage(item.banner, 0);

                break;
            default:
                break;
        }
    }
}
