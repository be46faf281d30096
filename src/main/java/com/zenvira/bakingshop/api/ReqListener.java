/*
 * Callbacks for a request's caller: parsed result, failure, or no network.
 */
package com.zenvira.bakingshop.api;

import app.common.api.ApiResponse;

public interface ReqListener<T> {

    void onComplete(T t);

    void onFailure(ApiResponse response);

    void noNetwork();

}
