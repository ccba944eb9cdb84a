/*
 * Shows a section test result and lets the user share the test. The result text, title and test
 * type arrive as injected Intent extras. When the view is created, the activity builds its
 * presenter, displays the result and asks for the share content for the test type. That content
 * comes back through getShareSuc and is kept for the share button, which opens a WeChat-only share
 * panel with a web link.
 */
package com.health.health.testsectionresult;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.health.R;
import com.health.health.data.remote.api.ShareTestApi;
import com.pridenia.ui.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/health/test_section_result", name = "测试结果页")
public class TestSectionResultActivity extends BaseActivity implements TestSectionResultContract.View {
    private TestSectionResultContract.Presenter mPresenter;
    private static final String TAG = "TestSectionResultActivity";
    @BindView(R.id.tv_result)
    TextView tvResult;
    @Autowired(name = "PARAM_HEALTH_TEST_RESULT")
    public String result;
    @Autowired(name = "PARAM_HEALTH_TEST_TITLE")
    public String title;
    @Autowired(name = "PARAM_HEALTH_TEST_TYPE")
    public String id;
    /**
     * Share content stays null until the presenter delivers it, and doShare checks for that.
     */
    private ShareTestApi.Entity entity;

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_testsectionresult;
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
        // The test type extra is the id sent with the share-content request.
        mPresenter.getShre(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void getShareSuc(ShareTestApi.Entity body) {
        entity = body;
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new TestSectionResultPresenter( this);
        mPresenter.init();
        tvResult.setText(result);
    }
    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        doShare();
    }

    private void doShare() {
        // A tap that comes before the share content arrives shows a "share parameters lost, try
        // again later" toast and shares nothing.
        if (entity==null){
            ToastUtils.showShort("分享参数丢失，请稍后再试");
            return;
        }
        // The shared item is a web link built from the fetched URL, title, thumbnail image URL and
        // description.
        UMWeb web = new UMWeb(entity.h5_url);
        web.setTitle(entity.title);//标题
        web.setThumb(new UMImage(TestSectionResultActivity.this,entity.img_url));  //缩略图
        web.setDescription(entity.description);//描述
        // The panel lists only the WeChat chat and WeChat Moments targets.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }


}
