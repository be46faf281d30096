/*
 * Shows a paged vertical list of articles, and tapping one opens ArticleDetailActivity with that
 * article's title and id. loadNetworkData resets pageNum to 1 and fetches the first page, and the
 * scroll listener asks for further pages only while isHasMoreData is set. Each reply replaces the
 * list when it is page 1 and appends to it otherwise, then sets isHasMoreData from the page's size
 * and advances pageNum. The two static starters pass the page title as an extra, and the
 * notification one also sets new-task flags.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.ArticleEntity;
import com.zenvira.bakingshop.ui.adapter.BakingTreasureAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.view.EmptyView;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 烘焙宝典
 */
public class BakingTreasureActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public List<ArticleEntity> mDataList = new ArrayList<>();
    public BakingTreasureAdapter mAdapter;
    /**
     * The next page to request, counted from 1; it is advanced only after a reply has updated the
     * list.
     */
    public int pageNum = 1;
    /**
     * Starts false, so no scroll request can go out before the first page has replied.
     */
    public boolean isHasMoreData = false;

    public String titleName = "烘焙宝典";

    @Override
    public int getLayoutId() {
        return R.layout.activity_baking_treasure;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setTitleBarType(1);
        setHasPageHelper(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("titleName")) {
            titleName = bundle.getString("titleName", "烘焙宝典");
        }
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BakingTreasureAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleEntity info = mDataList.get(position);
                // The title is passed for the detail page's title bar, and the id for its fetch
                // request.
                ArticleDetailActivity.startArticleDetailActivity(mContext, info.getTitle(), info.getArticle_id());
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                // Only a reply of 10 or more articles opens this gate again; for example, 12
                // articles on page 2 allows page 3, while 4 stops paging.
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getAllArticles();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Resetting here means each call to loadNetworkData replaces the list instead of appending
        // to it.
        pageNum = 1;
        getAllArticles();
    }

    private void getAllArticles() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getAllArticles, ReqParams.getAllArticles("", pageNum), ArticleEntity.class, new ReqListener<ArticleEntity>() {

            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse error) {
                showErrorView();
            }

            @Override
            public void onComplete(ArticleEntity entity) {
                // The content view is shown even when getData is null, in which case the list and
                // paging state stay unchanged.
                showContentView();
                ArticleEntity info = entity.getData();
                if (info != null && info.getList() != null) {
                    // pageNum is still the requested page at this point, because it is incremented
                    // only after the list has been updated below.
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(info.getList());
                    // A page of at least 10 articles counts as full: for example, 10 allows
                    // another request and 9 ends paging.
                    isHasMoreData = info.getList().size() >= 10;
                    pageNum++;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 消息通知打开烘焙宝典页面
     */
    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, BakingTreasureActivity.class);
        // NEW_TASK allows a start from a non-activity context, and CLEAR_TOP reuses an instance
        // already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开烘焙宝典页面
     */
    public static void startBakingTreasureActivity(Context context, String titleName) {
        // No flags are set, so the caller's context must be able to start an activity without a
        // new task.
        Intent intent = new Intent(context, BakingTreasureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
