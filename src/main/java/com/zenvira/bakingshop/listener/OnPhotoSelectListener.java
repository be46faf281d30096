/*
 * Callbacks for picking an image source: camera or photo.
 */
package com.zenvira.bakingshop.listener;

public interface OnPhotoSelectListener {


    void onCamera();

    void onPhoto();
}
