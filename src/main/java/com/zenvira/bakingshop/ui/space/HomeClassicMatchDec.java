/*
 * Sets left and right item gaps by adapter position in repeating groups of four, using dp_15 on
 * one side and dp_5 on the other; top and bottom are not set here.
 */
package com.zenvira.bakingshop.ui.space;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvira.bakingshop.R;

/**
 * <p>描述：共享空间-首页，经典搭配
 * <br>   处理 间距的类
 * </p>
 */
public class HomeClassicMatchDec extends RecyclerView.ItemDecoration {
    public Context context;

    public HomeClassicMatchDec(Context context){
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Remainders 0 and 3 get the wide left gap, 1 and 2 the wide right, so positions 0 to 5 go
        // left, right, right, left, left, right; NO_POSITION gives -1 % 4 = -1 and so the wide
        // right.
        if(parent.getChildAdapterPosition(view) % 4 == 0 ||  parent.getChildAdapterPosition(view) % 4 == 3){
            outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
            outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        }else{
            outRect.left = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
            outRect.right = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        }
    }
}
