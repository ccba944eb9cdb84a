/*
 * Shows tracking details for one shipment, identified by logisticNo, which ARouter fills from the
 * intent. On view creation it builds the presenter, sets a vertical list on an adapter backed by
 * listBeans, sets the title and asks the presenter to fetch the record. The presenter later calls
 * getLogisticSuc, which fills the header views and appends the tracking steps. The presenter is
 * released in onDestroy.
 */
package com.health.shop.logistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.health.shop.R;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
@Route(path = "/shop/logistics", name = "物流详情")
public class LogisticsActivity extends BaseActivity implements LogisticsContract.View {


    private static final String TAG = "LogisticsActivity";


    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;

    private LogisticsAdapter mLogisticsAdapter;
    @Autowired(name = "logisticNo")
    public String logisticNo;

    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;

    @BindView(R2.id.tv_no)
    TextView mTvNo;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Handed to mLogisticsAdapter at construction; getLogisticSuc adds to this same list and then
     * calls notifyDataSetChanged, so the field is never reassigned.
     */
    private List<LogisticEntity.ListBean> listBeans = new ArrayList<>();

    private LogisticsContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_logistics;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Runs first so mPresenter exists before the fetch at the end of this method.
        initialize();

        mLogisticsAdapter = new LogisticsAdapter(listBeans);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mLogisticsAdapter);
        mCommonTitleBar.getCenterTextView().setText("物流详情");
        // Starts the request; the result comes back through getLogisticSuc, or as a toast from the
        // presenter on failure.
        mPresenter.getLogistic(logisticNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards the case where the presenter was never created because onViewCreated did not run.
        if (mPresenter != null)
            mPresenter.destroy();
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new LogisticsPresenter(this);
        mPresenter.init();
    }


    @Override
    public void getLogisticSuc(LogisticEntity entity) {
        // A successful response with a null body ends here with a toast, and the header views keep
        // their layout defaults.
        if (entity == null) {
            ToastUtils.showShort("暂无物流信息");
            return;
        }
        Log.e("---------", new Gson().toJson(entity)+"-------");
        GlideImageLoader.create(mIvImage).loadCornerImage(entity.logo,0,5);
        mTvStatus.setText(entity.getShowStatus());
        mTvCompany.setText( "承运来源：" + entity.expName);
        mTvNo.setText("运单编号："+entity.number);
        mTvPhone.setText("官方电话："+entity.courierPhone);
        // Appends rather than replaces, so each call adds its steps after those already listed.
        listBeans.addAll(entity.list);
        mLogisticsAdapter.notifyDataSetChanged();
    }
}
