/*
 * Shows the messages returned by the userMessageList request as a paged list and opens a message's
 * link when it is tapped. loadNetworkData resets to page 1 and calls userMessageList. Its callback
 * appends each page to mDataList, which the adapter shares by reference, and advances pageNum. The
 * scroll listener asks for the next page only while isHasMoreData is set. A login event on the
 * event bus reloads from page 1, which depends on setEvent having run in initData.
 */
package com.zenvira.bakingshop.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.entity.MessageEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.helper.JumpHelper;
import com.zenvira.bakingshop.ui.adapter.MyMessageAdapter;
import com.zenvira.bakingshop.ui.base.BaseActivity;
import com.zenvira.bakingshop.view.EmptyView;

import app.common.api.ApiResponse;
import app.common.core.listener.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Built in initView over mDataList itself, so the list must be changed in place and followed
     * by a notify call rather than replaced.
     */
    public MyMessageAdapter mAdapter;
    public List<MessageEntity> mDataList = new ArrayList<>();

    /**
     * Next page to request, where 1 means the first page; each response with a list moves it
     * forward by one.
     */
    public int pageNum = 1;
    /**
     * False until a page arrives, then true only when that page held at least ten items.
     */
    public boolean isHasMoreData = false;

    public static void startMyMessageActivity(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only a response with a non-null list changes any state; on page 1 the old items are cleared
     * first so a reload does not duplicate them.
     */
    private void userMessageList() {
        ReqManager.getInstance().postData(mContext, ReqMethod.userMessageList,
                ReqParams.userMessageList(pageNum), MessageEntity.class, new ReqListener<MessageEntity>() {
                    @Override
                    public void onComplete(MessageEntity response) {
                        showContentView();
                        MessageEntity data = response.getData();
                        if (data != null && data.getList() != null) {
                            if (pageNum == 1) {
                                mDataList.clear();
                            }
                            mDataList.addAll(data.getList());
                            // A page of ten or more items counts as full: 10 items opens paging
                            // for the next page, while 7 items closes it.
                            isHasMoreData = data.getList().size() >= 10;
                            pageNum++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        showErrorView();
                    }

                    @Override
                    public void noNetwork() {
                        showNetworkErrorView();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(true);
        setTitleBarType(1);
    }

    @Override
    public void initData() {
        super.initData();
        setEvent();
    }

    @Override
    public void initView() {
        setTitleAndBack("消息", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyMessageAdapter(mDataList);
        mAdapter.setEmptyView(new EmptyView(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click position indexes mDataList directly, which holds because the adapter
                // displays that same list.
                MessageEntity messageEntity = mDataList.get(position);
                JumpHelper.JumpToAct(mContext, messageEntity.getMessage_title(), messageEntity.getMessage_url());
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(new LoadMoreScrollListener.OnLoadNextPageListener() {
            @Override
            public void loadNextPageData() {
                // Paging runs only while the last page was full, and is closed until the asked page
                // arrives, so a second scroll does not ask for the same page again.
                if (isHasMoreData) {
                    isHasMoreData = false;
                    userMessageList();
                }
            }
        }));
    }

    @Override
    public void loadNetworkData() {
        // Resetting here makes the next response clear the list and restart paging from the first
        // page.
        pageNum = 1;
        userMessageList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HbpEvent event) {
        // Only login events trigger a reload; null events and other event types are ignored.
        if (event != null && HbpEvent.EVENT_LOGIN_IN.equals(event.getEventType())) {
            loadNetworkData();
        }
    }
}
