/*
 * Lists video series found for a search key, page by page, and opens the video detail screen for a
 * tapped row. A refresh through loadNetworkData requests page 1. The end-of-list scroll listener
 * requests the next page only while isHasMoreData is set, and clears the flag first so the page is
 * asked for once. The searchIp callback merges each response into mDataList, advances pageNum and
 * reopens paging only after a full page.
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
import com.zenvira.bakingshop.entity.IpVideoEntity;
import com.zenvira.bakingshop.ui.adapter.IPVideoAdapter;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.ui.home.IPVideoDetailActivity;
import com.zenvira.bakingshop.view.EmptyView;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultIPVideoFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public IPVideoAdapter mAdapter;
    /**
     * Backs the adapter directly. onComplete mutates it in place and then calls
     * notifyDataSetChanged.
     */
    public List<IpVideoEntity> mDataList = new ArrayList<>();

    public int pageNum = 1;
    /**
     * Guards the scroll listener; true only after a response of at least 10 rows.
     */
    public boolean isHasMoreData =false;

    public static SearchResultIPVideoFragment getInstance(String searchKey) {
        SearchResultIPVideoFragment fragment = new SearchResultIPVideoFragment();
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
        // Binding first fills mRecyclerView, which every following line relies on.
        ButterKnife.bind(this, getContentView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IPVideoAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IpVideoEntity ipVideoEntity = mDataList.get(position);
                // The detail screen receives the series name, series id and course id of the
                // tapped row.
                IPVideoDetailActivity.startIPVideoDetailActivity(mContext, ipVideoEntity.getSeries_name(), ipVideoEntity.getSeries_id(), ipVideoEntity.getCourse_id());
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData){
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    searchIp();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Page 1 tells onComplete to discard previous results.
        pageNum = 1;
        searchIp();
    }

    private void searchIp() {
        ReqManager.getInstance().postData(mContext, ReqMethod.searchIp, ReqParams.searchIp(searchKey, pageNum), IpVideoEntity.class, new ReqListener<IpVideoEntity>() {
            @Override
            public void noNetwork() {
                // The error views come from BaseFragment's page helper, switched on in initData.
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(IpVideoEntity response) {
                showContentView();
                IpVideoEntity data = response.getData();
                if (data!=null && data.getList() != null){
                    // Checked before pageNum++, so it still refers to the page this response
                    // answers.
                    if (pageNum == 1){
                        mDataList.clear();
                    }
                    mDataList.addAll(data.getList());
                    // With 10 rows, pageNum goes from 1 to 2 and scrolling may load again; with 3
                    // rows on page 2, pageNum becomes 3 and paging stops.
                    isHasMoreData = data.getList().size() >= 10;
                    pageNum ++;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
