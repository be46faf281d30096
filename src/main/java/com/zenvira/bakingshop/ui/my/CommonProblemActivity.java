/*
 * Lists common questions in a vertical RecyclerView. initData fills mDataList with five default
 * CommonProblemEntity objects, and initView hands that list to a CommonProblemAdapter. No network
 * data is loaded, so those entries are the whole content.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CommonProblemEntity;
import com.zenvira.bakingshop.ui.adapter.CommonProblemAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public CommonProblemAdapter mAdapter;
    /**
     * Shared by initData, which fills it, and the adapter built in initView.
     */
    public List<CommonProblemEntity> mDataList = new ArrayList<>();


    public static void startCommonProblemActivity(Context context) {
        context.startActivity(new Intent(context, CommonProblemActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        // Adds five entities built with no arguments, so each holds only its default field values.
        for (int i = 0; i < 5; i++) {
            mDataList.add(new CommonProblemEntity());
        }
    }

    @Override
    public void initView() {
        setTitleAndBack("常见问题", true);

        // A LinearLayoutManager built from a context lays items out vertically by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonProblemAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTitleBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void loadNetworkData() {

    }
}
