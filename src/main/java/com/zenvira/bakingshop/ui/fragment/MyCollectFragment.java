/*
 * Lists collection entries with a check mark on each row and a bottom bar for check-all and
 * delete. setEditState turns edit mode on or off for the fragment and every entity and resets all
 * checks. The adapter's check callback toggles one row, while the check-all button flips all rows
 * together. Each of these paths recounts the checked rows through getSelectedList and writes the
 * count into the delete button's text. Delete opens a confirmation dialog only when at least one
 * row is checked.
 */
package com.zenvira.bakingshop.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvira.bakingshop.R;
import com.zenvira.bakingshop.entity.CollectEntity;
import com.zenvira.bakingshop.listener.DialogListener;
import com.zenvira.bakingshop.ui.adapter.MyCollectAdapter;
import com.zenvira.bakingshop.ui.base.BaseFragment;
import com.zenvira.bakingshop.util.DialogUtil;

import app.display.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rlyt_bottom_del)
    public RelativeLayout rlyt_bottom_del;
    @BindView(R.id.btn_check_all)
    public LinearLayout btn_check_all;
    @BindView(R.id.btn_delete)
    public TextView btn_delete;

    public static MyCollectFragment getInstance(int tag) {
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.tag = tag;

        return fragment;
    }

    public int tag = 0;

    public MyCollectAdapter mAdapter;

    public List<CollectEntity> mDataList = new ArrayList<>();

    /**
     * Builds a new list on each call by scanning all rows; with 3 of 10 rows checked it returns 3
     * entries and the button reads 删除( 3 ).
     */
    private List<CollectEntity> getSelectedList() {
        List<CollectEntity> mList = new ArrayList<>();
        for (CollectEntity entity : mDataList) {
            if (entity.isCheck())
                mList.add(entity);
        }

        return mList;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

        initAdapter();
    }

    @Override
    public void loadNetworkData() {
        // Appends ten new entities with edit state off to whatever mDataList already holds, then
        // redraws.
        for (int i = 0; i < 10; i++) {
            CollectEntity entity = new CollectEntity();
            entity.setEditState(false);
            mDataList.add(entity);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置适配器
        mAdapter = new MyCollectAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        //选择
        mAdapter.setOnCheckClickListener(new MyCollectAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(int position) {
                // Toggles only the tapped row; isCheckAll is left alone, so the next check-all tap
                // still acts on the flag's previous value.
                CollectEntity entity = mDataList.get(position);
                if (entity.isCheck()) {//取消选中
                    entity.setCheck(false);
                } else {//选中
                    entity.setCheck(true);
                }
                btn_delete.setText(String.format("删除( %d )", getSelectedList().size()));
                mAdapter.notifyDataSetChanged();
            }
        });

        //点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditState) {//编辑状态
                } else {//正常状态
                }
            }
        });
    }

    /**
     * Flag for the check-all button. It changes in onClick and is cleared by setEditState, so
     * individual taps do not update it.
     */
    public boolean isCheckAll = false;

    //全选操作
    @OnClick({R.id.btn_delete, R.id.btn_check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_all://全选
                // Every row gets the opposite of the current flag before the flag flips. Example:
                // with the flag false, all rows become checked and the flag turns true; the next
                // tap unchecks all rows, even if some were unchecked by hand in between.
                for (CollectEntity entity : mDataList) {
                    entity.setCheck(!isCheckAll);
                }
                isCheckAll = !isCheckAll;
                btn_delete.setText(String.format("删除( %d )", getSelectedList().size()));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete://删除
                // An empty selection only shows a hint; the confirmation dialog opens only when at
                // least one row is checked.
                if (getSelectedList().size() == 0) {
                    ToastUtil.show(mContext, "请选择您需要删除的收藏记录");
                } else {
                    DialogUtil.showConfirmDialog(mContext, "清除已选中的收藏记录吗？", new DialogListener() {
                        @Override
                        public void onConfirm() {
                            ToastUtil.show(mContext, "编辑成功");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }


    /**
     * Current edit mode, written by setEditState and read by the item click handler.
     */
    public boolean isEditState = false;

    /**
     * Entering or leaving edit mode clears every check mark, the check-all flag and the count.
     */
    public void setEditState(boolean isEditState) {
        this.isEditState = isEditState;
        isCheckAll = false;
        for (CollectEntity entity : mDataList) {
            entity.setCheck(false);
            entity.setEditState(isEditState);
        }
        // rlyt_bottom_del and btn_delete are null before ButterKnife binds them and after unbind,
        // so these view updates are skipped then, while the entity resets above still happen.
        if (rlyt_bottom_del != null)
            rlyt_bottom_del.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        if (btn_delete != null)
            btn_delete.setText(String.format("删除( %d )", getSelectedList().size()));
        mAdapter.notifyDataSetChanged();
    }
}
