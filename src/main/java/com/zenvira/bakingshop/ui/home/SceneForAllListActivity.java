/*
 * Shows a three-column grid of scenes loaded from the server one page at a time. Tapping a scene
 * opens its dish list, and the title bar's right icon opens search. initData reads an optional
 * title from the intent extras before initView shows it. loadNetworkData restarts at page 1.
 * getAllScene posts the current pageNum, then replaces the list on page 1 or appends to it on
 * later pages, and advances pageNum. The scroll listener asks for another page only while
 * isHasMoreData is true, which a response sets when it brought at least 10 items.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.SceneEntity;
import com.zenvira.bakingshop.ui.adapter.SceneForAllListAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.ui.space.SceneForAllListDecoration;
import com.zenvira.bakingshop.view.EmptyView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.core.listener.LoadMoreScrollListener;

import app.common.api.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 经典搭配全部
 */
public class SceneForAllListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public SceneForAllListAdapter mAdapter;
    public List<SceneEntity> mDataList = new ArrayList<>();
    /**
     * Page number of the next request. It starts at 1 and grows by one after each response that
     * carries a list.
     */
    public int pageNum = 1;
    /**
     * Starts false, so scrolling loads nothing until the first page response sets it.
     */
    public boolean isHasMoreData = false;

    /**
     * 从通知栏启动
     *
     * @param context
     * @param titleName
     */
    public static void startActivityForNotification(Context context, String titleName) {
        Intent intent = new Intent(context, SceneForAllListActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen. CLEAR_TOP closes any
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void startSceneForAllListActivity(Context context, String titleName) {
        Intent intent = new Intent(context, SceneForAllListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Used as the title when the extras are missing or lack the key.
     */
    public String titleName = "经典搭配";

    @Override
    public void setTitleTypeAndPageHelper() {
        setTitleBarType(1);
        setHasPageHelper(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_for_all_list;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("titleName")) {
                // containsKey already matched, so the default here only covers a key stored with a
                // null value.
                titleName = bundle.getString("titleName", "经典搭配");
            }
        }
    }

    @Override
    public void initView() {
        setTitleAndRightImage(titleName, R.mipmap.ic_main_search, true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new SceneForAllListDecoration(mContext));
        // The adapter holds mDataList itself, so later clear and addAll calls followed by
        // notifyDataSetChanged are what it displays.
        mAdapter = new SceneForAllListAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, the same list the adapter shows.
                SceneEntity sceneEntity = mDataList.get(position);
                SceneDishesListActivity.startSceneDishesListActivity(mContext, sceneEntity.getScene_title(), sceneEntity.getScene_id());
            }
        });

        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getAllScene();
                }
            }
        }));
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        SearchActivity.startSearchActivity(mContext);
    }

    @Override
    public void loadNetworkData() {
        // Resetting to 1 makes the next response replace the list rather than append to it.
        pageNum = 1;
        getAllScene();
    }

    /**
     * 查询所有场景
     */
    private void getAllScene() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getAllScenes, ReqParams.getAllScenes(pageNum),
                SceneEntity.class, new ReqListener<SceneEntity>() {
                    @Override
                    public void onComplete(SceneEntity entity) {
                        showContentView();
                        SceneEntity data = entity.getData();
                        // With null data or a null list nothing changes, not even pageNum or
                        // isHasMoreData. After a load-more call, paging then stays closed.
                        if (null != data && null != data.getList()) {
                            // pageNum still holds the page just requested, because it is
                            // incremented only after this check.
                            if (pageNum == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(data.getList());
                            // A full page keeps paging open. For example, 10 items give true and 7
                            // give false, which stops further requests.
                            isHasMoreData = data.getList().size() >= 10;
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // If this call came from scrolling, isHasMoreData stays false, so further
                        // scrolling does not retry the page.
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

}
