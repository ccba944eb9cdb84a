/*
 * Binds one review row per ordered product: its image, a star bar, a text box and a five-column
 * grid of photo cells ending in an upload cell. Star and text changes are written straight into
 * the row's EvaluateItemEntity. Tapping a photo cell records the row and opens the picture
 * selector; EvaluateActivity reads that row back through getCurrentUpLoadPicPosition after the
 * upload.
 */
package com.health.shop.comment.evaluate;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.shop.R;
import com.health.shop.data.remote.entity.EvaluateItemEntity;
import com.luck.picture.lib.PictureSelectorManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridenia.ui.glideimageview.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateItemEntity, BaseViewHolder> {


    /**
     * -1 until a photo cell is tapped, then the layout position of the row last tapped.
     */
    private int currentUpLoadPosition = -1;

    public EvaluateAdapter(@Nullable List<EvaluateItemEntity> data) {
        super(R.layout.shop_item_evaluate, data);
    }

    public int getCurrentUpLoadPicPosition() {
        return currentUpLoadPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EvaluateItemEntity item) {


        ImageView ivImage = helper.getView(R.id.iv_image);
        GlideImageLoader.create(ivImage).loadImage(item.getImgUrl(), 0);

        RatingBar rbStar = helper.getView(R.id.rb_star);
        final EditText tvContent = helper.getView(R.id.tv_content);
        // Setting the listener replaces the one from an earlier bind of this recycled view, so the
        // bar writes into the current item.
        rbStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if(item!=null) {
                    item.setStar((int) rating);
                }

            }
        });

        // A recycled EditText keeps its watchers, so the previous one, kept in the view's tag, is
        // removed first; otherwise typing would also overwrite the item bound before.
        Object oldWatcher = tvContent.getTag(R.id.tv_content);
        if (oldWatcher instanceof TextWatcher) {
            tvContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(item !=null){
                    item.setContent(s.toString());
                }

            }
        };
        tvContent.addTextChangedListener(contentWatcher);
        tvContent.setTag(R.id.tv_content, contentWatcher);

        RecyclerView recyclerPhoto = helper.getView(R.id.recycler_photo);
        recyclerPhoto.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The list always ends with one empty-path entry drawn as the upload cell, e.g. "a,b"
        // gives a, b and the upload cell.
        final List<LocalMedia> photos = getSpiltString(item.getImg_url_list());
        // At most eight cells are shown; with eight or more URLs the upload cell lies past the
        // first eight and is not drawn.
        EvaluatePhotoAdapter photoAdapter = new EvaluatePhotoAdapter(photos.size() > 8 ? photos.subList(0, 8) : photos);
        recyclerPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read at tap time so the upload lands in the row currently at that position.
                currentUpLoadPosition = helper.getLayoutPosition();
                // The selector gets the row's photos without the trailing upload cell.
                PictureSelectorManager.getInstance().gotoPictureSelector((Activity) mContext, false, 2, photos.subList(0, photos.size() - 1));
            }
        });

    }

    private List<LocalMedia> getSpiltString(String imgUrlList) {

        List<LocalMedia> stringList = new ArrayList<>();
        // Null or empty gives only the upload cell.
        if (TextUtils.isEmpty(imgUrlList)) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("");
            stringList.add(localMedia);
            return stringList;
        }
        // split drops trailing empty strings but keeps inner ones, so "a,,b" yields an extra
        // empty-path cell.
        String[] imgStrs = imgUrlList.split(",");
        for (String imgStr : imgStrs) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgStr);
            stringList.add(localMedia);
        }

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("");
        stringList.add(localMedia);

        return stringList;
    }
}
