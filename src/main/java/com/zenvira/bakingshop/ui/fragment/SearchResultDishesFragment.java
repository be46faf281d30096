/*
 * Shows a paged list of dishes for a search key and opens a dish's detail screen when a row is
 * tapped. loadNetworkData starts again from page 1, while the scroll listener fetches the
 * following page only when the last response was full. The getDishesList callback owns the list
 * updates: page 1 replaces the rows, later pages append, and pageNum moves on after each usable
 * response.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zenvira.bakingshop.ui.adapter.DishesListAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.view.EmptyView;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultDishesFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public DishesListAdapter mAdapter;
    /**
     * The adapter is built on this very instance, so it is only cleared and extended, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    public List<DishesEntity> mDataList = new ArrayList<>();

    /**
     * One-based page counter, read by the request and advanced in onComplete.
     */
    public int pageNum = 1;
    /**
     * Starts false, so no scroll can page before the first response arrives.
     */
    public boolean isHasMoreData = false;

    public static SearchResultDishesFragment getInstance(String searchKey) {
        SearchResultDishesFragment fragment = new SearchResultDishesFragment();
        fragment.searchKey = searchKey;
        return fragment;
    }

    public String searchKey = "";
    @Override
    public int setContentView() {
        return R.layout.fragment_search_result;
    }
    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }
    @Override
    public void initView() {
        // Has to run before mRecyclerView is used below, since the binding is what assigns it.
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DishesListAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter position as an index into mDataList, the list passed to the
                // adapter.
                DishesEntity entity = mDataList.get(position);
                DishesDetailActivity.startDishesDetailActivity(mContext, entity.getDishes_id());
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData){
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getDishesList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Resetting to 1 makes onComplete clear the old rows instead of appending to them.
        pageNum = 1;
        getDishesList();
    }

    private void getDishesList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesList, ReqParams.getDishesList("", searchKey, pageNum), DishesEntity.class, new ReqListener<DishesEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(DishesEntity response) {
                showContentView();
                DishesEntity data = response.getData();
                // If data or its list is null, nothing changes. After a load-more call
                // isHasMoreData then stays false, so no further page is requested until
                // loadNetworkData runs.
                if (data != null && data.getList() != null){
                    if (pageNum == 1){
                        mDataList.clear();
                    }
                    mDataList.addAll(data.getList());
                    // Threshold of 10: a page of 12 keeps paging open, while a page of 9 closes it
                    // for this search.
                    isHasMoreData = data.getList().size() >= 10;
                    pageNum++;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
