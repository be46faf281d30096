// Stand-in for the SmartRefreshLayout 1.x library, which cannot be had here in a form that builds next to
// androidx: the part of its refresh-layout interface that the app uses.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after {@code delayed} milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
