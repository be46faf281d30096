/*
 * Shows a paged list of IP videos for one ip_type and loads further pages as the list is scrolled.
 * loadNetworkData resets pageNum to 1 and fetches the first page; the scroll listener fetches the
 * next page only while isHasMoreData is set. Each successful page is appended to mDataList and
 * advances pageNum, and its size decides whether another page is requested. Tapping a row opens
 * the video detail screen with that row's series and course ids.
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
import java.util.Map;

/**
 * IP视频 fragment
 */
public class IPVideoFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public static IPVideoFragment getInstance(String ip_type) {
        IPVideoFragment fragment = new IPVideoFragment();
        fragment.ip_type = ip_type;
        return fragment;
    }

    /**
     * Set by getInstance and sent with every page request.
     */
    public String ip_type = "";

    public IPVideoAdapter mAdapter;
    public List<IpVideoEntity> mDataList = new ArrayList<>();

    /**
     * Page to request next; a reply that arrives while it is 1 replaces the list instead of
     * extending it.
     */
    public int pageNum = 1;
    /**
     * Starts false, so no scroll load can happen before the first page arrives and sets it.
     */
    public boolean isHasMoreData = false;

    @Override
    public int setContentView() {
        return R.layout.fragment_ip_video;
    }

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mAdapter = new IPVideoAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IpVideoEntity entity = mDataList.get(position);

                IPVideoDetailActivity.startIPVideoDetailActivity(mContext, entity.getSeries_name(), entity.getSeries_id(), entity.getCourse_id());
            }
        });

        // LoadMoreScrollListener calls loadNextPageData as the list is scrolled; the guard below
        // lets only one page request through until a reply reopens it.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getIpCourseList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Resetting pageNum makes the reply clear the old rows; isHasMoreData keeps its value
        // until that reply arrives.
        pageNum = 1;
        getIpCourseList();
    }

    private void getIpCourseList() {
        Map<String, String> params = ReqParams.getIpCourseList(ip_type, pageNum);
        ReqManager.getInstance().postData(mContext, ReqMethod.getIpCourseList, params, IpVideoEntity.class, new ReqListener<IpVideoEntity>() {

            // When a scroll-triggered request fails, isHasMoreData is still false from the guard,
            // so scrolling stops requesting pages until loadNetworkData starts again from page 1.
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(IpVideoEntity result) {
                showContentView();

                IpVideoEntity video = result.getData();

                // A null body or a null list leaves pageNum and isHasMoreData unchanged.
                if (video != null) {
                    if (video.getList() != null) {
                        if (pageNum == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(video.getList());

                        // A page of 10 or more rows keeps paging open. Example: page 1 returns 10
                        // rows, pageNum becomes 2 and the next scroll asks for page 2; if that
                        // page returns 4 rows, paging stops.
                        isHasMoreData = video.getList().size() >= 10;
                        pageNum++;

                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
