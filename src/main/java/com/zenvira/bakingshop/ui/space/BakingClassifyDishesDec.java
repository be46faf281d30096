/*
 * Gives every RecyclerView item a dp_7_5 gap on both left and right, plus a dp_10 bottom gap for
 * adapter positions 0 to 2 only.
 */
package com.zenvira.bakingshop.ui.space;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.R;

/**
 * <p>描述：首页烘焙菜品分类</p>
 */
public class BakingClassifyDishesDec extends RecyclerView.ItemDecoration {

    public Context context;

    public BakingClassifyDishesDec(Context context){
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 2 gets the dp_10 bottom, position 3 gets 0; RecyclerView.NO_POSITION is -1, so
        // a view with no adapter position also gets the bottom gap.
        if(parent.getChildAdapterPosition(view) <= 2){
            outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        }else{
            outRect.bottom = 0;
        }
        outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_7_5);
        outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_7_5);
    }
}
