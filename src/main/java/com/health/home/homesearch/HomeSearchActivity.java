/*
 * Search screen: it shows the keyboard, prefills any passed keyword, lists recent searches stored
 * in SPUtils under one key, and asks the presenter for pages of hot words. Submitting from the
 * keyboard, or tapping a history or hot label, opens the search result page through ModuleManager
 * and closes this screen. Typed searches and hot-label taps are prepended to the stored history
 * string; history taps are not re-saved. History is held in two forms: hisStr, the joined string
 * that is stored, and hisList, the labels read once at startup.
 */
package com.health.home.homesearch;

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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.home.R;
import com.health.home.data.remote.entity.SearchEntity;
import com.pridenia.ModuleManager;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.menu.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页面
 */
@Route(path = "/home/homeSearchPage", name = "搜索页面")
public class HomeSearchActivity extends BaseActivity implements HomeSearchContract.View {
    private static final String TAG = "HomeSearchActivity";
    /**
     * History entries are stored as one string joined with "#&#", so a term that itself contains
     * "#&#" comes back as several entries.
     */
    private static final String SPKEY_HISTTORY = "hisSearch"; //搜索数据本地缓存的key

    @BindView(R.id.edit_search_name)
    EditText mEditSearchName; //搜索栏
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.lv_his_label)
    LabelsView mLvHisLabel; //历史搜索
    @BindView(R.id.lv_search_label)
    LabelsView mLvSearchLabel; //搜索标签
    private HomeSearchContract.Presenter mPresenter;
    private List<String> hisList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();
    /**
     * Mirror of the stored history string. saveSP prepends to it and onMIvDelClicked resets it to
     * empty.
     */
    String hisStr = "";
    /**
     * The hot-word page to request next. It starts at 1 and is set to 0 when a page comes back
     * empty, so the following "replace" click asks for page 1 again.
     */
    private int pageNo = 1;
    @Autowired(name = "keyword")
    public String keyWord; //搜索关键字

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_homesearch;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // The presenter must exist before getHotSearch is called at the end of this method.
        initialize();
        //显示键盘
        KeyboardUtils.showSoftInput(mEditSearchName);

        if (!TextUtils.isEmpty(keyWord)) {
            //如果存在搜索词，显示
            mEditSearchName.setText(keyWord);
            mEditSearchName.setSelection(keyWord.length());
        }
        //获取历史搜索记录
        hisStr = SPUtils.getInstance().getString(SPKEY_HISTTORY);
        if (!TextUtils.isEmpty(hisStr)) {
            // Example: "food#&#hotpot" splits into two labels, newest first, because saveSP
            // prepends.
            String[] stringArray = hisStr.split("#&#");
            hisList.addAll(Arrays.asList(stringArray));
            mLvHisLabel.setLabels(hisList);
        }
        //搜索栏输入框监听
        mEditSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty or blank query shows a
                // toast and leaves the screen open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEditSearchName.getText().toString().trim())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }
                    //携带搜索栏文字跳转到搜索详情页面
                    saveSP(mEditSearchName.getText().toString().trim());
                    ModuleManager.getHomeApi().openSearchResultPageActivity(mEditSearchName.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(mEditSearchName);
                    finish();
                }
                // Returning false marks the action as not consumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        //点击历史搜索的推荐词，携带点击的推荐词进行搜索
        mLvHisLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Uses the list loaded at startup, so positions match the labels shown. The tapped
                // term is not moved to the front of the history.
                ModuleManager.getHomeApi().openSearchResultPageActivity(hisList.get(position));
                KeyboardUtils.hideSoftInput(mEditSearchName);
                finish();
            }
        });
        //点击搜索的推荐词，携带点击的推荐词进行搜索
        mLvSearchLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                ModuleManager.getHomeApi().openSearchResultPageActivity(hotList.get(position));
                KeyboardUtils.hideSoftInput(mEditSearchName);
                saveSP(hotList.get(position)); //点击后加入本地缓存
                finish();
            }
        });

        //热门搜索词条数据
        mPresenter.getHotSearch(pageNo);
    }

    /**
     * 加入本地缓存保存历史搜索,数据结构为 美食#&#火锅#&#健身...
     */
    private void saveSP(String hisStr) {
        // The parameter hisStr shadows the field; this.hisStr is the stored string. Example: with
        // stored "a#&#b#&#c#&#d#&#e#&#f" and new term "g", the join gives seven entries starting
        // with "g". Only indices 0 to 5 are kept, giving "g#&#a#&#b#&#c#&#d#&#e". Duplicates are
        // not removed. hisList and its labels are left as they are, so the new order shows the
        // next time the screen opens.
        if (!TextUtils.isEmpty(this.hisStr)) {
            this.hisStr = hisStr + "#&#" + this.hisStr; //连接历史搜索词条
            String[] s = this.hisStr.split("#&#");
            if (s.length > 6) { //只保留最新的6条历史搜索
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length; i++) {
                    if (i == 0) {
                        sb.append(s[0]);
                    } else if (i < 6) {
                        sb.append("#&#");
                        sb.append(s[i]);
                    }
                }
                this.hisStr = sb.toString();
            }
        } else {
            // With no stored history, the term becomes the whole string, with no separator.
            this.hisStr = hisStr;
        }
        SPUtils.getInstance().put(SPKEY_HISTTORY,this.hisStr);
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
        mPresenter = new HomeSearchPresenter(this);
        mPresenter.init();
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }

    /**
     * 取消按钮
     */
    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        KeyboardUtils.hideSoftInput(mEditSearchName);
        finish();
    }

    /**
     * 历史搜索清空按钮
     */
    @OnClick(R.id.iv_del)
    public void onMIvDelClicked() {
        // Clears storage, the shown labels and the in-memory string together, so a later saveSP
        // starts a fresh history.
        SPUtils.getInstance().put(SPKEY_HISTTORY,"");
        hisList.clear();
        hisStr = "";
        mLvHisLabel.setLabels(hisList);
    }

    /**
     * 换一批按钮
     */
    @OnClick(R.id.tv_replace)
    public void onMTvReplaceClicked() {
        // The reply arrives in getHotSearchSuc and replaces the hot words shown.
        pageNo = pageNo + 1;
        mPresenter.getHotSearch(pageNo);
    }

    @Override
    public void getHotSearchSuc(List<SearchEntity> list) {
        // A non-empty page replaces the hot words. An empty or null page keeps the previous labels
        // and rewinds pageNo, so the next request restarts from page 1.
        if (list != null && list.size() > 0) {
            hotList.clear();
            for (SearchEntity searchEntity : list) {
                hotList.add(searchEntity.hot_word);
            }
        } else {
            pageNo =0; //已经遍历所有页码
        }
        mLvSearchLabel.setLabels(hotList);
    }
}
