/*
 * Shows one news item: onViewCreated finds the three text views, starts the presenter and asks it
 * for the item whose id came in the "newId" extra, and getNewsDetailSuc fills in title, formatted
 * publish time and content.
 */
package com.health.news.newsdetail;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.news.R;
import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.health.news.utils.TimeUtils;
import com.pridenia.ui.activity.BaseActivity;

/**
 * 资讯详情页面: title, publish time and the HTML content of the news item given as "newId".
 */
@Route(name = "资讯详情页面", path = "/news/newsDetail")
public class NewsDetailActivity extends BaseActivity implements NewsDetailContract.View {

    private NewsDetailContract.Presenter mPresenter;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvContent;

    @Override
    protected int getContentViewId() {
        return R.layout.news_activity_newsdetail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTime = findViewById(R.id.tv_time);
        mTvContent = findViewById(R.id.tv_content);
        mPresenter = new NewsDetailPresenter(this);
        mPresenter.init();
        // A missing extra gives id 0, which is still sent as a request.
        mPresenter.getNewsDetail(getIntent().getLongExtra("newId", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs only if onViewCreated got as far as creating the presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void getNewsDetailSuc(ContentInformaticaEntity data) {
        mTvTitle.setText(data.title);
        mTvTime.setText(TimeUtils.stringTimeToMin(data.publish_time));
        // Html.fromHtml turns the markup into styled text, so tags are not shown literally.
        mTvContent.setText(Html.fromHtml(data.content));
    }
}
