package com.zenvira.bakingshop.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * No screen shows this fragment; it holds only the two views its ViewBinding fills.
 */
public class HealthChildFragment extends Fragment {
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout refreshLayout;
}
