/*
 * Shows the goods of one promotion subject in a paged list with a header card, driven by
 * SpecialGoodPresenter through the SpecialGoodContract view callbacks. The subject arrives as a
 * serialized intent extra. Its name, description and image fill the title bar and header, and its
 * id goes with every page request. pageNo is the shared cursor: the first load and pull-to-refresh
 * use page 1, and load-more bumps it first. The success or fail callback then fills or rolls back
 * the list and stops the refresh layout's spinners.
 */
package com.health.shop.shop.specialgood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.app.R;
import com.health.entity.SubjectListEntity;
import com.health.shop.R2;
import com.health.shop.data.remote.entity.GoodListEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.glideimageview.GlideImageLoader;
import com.pridenia.ui.titlebar.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(name = "专题商品页面", path = "/shop/specialGood")
public class SpecialGoodActivity extends BaseActivity implements SpecialGoodContract.View {

    private static final String TAG = SpecialGoodActivity.class.getSimpleName();

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private SpecialGoodContract.Presenter mPresenter;

    private SpecialGoodAdapter mSpecialGoodAdapter;

    /**
     * Set from the intent in onViewCreated and read there with no null check, so the caller must
     * put it under the key "subjectListEntity".
     */
    public SubjectListEntity subjectListEntity;

    /**
     * Rows handed to the adapter; the callbacks change it in place and the click listeners index
     * it by position.
     */
    private List<GoodListEntity> goodListEntities = new ArrayList<>();

    /**
     * Page number of the latest request, starting at 1.
     */
    private int pageNo = 1;

    private View mHeaderView;

    private ImageView mHeaderIconView;
    private TextView mHeaderNameView;

    @Override
    protected int getContentViewId() {
        return com.health.shop.R.layout.shop_activity_specialgood;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        subjectListEntity = (SubjectListEntity) getIntent().getSerializableExtra("subjectListEntity");
        // The presenter, header views and adapter are built before anything below uses them. The
        // adapter needs mHeaderView already inflated, and the header text and image are filled
        // right after.
        initialize();
        initHeader();
        initAdapter();
        mCommonTitleBar.getCenterTextView().setText(subjectListEntity.subject_name);
        mHeaderNameView.setText(subjectListEntity.subject_description);
        GlideImageLoader.create(mHeaderIconView).loadCornerImage(subjectListEntity.subject_img, 0, 10);
        // First load asks for page 1 with the loading indicator shown and not as a refresh.
        mPresenter.getPromotionSubject(subjectListEntity.id, pageNo, true, false);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, e.g. from 2 to 3 after two pages have loaded.
                pageNo++;
                mPresenter.getPromotionSubject(subjectListEntity.id, pageNo, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and passes isRefush true, so the success callback
                // clears the old rows before adding the new ones.
                pageNo = 1;
                mPresenter.getPromotionSubject(subjectListEntity.id, pageNo, false, true);

            }
        });
    }

    private void initAdapter() {
        mSpecialGoodAdapter = new SpecialGoodAdapter(goodListEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSpecialGoodAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mSpecialGoodAdapter);
        mSpecialGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter reports taps on two child views; only tv_go_store is handled here,
                // opening the store of that row's enterprise.
                if (view.getId() == com.health.shop.R.id.tv_go_store) {
                    ModuleManager.getShopApi().openShopStorePageActivity(goodListEntities.get(position).enterprise_id, goodListEntities.get(position).enterprise_name);
                }
            }
        });
        mSpecialGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the product detail for that row's product_id.
                ModuleManager.getShopApi().openShopDetailPageActivity(goodListEntities.get(position).product_id);
            }
        });
    }

    private void initHeader() {
        // Inflated with no parent; initAdapter attaches it as the list header.
        mHeaderView = View.inflate(this, com.health.shop.R.layout.shop_item_specialgood_header, null);
        mHeaderIconView = mHeaderView.findViewById(com.health.shop.R.id.iv_icon);
        mHeaderNameView = mHeaderView.findViewById(com.health.shop.R.id.tv_name);
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new SpecialGoodPresenter(this);
        mPresenter.init();
    }

    @Override
    public void getPromotionSubjectSuc(List<GoodListEntity> data, boolean refush) {
        // A refresh reply replaces the list, so the old rows go before the new page is added.
        if (refush) {
            goodListEntities.clear();
            mRefreshLayout.finishRefresh();
        }
        // A null or empty page marks the end: if page 3 returns no goods, load-more finishes with
        // no more data and nothing is appended. On a refresh this leaves the list empty.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
            goodListEntities.addAll(data);
        }

        mSpecialGoodAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * The page asked for did not come, so the next load-more asks for it again.
     */
    @Override
    public void getPromotionSubjectFail(boolean refush) {
        // A refresh already set pageNo to 1, so only a load-more's increment is undone. Both
        // spinners are stopped because either kind of request may have failed.
        if (!refush) {
            pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
