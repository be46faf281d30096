/*
 * Callback receiving the confirmed new user-info value as a string.
 */
package com.zenvira.bakingshop.listener;

public interface UserInfoChangeListener {
    void onConfirm(String value);
}
