/*
 * Screen at the router path "/health/expertDetail" that shows one expert's name, introduction,
 * organization and round portrait. Once the layout is built, onViewCreated creates the presenter
 * and asks it for the expert named by expertId. The presenter then calls back getExpertDetailSuc,
 * which fills the bound views from the loaded entity.
 */
package com.health.health.expertdetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.ExpertDetailEntity;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;

/**
 * 专家详情页.
 */
@Route(name = "专家详情页面", path = "/health/expertDetail")
public class ExpertDetailActivity extends BaseActivity implements ExpertDetailContract.View {

    private static final String TAG = "ExpertDetailActivity";
    private ExpertDetailContract.Presenter mPresenter;
    /**
     * Set from the "expertId" Intent extra by ExpertDetailActivity$$ARouter$$Autowired, and stays
     * 0 when nothing sets it.
     */
    @Autowired(name = "expertId")
    public long expertId;

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;



    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_expertdetail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Must run before the next line, because getExpertDetail is called on the presenter that
        // initialize creates.
        initialize();
        mPresenter.getExpertDetail(expertId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before onViewCreated has assigned the
        // presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ExpertDetailPresenter(this);
        mPresenter.init();
    }

    @Override
    public void getExpertDetailSuc(ExpertDetailEntity expertDetailEntity) {
        mTvName.setText(expertDetailEntity.name);
        mTvContent.setText(expertDetailEntity.intro);
        mTvCompany.setText(expertDetailEntity.organization);

        GlideImageLoader.create(mIvIcon).loadCircleImage(expertDetailEntity.img_url, 0);
    }
}
