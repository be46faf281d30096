/*
 * Shows a two-pane catalogue: a vertical list of categories, and a three-column grid of the
 * selected category's dishes loaded page by page. loadNetworkData fetches the categories, and on
 * success the first one is checked and its first page of dishes is requested. Tapping an unchecked
 * category checks it, unchecks the rest, resets paging and fetches again, while tapping a dish
 * opens its detail page. category_id, pageNum and isHasMoreData are shared by the tab click, the
 * scroll listener and the dish callback. Together they gate further pages and drop replies for a
 * category that is no longer selected.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.adapter.BakingClassifyLeftAdapter;
import com.zenvira.bakingshop.ui.adapter.BakingClassifyRightAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.space.BakingClassifyDishesDec;
import com.zenvira.bakingshop.view.EmptyView;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;
import app.display.StringUtil;
import app.display.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 左边右边都可以滚动的分类上
 */
public class BakingClassifyActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView_tab)
    public RecyclerView mRecyclerView_tab;
    @BindView(R.id.mRecyclerView_content)
    public RecyclerView mRecyclerView_content;

    public BakingClassifyLeftAdapter mAdapter_tab;
    public BakingClassifyRightAdapter mAdapter_content;

    public List<CategoryEntity> mDataList_tab = new ArrayList<>();
    public List<DishesEntity> mDataList_content = new ArrayList<>();
    /**
     * The next page to request, counted from 1; it is reset to 1 on a category change and advanced
     * only when a reply is accepted.
     */
    public int pageNum = 1;
    /**
     * Starts false, so scrolling requests nothing until a first page of at least 10 dishes has
     * been accepted.
     */
    public boolean isHasMoreData = false;
    /**
     * The selected category; it stays empty until the categories load, and getDishesList refuses
     * to send a request while it is empty.
     */
    public String category_id = "";

    /**
     * This default title is used when no titleName extra is passed.
     */
    public String titleName = "烘焙分类";

    @Override
    public int getLayoutId() {
        return R.layout.activity_baking_classify;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTitleBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("titleName")) {
            // Only the title is read from the extras, and a key stored with a null value falls
            // back to the same default.
            titleName = bundle.getString("titleName", "烘焙分类");
        }
    }

    @Override
    public void initView() {
        setTitleAndBack(titleName, true);
        mRecyclerView_tab.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter_tab = new BakingClassifyLeftAdapter(mDataList_tab);
        mRecyclerView_tab.setAdapter(mAdapter_tab);
        mAdapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryEntity info = mDataList_tab.get(position);
                // Tapping the category that is already checked does nothing, so its dishes are not
                // reloaded.
                if (!info.isCheck()) {
                    info.setCheck(true);
                    category_id = info.getCategory_id();
                    // Resetting to 1 makes the reply clear the grid instead of appending the new
                    // category's dishes to the old ones.
                    pageNum = 1;
                    // Unchecking every other row leaves the tapped row as the only checked one
                    // before the list redraws.
                    for (int i = 0; i < mDataList_tab.size(); i++) {
                        if (i != position) {
                            mDataList_tab.get(i).setCheck(false);
                        }
                    }
                    mAdapter_tab.notifyDataSetChanged();
                    getDishesList();
                }
            }
        });

        // Dishes are laid out three to a row.
        mRecyclerView_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView_content.addItemDecoration(new BakingClassifyDishesDec(mContext));
        mAdapter_content = new BakingClassifyRightAdapter(mDataList_content);
        mAdapter_content.setEmptyView(new EmptyView(mContext));
        mRecyclerView_content.setAdapter(mAdapter_content);
        mAdapter_content.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on this same list, so the click position indexes it
                // directly.
                DishesEntity info = mDataList_content.get(position);
                DishesDetailActivity.startDishesDetailActivity(mContext, info.getDishes_id());
            }
        });
        mRecyclerView_content.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                // Only a reply of 10 or more dishes opens this gate again; after a 7-dish page,
                // for example, scrolling to the end requests nothing more.
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getDishesList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        getDishesCategory();
    }

    @OnClick({R.id.btn_search})
    public void onClick() {
        SearchActivity.startSearchActivity(mContext);
    }

    private void getDishesCategory() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesCategory, ReqParams.getDishesCategory("1"), CategoryEntity.class, new ReqListener<CategoryEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse error) {
                showErrorView();
            }

            @Override
            public void onComplete(CategoryEntity entity) {
                // With categories, showContentView waits for the dishes. A null or empty category
                // list requests no dishes, so the content (its empty view) is shown at once, and a
                // null one leaves the tabs unchanged.
                if (entity.getData() == null || entity.getData().isEmpty()) {
                    showContentView();
                }
                if (entity.getData() != null) {
                    mDataList_tab.clear();
                    mDataList_tab.addAll(entity.getData());
                    // The first category is checked before notifyDataSetChanged below, so the tab
                    // list draws it as selected in the same refresh.
                    if (mDataList_tab.size() > 0) {
                        mDataList_tab.get(0).setCheck(true);
                        category_id = mDataList_tab.get(0).getCategory_id();
                        pageNum = 1;
                        getDishesList();
                    }
                    mAdapter_tab.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 消息通知打开烘焙分类页面
     */
    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, BakingClassifyActivity.class);
        // Same flags as the article page: the page can start from a non-activity context, and an
        // existing instance is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开烘焙分类页面
     */
    public static void startBakingClassifyActivity(Context context, String titleName) {
        Intent intent = new Intent(context, BakingClassifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    private void getDishesList() {
        // With no category selected, a toast is shown and no request is made, so the page state
        // stays as it was.
        if (StringUtil.isEmpty(category_id)) {
            ToastUtil.show(mContext, "category_id为空");
            return;
        }
        // This captures the category as it was when the request was sent, so the callback can
        // compare it with the category selected when the reply arrives.
        final String requestCategoryId = category_id;
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesList, ReqParams.getDishesList(category_id, "", pageNum), DishesEntity.class, new ReqListener<DishesEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse error) {
                showErrorView();
            }

            @Override
            public void onComplete(DishesEntity entity) {
                showContentView();
                DishesEntity info = entity.getData();
                // A reply for a category the user has left is dropped, so it neither replaces nor
                // joins the new category's dishes.
                if (info != null && info.getList() != null && requestCategoryId.equals(category_id)) {
                    // pageNum still holds the page that was requested, so a page-1 reply replaces
                    // the grid and later pages append to it.
                    if (pageNum == 1) {
                        mDataList_content.clear();
                    }
                    mDataList_content.addAll(info.getList());
                    // A reply of 10 or more counts as a full page and allows another request; for
                    // example, 10 dishes sets this to true and 9 sets it to false, which ends
                    // paging for this category.
                    isHasMoreData = info.getList().size() >= 10;
                    // Advanced only for accepted replies, so a dropped reply for an old category
                    // does not make the new category skip a page.
                    pageNum++;
                    mAdapter_content.notifyDataSetChanged();
                }
            }
        });
    }

}
