/*
 * Displays the dishes of one home tab label as a vertical list; tapping a row starts the dish
 * detail screen for that dish. The data does not come from a request: getInstance stores the
 * label, and loadNetworkData copies its data_list into mDataList and refreshes the adapter.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.HomeCommDataEntity;
import com.zenvira.bakingshop.entity.HomeCommLabelEntity;
import com.zenvira.bakingshop.ui.adapter.HomeMultilLevelAdapter;
import com.zenvira.bakingshop.ui.bakingschool.DishesDetailActivity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.view.EmptyView;
import com.zenvira.commonlib.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeMultilLevelFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public MyRecyclerView mRecyclerView;

    public HomeMultilLevelAdapter mAdapter;
    /**
     * The adapter is given this list and the click handler reads it, so the tapped position picks
     * the dish shown in that row.
     */
    public List<HomeCommDataEntity> mDataList = new ArrayList<>();

    public static HomeMultilLevelFragment getInstance(HomeCommLabelEntity labelEntity) {
        HomeMultilLevelFragment fragment = new HomeMultilLevelFragment();
        // The label is set on the instance before it is attached; if it stays null,
        // loadNetworkData leaves the list empty.
        fragment.labelEntity = labelEntity;

        return fragment;
    }

    public HomeCommLabelEntity labelEntity = null;

    @Override
    public int setContentView() {
        return R.layout.fragment_home_multil_level;
    }

    @Override
    public void initData() {
        super.initData();
        // Passes false here, whereas the fragments that fetch data from the server pass true.
        setHasPageHelper(false);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mAdapter = new HomeMultilLevelAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCommDataEntity entity = mDataList.get(position);
                DishesDetailActivity.startDishesDetailActivity(mContext, entity.getDishes_id());
            }
        });
    }

    @Override
    public void loadNetworkData() {
        // A null label or a null data_list skips the copy, so the list keeps what it had, which is
        // nothing on the first call, and the adapter's empty view is shown.
        if (labelEntity != null) {
            if (labelEntity.getData_list() != null) {
                mDataList.clear();
                mDataList.addAll(labelEntity.getData_list());
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
