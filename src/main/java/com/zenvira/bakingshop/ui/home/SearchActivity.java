/*
 * Search entry screen that keeps a keyword history in SPUtil under search_history as a JSON list
 * of strings. Submitting from the keyboard trims the text, saves it to the history and opens
 * SearchResultActivity; tapping a history tag opens results for that tag. loadSearchHistory
 * re-reads the stored JSON into historyLabelList, the same list the tag adapter displays. Every
 * save or clear ends by calling it, so the tags match storage. The delete button clears storage
 * after a confirmation dialog.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.listener.DialogListener;
import com.zenvira.bakingshop.ui.adapter.SearchLabelAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.util.DialogUtil;
import com.zenvira.bakingshop.util.SPUtil;
import com.zenvira.commonlib.widget.flowlayout.FlowLayout;
import com.zenvira.commonlib.widget.flowlayout.TagFlowLayout;

import app.common.base.util.KeyboardUtil;
import app.display.StringUtil;
import app.display.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.fl_label)
    public TagFlowLayout fl_label;

    /**
     * Backing list of the tag adapter. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the current entries.
     */
    public List<String> historyLabelList = new ArrayList<>();
    public SearchLabelAdapter labelAdapter;

    private void initLabelAdapter() {
        labelAdapter = new SearchLabelAdapter(mContext, historyLabelList);
        fl_label.setAdapter(labelAdapter);
        fl_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 点击搜索历史关键词进入搜索结果页
                SearchResultActivity.startSearchResultActivity(mContext, historyLabelList.get(position));
                return true;
            }
        });
    }


    public static void startSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        initLabelAdapter();
        // Makes the keyboard show a search action, which is the only actionId the listener below
        // responds to.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = et_search.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows a hint instead of searching.
                    if (StringUtil.isEmpty(searchKey)) {
                        ToastUtil.show(mContext, "请输入菜名或食材名称搜索");
                    } else {
                        KeyboardUtil.hideSoftInput(mContext);
                        // 保存搜索历史
                        saveSearchHistory(searchKey);
                        // 根据关键词进入搜索结果页
                        SearchResultActivity.startSearchResultActivity(mContext, searchKey);
                    }
                }
                // Returns false for every action, so the editor action is never reported as
                // consumed.
                return false;
            }
        });
    }


    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(2);
    }

    @Override
    public void loadNetworkData() {
        loadSearchHistory();
    }

    /**
     * 获取搜索历史关键词
     */
    private void loadSearchHistory() {
        // Reads the stored JSON with an empty-string default. Gson returns null for empty input,
        // which covers both a first launch and a cleared history.
        String search_history = (String) SPUtil.get(mContext, "search_history", "");
        List<String> searchHistoryList = new Gson().fromJson(search_history, new TypeToken<List<String>>() {
        }.getType());
        historyLabelList.clear();
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            historyLabelList.addAll(searchHistoryList);
        }
        // labelAdapter must already exist here, so initLabelAdapter has to run before any history
        // load.
        labelAdapter.notifyDataChanged();
    }

    /**
     * 保存搜索历史关键词
     */
    private void saveSearchHistory(String searchKey) {
        String search_history = (String) SPUtil.get(mContext, "search_history", "");
        List<String> searchHistoryList = new Gson().fromJson(search_history, new TypeToken<List<String>>() {
        }.getType());
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
        }
        // Matching is exact and case-sensitive on the trimmed key: saving "cake" twice writes
        // nothing the second time, while "Cake" would be a new entry.
        boolean isExist = searchHistoryList.contains(searchKey);
        if (isExist) {
            // 已存在该历史记录
            return;
        }
        // New keywords go to the end, so tags appear oldest first.
        searchHistoryList.add(searchKey);
        // 保存历史记录
        SPUtil.put(mContext, "search_history", new Gson().toJson(searchHistoryList));
        // 刷新历史标签
        loadSearchHistory();
    }

    @OnClick({R.id.btn_back, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                if (historyLabelList.isEmpty()) {
                    ToastUtil.show(mContext, "您还没有搜索历史");
                } else {
                    // History is cleared only after confirmation; cancelling does nothing.
                    DialogUtil.showConfirmDialog(mContext, "确认取消搜索历史吗？", new DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Writing an empty string instead of an empty JSON array works because
                            // loadSearchHistory treats the null parse result as no history.
                            SPUtil.put(mContext, "search_history", "");
                            // 刷新搜索历史
                            loadSearchHistory();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
