/*
 * A search input screen reached through the /news/search route. It opens with the soft keyboard up
 * and pre-fills the box with any keyword passed in. On the keyboard's search action it hands the
 * trimmed text to the result page and closes itself. The back and cancel buttons hide the keyboard
 * and close the screen. A SearchPresenter is created when the view is built and destroyed with the
 * activity, but its init and destroy bodies are empty.
 */
package com.health.news.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.news.R;
import com.health.news.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;

@Route(name = "搜索页面", path = "/news/search")
public class SearchActivity extends BaseActivity implements SearchContract.View {


    private static final String TAG = SearchActivity.class.getSimpleName();
    private SearchContract.Presenter mPresenter;

    @BindView(R2.id.edit_search_name)
    EditText mEditSearchName;
    @BindView(R2.id.ll_search)
    LinearLayout mLlSearch;

    /**
     * The ARouter injector fills this from the "keyword" Intent extra before onViewCreated reads
     * it, and it may be null.
     */
    @Autowired(name = "keyword")
    public String keyWord;

    @Override
    protected int getContentViewId() {
        return R.layout.news_activity_search;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();

        KeyboardUtils.showSoftInput(mEditSearchName);
        // A null or empty keyWord leaves the box blank. Otherwise the cursor goes after the last
        // character, so "flu" puts it at 3.
        if (!TextUtils.isEmpty(keyWord)) {
            mEditSearchName.setText(keyWord);
            mEditSearchName.setSelection(keyWord.length());
        }

        mEditSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input counts as empty, so "   " shows the toast and the page
                    // stays open.
                    if (TextUtils.isEmpty(mEditSearchName.getText().toString().trim())){
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }

                    // The trimmed text is sent, so "  cold " searches for "cold". The keyboard is
                    // hidden before finish() closes this page.
                    ModuleManager.getNewApi().openSearchResultPageActivity(mEditSearchName.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(mEditSearchName);
                    finish();
                    return false;
                }
                return false;
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null only if the activity is destroyed before onViewCreated ran.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new SearchPresenter(this);
        mPresenter.init();
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }
}
