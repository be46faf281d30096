/*
 * Lists the dishes for one scene below a header that shows the scene's image, description and dish
 * count. initData reads the title and scene_id from the Intent, and initView builds the header,
 * the list and two scroll listeners: one fades the title bar from transparent to white as the list
 * scrolls, and one asks for the next page near the end. loadNetworkData sends the scene-detail
 * request, which only fills the header, and the first dishes request, which drives the content,
 * error and no-network views. pageNum and isHasMoreData are shared between the dishes request and
 * the load-more listener.
 */
package com.zenvira.bakingshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.DishesEntity;
import com.zenvira.bakingshop.entity.SceneEntity;
import com.zenvira.bakingshop.ui.adapter.DishesListAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.view.EmptyView;
import com.zenvira.commonlib.widget.RecyclerViewForHead;

import app.common.api.ApiResponse;
import app.common.util.ImageLoader;
import app.common.core.listener.LoadMoreScrollListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDishesListActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    public RecyclerViewForHead mRecyclerView;

    /**
     * Backs the adapter; page 1 replaces its contents and later pages append to it.
     */
    public List<DishesEntity> mDataList = new ArrayList<>();
    public DishesListAdapter mAdapter;

    public ImageView iv_scene_img;
    public TextView tv_scene_desc, tv_dishes_num;

    /**
     * The next page to request; loadNetworkData resets it to 1 and each successful page adds one.
     */
    public int pageNum = 1;
    /**
     * Becomes true only after a page returns at least 10 items, and starts false so scrolling
     * before the first page arrives requests nothing.
     */
    public boolean isHasMoreData = false;

    public String scene_id = "";
    public String titleName = "";


    public static void startSceneDishesListActivity(Context context, String titleName, String scene_id) {
        Intent intent = new Intent(context, SceneDishesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("scene_id", scene_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets this start from a non-activity context, and CLEAR_TOP clears any activities
     * above an existing instance in the task.
     */
    public static void startActivityForNotification(Context context, String titleName, String scene_id) {
        Intent intent = new Intent(context, SceneDishesListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("scene_id", scene_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_dishes_list;
    }


    @Override
    public void setTitleTypeAndPageHelper() {
        setTitleBarType(0);
        setHasPageHelper(true);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present, or title and scene_id stay empty.
        if (null != bundle && bundle.containsKey("titleName") && bundle.containsKey("scene_id")) {
            titleName = bundle.getString("titleName", "");
            scene_id = bundle.getString("scene_id", "");
        }
    }

    @Override
    public void initView() {
        // Starts in the transparent state with a white icon and title, the same as the alpha-0
        // branch of the scroll listener.
        setTitleAndBack(titleName, true);
        iv_back.setBackgroundResource(R.mipmap.ic_back_white);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.white_color));
        llyt_title_bar.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
        tv_title_line.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));

        // Inflated without a parent and added as the adapter header; these fields are filled later
        // by getSceneDetail.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_scene_dishes_list_head, null, false);
        iv_scene_img = view.findViewById(R.id.iv_scene_img);
        tv_scene_desc = view.findViewById(R.id.tv_scene_desc);
        tv_dishes_num = view.findViewById(R.id.tv_dishes_num);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DishesListAdapter(mDataList);
        mAdapter.addHeaderView(view);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DishesEntity dishesEntity = mDataList.get(position);
                DishesDetailActivity.startDishesDetailActivity(mContext, dishesEntity.getDishes_id());
            }
        });
        mRecyclerView.setOnScrollForHeadListener(new RecyclerViewForHead.ScrollForHeadListener() {
            @Override
            public void onScroll(float alpha) {
                // The scroll fraction is scaled to 0–255. For example, 0.5 gives 127, a
                // half-transparent white bar that keeps the white icon and title; 1.0 or more
                // switches to the dark icon and an opaque white bar, and 0 goes back to fully
                // transparent.
                int alphaPos = (int) (alpha * 255);
                if (alphaPos >= 255) {//完全显示
                    iv_back.setBackgroundResource(R.mipmap.ic_back);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.black_color_1));
                    llyt_title_bar.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
                    tv_title_line.setBackgroundColor(mContext.getResources().getColor(R.color.gray_color_title_line));
                } else if (alphaPos == 0) {//不显示
                    iv_back.setBackgroundResource(R.mipmap.ic_back_white);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.white_color));
                    llyt_title_bar.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
                    tv_title_line.setBackgroundColor(mContext.getResources().getColor(R.color.color_transparent));
                } else {
                    iv_back.setBackgroundResource(R.mipmap.ic_back_white);
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.white_color));
                    llyt_title_bar.setBackgroundColor(Color.argb(alphaPos, 255, 255, 255));
                    tv_title_line.setBackgroundColor(Color.argb(alphaPos, 248, 248, 248));
                }
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                if (isHasMoreData) {
                    // Closed until this page arrives, so a second scroll does not ask for it again.
                    isHasMoreData = false;
                    getSceneDishes();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // The two requests run independently, so either response can arrive first.
        getSceneDetail();

        // Resets paging so a reload replaces the list instead of appending to it.
        pageNum = 1;
        getSceneDishes();
    }

    /**
     * 获取场景详情
     */
    private void getSceneDetail() {
        Map<String, String> queryMap = ReqParams.getSceneDetail(scene_id);
        ReqManager.getInstance().postData(mContext, ReqMethod.getSceneDetail, queryMap, SceneEntity.class, new ReqListener<SceneEntity>() {
            @Override
            public void onComplete(SceneEntity sceneEntity) {
                // Only success is handled; the empty failure callbacks leave the header as it was
                // inflated, while the page state comes from getSceneDishes.
                SceneEntity entity = sceneEntity.getData();
                if (null != entity) {
                    ImageLoader.getInstance(mContext).displayUrlWithPlaceholder(entity.getScene_img_url(), iv_scene_img, R.mipmap.ic_default);
                    // For example, a dishes_num of 12 shows "12道菜".
                    tv_dishes_num.setText(String.format("%s道菜", entity.getDishes_num()));
                    tv_scene_desc.setText(entity.getScene_desc());
                }
            }

            @Override
            public void noNetwork() {
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
            }
        });
    }

    /**
     * 获取场景类相关菜品
     */
    private void getSceneDishes() {
        // Requests whatever pageNum currently holds; it is advanced only in onComplete.
        Map<String, String> queryMap = ReqParams.getSceneDishes(scene_id, pageNum);
        ReqManager.getInstance().postData(mContext, ReqMethod.getSceneDishes, queryMap, DishesEntity.class, new ReqListener<DishesEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                showErrorView();
            }

            @Override
            public void onComplete(DishesEntity dishesEntity) {
                showContentView();
                DishesEntity dishes = dishesEntity.getData();
                if (null != dishes && null != dishes.getList()) {
                    // The first page replaces the old contents, so a reload does not duplicate
                    // entries.
                    if (pageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(dishes.getList());
                    // A page of 10 or more items means another page may follow: 10 items give true
                    // and 7 give false, which stops load-more. If the list is null, this line is
                    // skipped and the flag stays false.
                    isHasMoreData = dishes.getList().size() >= 10;
                    // Incremented only on success, so a failed request leaves pageNum on the page
                    // that failed.
                    pageNum++;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
