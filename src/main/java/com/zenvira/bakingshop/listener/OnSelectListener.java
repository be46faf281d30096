/*
 * Generic callback delivering a selected value of type T, or cancellation.
 */
package com.zenvira.bakingshop.listener;

public interface OnSelectListener<T> {

    void onSelected(T t);
    void onCancel();

}
