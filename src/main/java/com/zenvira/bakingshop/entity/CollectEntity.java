/*
 * Carries only a favorites list item's screen state: whether it is checked, and whether it is in
 * its edit state.
 */
package com.zenvira.bakingshop.entity;

/**
 * 我的收藏列表项（仅界面状态）
 */
public class CollectEntity {
    public boolean check;
    public boolean editState;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }
}
