/*
 * Spaces RecyclerView items by adapter position parity, giving each item dp_15 on one side and
 * dp_5 on the other so neighbours mirror each other.
 */
package com.zenvira.bakingshop.ui.space;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.R;

/**1.首页-烘焙学校课程间距处理*/
public class BakingSchoolDec extends RecyclerView.ItemDecoration {

    public Context context;

    public BakingSchoolDec(Context context){
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Even positions get dp_15 left and dp_5 right, odd ones the reverse, e.g. 4 gives 15/5
        // and 5 gives 5/15; since -1 % 2 is -1 in Java, NO_POSITION takes the odd branch.
        if(parent.getChildAdapterPosition(view) % 2 == 0){
            outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
            outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        }else{
            outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
            outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        }
    }
}
