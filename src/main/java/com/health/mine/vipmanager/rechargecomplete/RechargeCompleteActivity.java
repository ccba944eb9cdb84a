/*
 * Shows the screen reached after a recharge. It fetches share data through its presenter as soon
 * as its view is created and keeps the result for an invite button. The presenter reports back
 * through getShareSuc, which fills the entity field. The invite click builds a web link from that
 * entity and opens a share panel limited to WeChat and WeChat Moments, and the back view closes
 * the screen. Until the fetch succeeds, the invite click only shows a toast.
 */
package com.health.mine.vipmanager.rechargecomplete;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.R;
import com.health.mine.R2;
import com.health.mine.data.remote.api.ShareTestApi;
import com.pridenia.ui.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/mine/recharge_complete", name = "充值完成")
public class RechargeCompleteActivity extends BaseActivity implements RechargeCompleteContract.View {

	@BindView(R2.id.tv_mine_vip_recharge_complete_invite)
	TextView tvMineVipRechargeCompleteInvite;
	@BindView(R2.id.tv_mine_vip_recharge_complete_back)
	TextView tvMineVipRechargeCompleteBack;

    private final static String TAG = "RechargeCompleteActivity";
	
	/**
	 * Share data from the server. It stays null until getShareSuc runs, and a failed fetch leaves
	 * it null for the life of the screen.
	 */
	private ShareTestApi.Entity entity;
	private RechargeCompleteContract.Presenter mPresenter;
		
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // The presenter is created here, so this must run before getShre, or that call would hit a
        // null field.
        initialize();
		mPresenter.getShre();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.mine_activity_rechargecomplete;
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
        mPresenter = new RechargeCompletePresenter(this);
        mPresenter.init();
    }

	@OnClick(R2.id.tv_mine_vip_recharge_complete_invite)
	public void onTvMineVipRechargeCompleteInviteClicked() {
		// Guards a tap that comes before the fetch has returned, or after it failed.
		if(entity == null) {
			ToastUtils.showShort("分享参数丢失，请稍后再试");
			return ;
		}
		UMWeb web = new UMWeb(entity.h5_url);
		web.setTitle(entity.title);//标题
		web.setThumb(new UMImage(this, entity.img_url));  //缩略图
		web.setDescription(entity.description);//描述

		new ShareAction(this).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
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
				}).open();
	}

	//返回
	@OnClick(R2.id.tv_mine_vip_recharge_complete_back)
	public void onTvMineVipRechargeCompleteBackClicked() {
		finish();
	}

	@Override
	public void getShareSuc(ShareTestApi.Entity entity) {
		this.entity = entity;
	}

}
