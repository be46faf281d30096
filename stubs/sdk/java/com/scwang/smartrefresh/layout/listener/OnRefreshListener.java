// Stand-in for the SmartRefreshLayout 1.x library, which cannot be had here in a form that builds next to
// androidx: the pull-to-refresh callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
