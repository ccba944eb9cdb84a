/*
 * Lets the user type a search term and hands it to the search-result screen. On start it shows the
 * keyboard and prefills any routed keyword with the cursor at its end. The keyboard's search
 * action with non-blank text opens the results for the trimmed text, hides the keyboard and closes
 * this screen. Blank text shows a short toast instead. Back and cancel both hide the keyboard and
 * close.
 */
package com.health.shop.search.search;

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
import com.health.shop.R;
import com.health.shop.R2;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;

@Route(path = "/shop/search",name = "搜索页面")
public class SearchActivity extends BaseActivity implements SearchContract.View{
    private static final String TAG = "SearchActivity";
    private SearchContract.Presenter mPresenter;
    @BindView(R2.id.edit_search_name)
    EditText mEditSearchName;
    @Autowired(name = "keyword")
    public String keyWord;
    @BindView(R2.id.ll_search)
    LinearLayout mLlSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.shop_activity_search;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initialize();
        KeyboardUtils.showSoftInput(mEditSearchName);
        // TextUtils.isEmpty is true for both null and "", so a launch without a keyword leaves the
        // field blank.
        if(!TextUtils.isEmpty(keyWord)){
            mEditSearchName.setText(keyWord);
            // Puts the cursor after the last character so typing appends; for "milk" the selection
            // is set to 4.
            mEditSearchName.setSelection(keyWord.length());
        }
        mEditSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    // This local shadows the keyWord field, which keeps its routed value. Trimming
                    // means input of only spaces counts as empty and leads to the toast.
                    String keyWord = mEditSearchName.getText().toString().trim();
                    if(!TextUtils.isEmpty(keyWord)) {
                        // The text is read and trimmed again, giving the same string as the local
                        // checked above.
                        ModuleManager.getShopApi().openSearchResultPageActivity(mEditSearchName.getText().toString().trim());
                        KeyboardUtils.hideSoftInput(mEditSearchName);
                        finish();
                    }else{
                        ToastUtils.showShort("请输入搜索内容");
                    }
                }
                // Returning false even after handling the search action tells the editor the event
                // was not consumed, so its default action processing still runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
          if(mPresenter!=null){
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
        // The keyboard was shown explicitly in onViewCreated, so it is hidden explicitly before
        // leaving.
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }
}
