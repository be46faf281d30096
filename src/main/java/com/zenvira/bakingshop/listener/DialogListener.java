/*
 * Callback pair for a dialog's cancel and confirm outcomes.
 */
package com.zenvira.bakingshop.listener;

public interface DialogListener {
    void onCancel();
    void onConfirm();
}
