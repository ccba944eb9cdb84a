/*
 * Lets a user review each product of an order, one row per item with its own stars, text and
 * photos, plus logistics and service ratings and an anonymity box. The order arrives in the
 * "orderEntity" extra and becomes EvaluateItemEntity rows that EvaluateAdapter edits in place.
 * Picked photos are uploaded and their URLs written into the row whose photo cell was tapped. The
 * title bar's right button sends all rows as JSON with the order id and ratings in one
 * PushEvaluateApi request, closing the page on success.
 */
package com.health.shop.comment.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.health.entity.OrderEntity;
import com.health.entity.ShopCartEntity;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.PushEvaluateApi;
import com.health.shop.data.remote.entity.EvaluateItemEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(name = "评论页面", path = "/shop/evaluate")
public class EvaluateActivity extends BaseActivity implements EvaluateContract.View {
    private static final String TAG = "EvaluateActivity";

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rb_logistic_star)
    RatingBar mRbLogisticStar;
    @BindView(R2.id.rb_lserve_star)
    RatingBar mRbLserveStar;
    @BindView(R2.id.cb_anonymity)
    CheckBox mCbAnonymity;

    private EvaluateContract.Presenter mPresenter;
    private List<EvaluateItemEntity> itemEntities;
    private EvaluateAdapter mEvaluateAdapter;
    private OrderEntity orderEntity;


    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_evaluate;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // initialize runs while orderEntity is still null.
        initialize();
        // The extra and its order_item_list must be present, since both are dereferenced at once.
        orderEntity = (OrderEntity) getIntent().getSerializableExtra("orderEntity");
        // This same list backs the adapter and is serialized on submit, so stars and text typed
        // into rows reach the request without copying.
        itemEntities = productListToItemEntity(orderEntity.order_item_list);

        mEvaluateAdapter = new EvaluateAdapter(itemEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mEvaluateAdapter);

    }

    private List<EvaluateItemEntity> productListToItemEntity(List<ShopCartEntity> order_item_list) {

        List<EvaluateItemEntity> itemEntities = new ArrayList<>();
        for (ShopCartEntity entity : order_item_list) {
            EvaluateItemEntity itemEntity = new EvaluateItemEntity();
            // Only the product id, as text, and the row's image are set here; star, content and
            // photo URLs come later from the row listeners and the upload callback.
            itemEntity.setProduct_id(String.valueOf(entity.product_id));
            itemEntity.setImgUrl(entity.product_img_url);
            itemEntities.add(itemEntity);
        }
        return itemEntities;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new EvaluatePresenter(this);
        mPresenter.init();

        initView();
    }

    private void initView() {

        mCbAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The selected flag mirrors the checked state because commitCommentData reads
                // isSelected() to send 1 for anonymous and 0 otherwise.
                mCbAnonymity.setSelected(isChecked);
            }
        });

        //提交按钮
        mCommonTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commitCommentData();
            }
        });
    }

    private void commitCommentData() {
        // 构造数据
        showLoading();
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with Gson's @Expose are written, so a new EvaluateItemEntity field
        // reaches the server only if annotated.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        // Arguments in order: logistics rating progress, anonymity flag, order id, item JSON,
        // service rating progress.
        PushEvaluateApi pushEvaluateApi = new PushEvaluateApi(mRbLogisticStar.getProgress(),
                mCbAnonymity.isSelected() ? 1 : 0,
                orderEntity.id,
                gson.toJson(itemEntities),
                mRbLserveStar.getProgress());

        ShopRepository.getInstance().getRemoteDataSource().<GenericResp<PushEvaluateApi.Entity>>sendData(true, this, pushEvaluateApi, new ShopRemoteDataSource.OnSendDataListener<GenericResp<PushEvaluateApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<PushEvaluateApi.Entity> response) {
                hideLoading();
                // Loading is hidden either way, but only a successful response shows the toast and
                // closes the page; otherwise the user stays with no message.
                if (response.isSuccess()) {

                    ToastUtils.showShort("发表评价成功");
                    finish();

                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort("发表评价失败" + message);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ToastUtils.showShort("图片正在上传请稍后..");
                showLoading();
                // onSuccess receives the uploaded URLs, which the row then gets as one
                // comma-joined string.
                UploadOssUtil.get().upLoadImage(selectList, new UploadOssUtil.UploadListener() {
                    @Override
                    public void onSuccess(List<String> imgUrls) {
                        //添加到底部 继续上传
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Views and the adapter are touched here, so this block is posted
                                // through runOnUiThread.
                                hideLoading();
                                ToastUtils.showShort("图片上传成功");
                                if (itemEntities != null && mEvaluateAdapter != null) {
                                    // The row whose photo cell was last tapped; its layout
                                    // position equals the list index because the adapter has no
                                    // header rows.
                                    EvaluateItemEntity itemEntity = itemEntities.get(mEvaluateAdapter.getCurrentUpLoadPicPosition());
                                    // Replaces the row's photo string; the notify call rebinds
                                    // rows, and EvaluateAdapter splits the string back into cells.
                                    itemEntity.setImg_url_list(appendImageStr(imgUrls));

                                    mEvaluateAdapter.notifyDataSetChanged();
                                }

                            }
                        });

                    }

                    @Override
                    public void onFaild(String msg) {
                        hideLoading();
                        ToastUtils.showShort("上传失败请重新上传");

                    }
                });


                break;
            default:
                break;
        }
    }

    private String appendImageStr(List<String> imgUrls) {

        StringBuffer stringBuffer = new StringBuffer();
        for (String imgurl : imgUrls) {
            stringBuffer.append(imgurl);
            stringBuffer.append(",");
        }
        // Drops the comma after the last URL, e.g. ["a.jpg", "b.jpg"] builds "a.jpg,b.jpg," and
        // returns "a.jpg,b.jpg".
        String finalString = stringBuffer.substring(0, stringBuffer.length() - 1);

        return finalString;
    }
}
