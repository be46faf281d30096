/*
 * Switches a page among content, error, loading and network-error states.
 */
package com.zenvira.bakingshop.helper;

public interface IPageHelper {
        void showContentView();

        void showErrorView();

        void showLoadingView();

        void showNetworkErrorView();

}
