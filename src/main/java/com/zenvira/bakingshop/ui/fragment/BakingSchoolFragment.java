/*
 * Fetches the dish categories when the base fragment asks for network data, then builds a
 * ViewPager with one DishesListForSchoolFragment per category and hooks the sliding tab strip to
 * it. No-network and failure answers switch to the base fragment's error views. A successful
 * answer shows the content before anything else, so an empty category list leaves an empty pager.
 */
package com.zenvira.bakingshop.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.CategoryEntity;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.tablayout.SlidingTabLayout;

import app.common.adapter.FragmentTabAdapter;
import app.common.api.ApiResponse;
import app.display.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 烘焙学校 tab: one tab per dish category, each page a DishesListForSchoolFragment.
 */
public class BakingSchoolFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public FragmentTabAdapter mTabAdapter;

    public static BakingSchoolFragment getInstance() {
        return new BakingSchoolFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_baking_school;
    }

    @Override
    public void initData() {
        super.initData();
        setHasPageHelper(true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void loadNetworkData() {
        getDishesCategory();
    }

    private void getDishesCategory() {
        ReqManager.getInstance().postData(mContext, ReqMethod.getDishesCategory, ReqParams.getDishesCategory("1"), CategoryEntity.class, new ReqListener<CategoryEntity>() {
            @Override
            public void noNetwork() {
                showNetworkErrorView();
            }

            @Override
            public void onFailure(ApiResponse response) {
                showErrorView();
            }

            @Override
            public void onComplete(CategoryEntity entity) {
                showContentView();
                // A null or empty list builds no tabs.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    initPageAdapter(entity.getData());
                }
            }
        });
    }

    private void initPageAdapter(List<CategoryEntity> data) {
        // Up to three tabs share the width equally; more keep their natural widths.
        if (data.size() <= 3) {
            mTabLayout.setTabSpaceEqual(true);
        } else {
            mTabLayout.setTabSpaceEqual(false);
            // With more than three tabs, each tab instead gets a 3.3 dp padding, converted to
            // pixels.
            mTabLayout.setTabPadding(ScreenUtil.dp2px(mContext, 3.3F));
        }

        // The adapter's deprecated constructor keeps setUserVisibleHint calls, which BaseFragment's
        // lazy loading relies on: only the shown page requests its dishes.
        List<Fragment> fragments = new ArrayList<>();
        // titles and fragments are filled at the same index, so tab i names page i; for example,
        // categories A and B give pages 0 and 1 titled A and B.
        String[] titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            fragments.add(DishesListForSchoolFragment.getInstance(data.get(i).getCategory_id()));
            titles[i] = data.get(i).getCategory_name();
        }
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        mTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mTabAdapter);
        // A limit equal to the page count (at least pages minus one) makes the ViewPager create
        // every page and never destroy one, so each category keeps its loaded list when tabs
        // change.
        mViewPager.setOffscreenPageLimit(data.size());
        mTabLayout.setViewPager(mViewPager);
        // Selects the first category after the strip has read the pager's titles.
        mTabLayout.setCurrentTab(0);
    }
}
