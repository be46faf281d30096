/*
 * Holds only whether a common-question list item is selected.
 */
package com.zenvira.bakingshop.entity;

/**
 * 常见问题列表项（仅界面状态）
 */
public class CommonProblemEntity {
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
