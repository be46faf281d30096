/*
 * Puts a dp_6 right gap and a dp_0 left gap on every item, and adds a dp_6 top gap only to adapter
 * positions 0 to 2.
 */
package com.zenvira.bakingshop.ui.space;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.R;

/**1. 空间“所有场景” 间距处理*/
public class SceneForAllListDecoration extends RecyclerView.ItemDecoration {

    public Context context;

    public SceneForAllListDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 2 gets the dp_6 top, position 3 none; NO_POSITION is -1 and so also gets the
        // top gap.
        if(parent.getChildAdapterPosition(view) <= 2){
            outRect.top = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        }else{
            outRect.top = 0;
        }
        outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_0);
        outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_6);

    }
}
