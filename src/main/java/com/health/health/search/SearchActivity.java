/*
 * Provides the health search entry screen. The user types a query and presses the keyboard's
 * search action, and the trimmed text goes to the health module's API. The type field, autowired
 * from the Intent, picks knowledge results or expert search. The screen then closes itself, and
 * the back and cancel buttons also just close it. onCreate binds views and click handlers with
 * ButterKnife, and onViewCreated creates the presenter and attaches the editor listener.
 */
package com.health.health.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.health.R;
import com.health.health.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;

/**
 * @Description: 健康知识 搜索页
 */
@Route(path = "/health/search", name = "健康知识搜索页面")
public class SearchActivity extends BaseActivity implements SearchContract.View {
    private static final String TAG = "SearchActivity";

    @BindView(R2.id.iv_health_search_back)
    ImageView ivHealthSearchBack;
    @BindView(R2.id.tv_health_search_cancel)
    TextView tvHealthSearchCancel;
    @BindView(R2.id.et_health_search)
    EditText etHealthSearch;
    private SearchContract.Presenter mPresenter;
    public static final int TYPE_KNOLEDGE = 1;
    public static final int TYPE_EXPERT = 2;
    /**
     * Filled from the Intent extra of the same name. When the extra is missing it stays 0, which
     * takes the expert branch below.
     */
    @Autowired(name = "PARAM_HEALTH_SEARCH")
    public int type;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        initialize();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_search;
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
        initView();
    }

    private void initView() {
        etHealthSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other editor action falls straight
                // through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and keeps the screen open. For
                    // example, "  " trims to empty.
                    if (TextUtils.isEmpty(etHealthSearch.getText().toString().trim())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }
                    // Only type 1 goes to knowledge results. Type 2, 0 or any other value goes to
                    // expert search.
                    if (type == TYPE_KNOLEDGE) {
                        ModuleManager.getHealthApi().openHealthSearchResultActivity(etHealthSearch.getText().toString().trim());
                    } else {
                        ModuleManager.getHealthApi().openExperSearchActivity(etHealthSearch.getText().toString().trim());

                    }
                    // Closing after dispatch means that pressing back on the results returns to
                    // the caller rather than to this screen.
                    finish();
                }
                // Returns false on every path, so the editor's default action handling still runs.
                return false;
            }
        });
        // Opens the soft keyboard as soon as the screen is set up, so the user can type at once.
        KeyboardUtils.showSoftInput(this);
    }

    private void initPresenter() {
        this.mPresenter = new SearchPresenter(this);
        this.mPresenter.init();
    }

    @OnClick(R2.id.iv_health_search_back)
    public void onIvHealthSearchBackClicked() {
        finish();
    }

    @OnClick(R2.id.tv_health_search_cancel)
    public void onTvHealthSearchCancelClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the three view fields and hooks the two @OnClick
        // handlers through SearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
