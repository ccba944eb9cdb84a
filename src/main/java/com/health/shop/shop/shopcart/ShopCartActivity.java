/*
 * Shows the shopping cart as one list in which each seller header row is followed by that seller's
 * item rows, and turns taps on the list and the bottom bar into requests on a presenter. The
 * presenter is created in onViewCreated and asked to reload the cart on every onResume. Each
 * success callback (the methods ending in Suc) changes the shared shopCartSections list in place.
 * It then calls refushPrice, which recomputes header check states, the select-all icon and the
 * total, and notifies the adapter. The adapter holds this same list instance, so the list is
 * cleared and refilled rather than replaced.
 */
package com.health.shop.shop.shopcart;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.app.R;
import com.health.entity.ConfirmOrderEntity;
import com.health.shop.data.remote.entity.ShopCartSection;
import com.health.shop.utils.FormatUtils;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.dialog.EDialog;
import com.pridenia.ui.titlebar.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 购物车页面
 */
@Route(path = "/shop/shopCart", name = "购物车页面")
public class ShopCartActivity extends BaseActivity implements ShopCartContract.View{

    private static final String TAG = "ShopCartActivity";
    @BindView(R.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;

    /**
     * The single backing list, also held by the adapter; rows are ordered so that each header is
     * followed by its items up to the next header.
     */
    private List<ShopCartSection> shopCartSections = new ArrayList<>();
    private ShopCartContract.Presenter mPresenter;
    private ShopCartAdapter mShopCartAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_shopcart;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The presenter must exist before the listeners below can fire, because each of them calls
        // mPresenter.
        initialize();
        mCommonTitleBar.getCenterTextView().setText("购物车");
        mShopCartAdapter = new ShopCartAdapter(shopCartSections);
        mShopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The position indexes shopCartSections directly, because the adapter was built
                // over this same list.
                ShopCartSection section = shopCartSections.get(position);
                // A header tap collects the sku ids of the rows after it, up to the next header,
                // into a comma list (items 11 and 12 give "11,12"). It then asks for the opposite
                // of the header's current check state for all of them.
                if (viewId == R.id.tv_sale_name) {//点击了销售人
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = position + 1; i < shopCartSections.size(); i++) {
                        if (shopCartSections.get(i).isHeader) {
                            break;
                        } else {
                            if (TextUtils.isEmpty(stringBuilder)) {
                                stringBuilder.append(shopCartSections.get(i).t.product_sku_id);
                            } else {
                                stringBuilder.append(",");
                                stringBuilder.append(shopCartSections.get(i).t.product_sku_id);
                            }
                        }
                    }
                    /**
                     *  the "check" field of cart info(0: unselect 1: select）
                     * */
                    mPresenter.cartChecked(stringBuilder.toString(), section.isChecked ? 0 : 1);

                } else if (viewId == R.id.cb_select) {//点击了checkBox
                    // A checkbox tap toggles only this row's sku, using 1 to select and 0 to
                    // unselect.
                    mPresenter.cartChecked(String.valueOf(section.t.product_sku_id), section.isChecked ? 0 : 1);
                } else if (viewId == R.id.ll_sub) {//点击了减
                    // A decrease is only requested while the quantity is above 1, so the minus
                    // button never takes an item to zero; removal goes through the long press
                    // instead.
                    if (section.t.quantity > 1) {
                        mPresenter.cartSubtract(section.t.product_id, section.t.product_sku_id, 1);
                    }
                    // The row is redrawn whether or not a decrease was requested.
                    adapter.notifyItemChanged(position);
                } else if (viewId == R.id.ll_add) {//点击了加
                    // Adds one; the local quantity only changes when cartAddSuc reports success.
                    mPresenter.cartAdd(section.t.product_id, section.t.product_sku_id, 1);
                }
            }
        });
        //长按删除
        mShopCartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartSection shopCartSection = shopCartSections.get(position);
                // Only item rows can be deleted, after confirmation; returning true consumes the
                // long press on headers too.
                if (!shopCartSection.isHeader) {
                    new EDialog.Builder(ShopCartActivity.this)
                            .style(EDialog.Style.IOS_DIALOG_STYLE)
                            .title("确定删除")
                            .content("确定删除该商品？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new EDialog.Callback() {
                                @Override
                                public void onClick(Object v) {
                                    mPresenter.cartDelete(String.valueOf(shopCartSection.t.product_sku_id));
                                }
                            })
                            .build().show();
                }
                return true;
            }
        });
        //点击跳转详情
        mShopCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartSection shopCartSection = shopCartSections.get(position);
                if (!shopCartSection.isHeader) {
                    // A tap on an item row opens its product detail page by product_id; header
                    // taps do nothing here.
                    ModuleManager.getShopApi().openShopDetailPageActivity(shopCartSection.t.product_id);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mShopCartAdapter);
        ((SimpleItemAnimator) (mRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is loaded here rather than in onViewCreated, so it is fetched on first display
        // and again each time the page returns to the foreground.
        mPresenter.getShopCartList();
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ShopCartPresenter(this);
        mPresenter.init();
    }

    /**
     * 全选
     */
    @OnClick(R.id.tv_select_all)
    public void onMTvSelectAllClicked() {
        // On an empty cart the user gets a hint and no request is sent.
        if (shopCartSections.size() == 0) {
            ToastUtils.showShort("购物车暂无商品，去选择商品吧");
            return;
        }
        // refushPrice sets the selected state to whether every item is checked. So a tap sends
        // check 0 for all skus when all are already checked, and 1 otherwise.
        boolean tag = mTvSelectAll.isSelected() ? true : false;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < shopCartSections.size(); i++) {
            if (!shopCartSections.get(i).isHeader) {
                if (TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(shopCartSections.get(i).t.product_sku_id);
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(shopCartSections.get(i).t.product_sku_id);
                }
            }
        }
        mPresenter.cartChecked(stringBuilder.toString(), !tag ? 1 : 0);
    }

    /**
     * 支付,没有选中商品的情况下无法点击支付
     */
    @OnClick(R.id.tv_pay)
    public void onMTvPayClicked() {
        // selects stays true only while no checked item row has been found; it turns false at the
        // first one.
        boolean selects = true;
        for (int i = 0; i < shopCartSections.size(); i++) {
            if (!shopCartSections.get(i).isHeader && shopCartSections.get(i).isChecked) {
                selects = false;
                break;
            }
        }
        if (selects) {
            ToastUtils.showShort("请选择商品");
        } else {
            // No sku list is passed; the request carries no arguments.
            mPresenter.confirmOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case the activity is destroyed before onViewCreated created the presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * Shows the checked or unchecked icon as the left drawable; setBounds is required because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private void setImage(TextView textView, boolean selsect) {
        int drawable_id = R.drawable.shop_cart_cb_normal;
        if (selsect) {
            drawable_id = R.drawable.shop_cart_cb_checked;
        }
        Drawable drawable = getResources().getDrawable(drawable_id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public void getShopCartListSuc(List<ShopCartSection> list) {
        // Clear and addAll keep the instance the adapter holds, so notifyDataSetChanged sees the
        // new rows.
        shopCartSections.clear();
        shopCartSections.addAll(list);
        mShopCartAdapter.notifyDataSetChanged();
        refushPrice();
    }

    @Override
    public void cartAddSuc(long product_id, long product_sku_id, int quantity) {
        // Every item row with the matching sku gets the confirmed amount added; header rows are
        // skipped because they carry no item.
        for (ShopCartSection section : shopCartSections) {
            if (!section.isHeader && section.t.product_sku_id == product_sku_id) {
                section.t.quantity = section.t.quantity + quantity;
            }
        }
        refushPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void cartCheckedSuc(String product_sku_ids, int check) {
        for (ShopCartSection section : shopCartSections) {
            // The comma string is split and each row's sku is compared as text. For example,
            // "11,12" with check 0 unchecks both rows and sets their check field to 0.
            if (!section.isHeader && Arrays.asList(product_sku_ids.split(",")).contains(String.valueOf(section.t.product_sku_id))) {
                section.isChecked = check == 1 ? true : false;
                section.t.check = check;
            }
        }
        refushPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void cartClearSuc() {
        shopCartSections.clear();
        refushPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void cartDeleteSuc(String product_sku_ids) {
        // Deletion takes two passes. The first removes item rows whose sku is in the list. The
        // second drops headers left with no items, meaning a header that is last or directly
        // followed by another header. For example, deleting b from [H1, a, H2, b] leaves [H1, a,
        // H2], and H2 is then removed.
        List skuIds = Arrays.asList(product_sku_ids.split(","));
        List<ShopCartSection> sections = new ArrayList<>();
        List<ShopCartSection> headSections = new ArrayList<>();
        //移除该条
        for (ShopCartSection section : shopCartSections) {
            if (!section.isHeader && skuIds.contains(String.valueOf(section.t.product_sku_id))) {
                sections.add(section);
            }
        }
        shopCartSections.removeAll(sections);
        // 移除没有商品的head
        for (int i = 0 ; i < shopCartSections.size() ; i ++) {
            ShopCartSection section = shopCartSections.get(i);
            if (section.isHeader) {
                if (i == shopCartSections.size() - 1) {
                    headSections.add(section);
                } else if (i < shopCartSections.size() - 1 && shopCartSections.get(i+1).isHeader) {
                    headSections.add(section);
                }
            }
        }
        shopCartSections.removeAll(headSections);
        refushPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void cartSubtractSuc(long product_id, long product_sku_id, int quantity) {
        for (ShopCartSection section : shopCartSections) {
            if (!section.isHeader && section.t.product_sku_id == product_sku_id) {
                // This mirrors cartAddSuc, subtracting the confirmed amount from every row with
                // the matching sku.
                section.t.quantity = section.t.quantity - quantity;
            }
        }
        refushPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void confirmOrderSuc(ConfirmOrderEntity confirmOrderEntity) {
        ModuleManager.getShopApi().openConfirmOrderPageActivity(confirmOrderEntity, 2);
    }

    /**
     * 刷新价格
     */
    public void refushPrice() {
        // allSelected starts true and drops at the first unchecked item; price is the sum of price
        // times quantity over checked items.
        boolean allSelected = true;
        float price = 0.00f;
        //没有商品的情况
        if (shopCartSections == null || shopCartSections.size() == 0) {
            setImage(mTvSelectAll, false);
            mTvMoney.setText(String.valueOf(0));

        } else {
            ShopCartSection headSection = null;
            boolean selectHead = true;
            // A header's isChecked is written when the next header, or the end of the list, closes
            // its group. It is true only if none of its items is unchecked, so a header with no
            // items stays true. For example, 12.5×2 checked plus 3×1 unchecked gives a price of
            // 25, allSelected false, and that seller's header unchecked.
            for (ShopCartSection section : shopCartSections) {
                if (section.isHeader) {
                    if (headSection != null) {
                        headSection.isChecked = selectHead;
                    }
                    headSection = section;
                    selectHead = true;
                } else {
                    if (section.isChecked) {
                        float al = section.t.price;
                        price = price + al *section.t.quantity;
                    } else {
                        allSelected = false;
                        selectHead = false;
                    }
                }
            }
            // This closes the last group, which has no following header to trigger the write.
            if (headSection != null) {
                headSection.isChecked = selectHead;
            }
            setImage(mTvSelectAll, allSelected);
            mTvSelectAll.setSelected(allSelected);
            mTvMoney.setText(FormatUtils.getMathDem(price));
        }
    }
}
