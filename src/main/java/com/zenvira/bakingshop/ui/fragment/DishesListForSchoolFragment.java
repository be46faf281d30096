/*
 * Shows one category's dishes in a two-column grid with pull-to-refresh and paging on scroll; a
 * tap opens the dish detail. loadNetworkData resets to page 1. getDishesList sends the current
 * pageNum, then on success clears the list for page 1, appends the page, sets isHasMoreData from
 * the page size and advances pageNum. mDataList is shared with the adapter, so every change to it
 * is followed by notifyDataSetChanged. The scroll listener and the refresh listener are the two
 * other ways into the same request.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.ui.adapter.DishesListForSchoolAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.ui.space.BakingSchoolDec;
import com.zenvira.bakingshop.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of the baking school: the category's dishes in a two-column grid.
 */
public class DishesListForSchoolFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public static DishesListForSchoolFragment getInstance(String category_id) {
        DishesListForSchoolFragment fragment = new DishesListForSchoolFragment();
        fragment.category_id = category_id;
        return fragment;
    }

    /**
     * Filter sent with every list request; it stays empty unless set through getInstance.
     */
    public String category_id = "";

    public DishesListForSchoolAdapter mAdapter;
    public List<DishesEntity> mDataList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; it only advances after a page arrives.
     */
    public int pageNum = 1;
    public boolean isHasMoreData = false;

    @Override
    public int setContentView() {
        return R.layout.fragment_dishes_list_for_school;
    }

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new BakingSchoolDec(mContext));
        // The adapter holds mDataList itself, so the clear and addAll in getDishesList change what
        // it shows; the empty view appears while that list has no items.
        mAdapter = new DishesListForSchoolAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, which matches the grid because the adapter
                // draws that same list.
                DishesDetailActivity.startDishesDetailActivity(mContext, mDataList.get(position).getDishes_id());
            }
        });

        // More pages load on scroll only while the last page came back full.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getDishesList();
                }
            }
        }));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNetworkData();
            }
        });
    }

    @Override
    public void loadNetworkData() {
        // Page 1 replaces the list instead of appending to it.
        pageNum = 1;
        getDishesList();
    }

    private void getDishesList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesList, ReqParams.getDishesList(category_id, "", pageNum), DishesEntity.class, new ReqListener<DishesEntity>() {
            @Override
            public void noNetwork() {
                // Each answer ends the pull-to-refresh animation after a 1000 ms delay, whichever
                // way the request went.
                refreshLayout.finishRefresh(1000);
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                refreshLayout.finishRefresh(1000);
                showErrorView();
            }

            @Override
            public void onComplete(DishesEntity result) {
                refreshLayout.finishRefresh(1000);
                showContentView();
                DishesEntity data = result.getData();
                // A missing data or list leaves the shown dishes and pageNum as they were.
                if (data != null && data.getList() != null) {
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data.getList());
                    // A full page is ten or more items. Page 1 with 10 dishes sets it true and
                    // pageNum to 2, so the next scroll to the end asks for page 2. A page 2 of 4
                    // dishes sets it false and pageNum to 3, and only a refresh starts paging
                    // again.
                    isHasMoreData = data.getList().size() >= 10;
                    pageNum++;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
