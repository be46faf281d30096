/*
 * Sends form POST requests asynchronously through the shared HttpClient and turns each outcome
 * into one ReqListener callback. The URL is built from a ReqMethod path, the headers come from
 * ReqParams.appReqHeadParams, and the body is parsed with Gson in handleData. Every callback and
 * toast is posted to mHandler, so listeners run on the main thread. Both the singleton and the
 * client are static and created lazily on first use. Response code "1003" clears the stored login
 * and opens the login screen instead of calling the listener.
 */
package com.zenvira.bakingshop.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvira.bakingshop.constant.AppConfig;
import com.zenvira.bakingshop.entity.UserEntity;
import com.zenvira.bakingshop.event.HbpEvent;
import com.zenvira.bakingshop.ui.login.RegisterLoginActivity;
import com.zenvira.bakingshop.util.SPUtil;

import app.common.api.ApiResponse;
import app.common.api.HttpClient;
import app.common.util.EventBusUtils;
import app.display.AppLauncher;
import app.common.display.LogUtil;
import app.display.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * T must extend ApiResponse so a parsed result always carries the code that handleData checks.
 */
public class ReqManager<T extends ApiResponse> {

    /**
     * Raw type, so one shared instance serves every result type T.
     */
    public static ReqManager mInstance;

    /**
     * Filled lazily by getInstance or initInstance, whichever runs first.
     */
    public static HttpClient okHttpUtil;

    /**
     * Bound to the main looper, so every listener call and toast posted through it runs on the UI
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());



    /**
     * Synchronized here, but initInstance is public and not synchronized.
     */
    public static synchronized ReqManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = initInstance();
        }

        if (okHttpUtil == null)
        {
            okHttpUtil = HttpClient.getInstance();
        }
        return mInstance;
    }

    /**
     * For example, getDishesDetail yields AppConfig.REQUEST_ADDS followed by "/dishesDtl".
     */
    private String getReqUrl(ReqMethod reqMethod) {
        return AppConfig.REQUEST_ADDS + reqMethod.getName();
    }

    public static ReqManager initInstance() {
        if (mInstance == null) {
            mInstance = new ReqManager();
        }
        if (okHttpUtil == null) {
            okHttpUtil = HttpClient.getInstance();
        }
        return mInstance;
    }

    public void postData(Context context, ReqMethod method, Map<String, String> params, final Class<T> tClass, final ReqListener<T> listener) {
        // Checked before any request is built; when there is no network nothing is sent, and only
        // noNetwork is called.
        if (!AppLauncher.isNetworkConnected(context)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(context, "温馨提示：您还未连接网络！");
                    listener.noNetwork();
                }
            });
            return;
        }

        // Headers are rebuilt for every call, so the token read from preferences is always the
        // current one.
        okHttpUtil.postFormWithHeadersAsync(getReqUrl(method), ReqParams.appReqHeadParams(), params, new HttpClient.ResponseCallback() {

            @Override
            public void failed(Call call, final IOException e) {
                LogUtil.log("请求", "错误结果:" + e.getMessage());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new ApiResponse("-1", "错误结果:" + e.getMessage()));
                    }
                });
            }

            @Override
            public void success(Call call, final Response response) {
                handleData(context, response, tClass, listener);
            }
        });
    }

    /**
     * The body is read and parsed here, before any post, so the read stays off the main thread.
     * The first parse into ApiResponse only reads the code; the full parse into T happens only for
     * "0000", and a body that does not fit T reaches onFailure like any other parse error.
     */
    private void handleData(Context context, final Response response, Class<T> tClass, ReqListener<T> listener) {
        try {
            if (response.isSuccessful()) {
               // string() reads the whole body into memory and consumes it, so the body can be
               // read only once.
               final String result = response.body().string();
               LogUtil.log("请求", "请求结果:" + result);
               final ApiResponse apiResponse = new Gson().fromJson(result, ApiResponse.class);
                if (apiResponse != null) {
                    final String code = apiResponse.getCode();
                    // "0000" is the only code that leads to onComplete.
                    if ("0000".equals(code))
                    {
                        final T t = new Gson().fromJson(result, tClass);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (t != null) {
                                    listener.onComplete(t);
                                } else {
                                    // A null result only shows a toast, and the listener receives
                                    // no callback.
                                    ToastUtil.show(context, "数据格式错误");
                                }
                            }
                        });
                    } else {
                        // For "1003", the token is blanked, the login flag is cleared, an empty
                        // UserEntity is stored and EVENT_LOGIN_OUT is broadcast. The login screen
                        // is started first, but it is created only after this runnable returns, so
                        // it sees the cleared values. The listener is not called on this path.
                        if ("1003".equals(code)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(context, "token无效或者已过期");
                                    RegisterLoginActivity.startRegisterLoginActivity(context);
                                    SPUtil.putToken(context, "");
                                    SPUtil.putIsLogin(context, false);
                                    SPUtil.putUserInfo(context, new UserEntity());
                                    EventBusUtils.postEvent(new HbpEvent(HbpEvent.EVENT_LOGIN_OUT, ""));
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.log("请求", apiResponse.getMessage());
                                    // Only "1001" and "1006" show the server message to the user.
                                    // Every other code reaches onFailure without a toast.
                                    if ("1001".equals(code)
                                            || "1006".equals(code)) {
                                        ToastUtil.show(context, apiResponse.getMessage());
                                    }
                                    listener.onFailure(apiResponse);
                                }
                            });
                        }
                    }
                } else {
                    // Gson returns null for an empty body, for example. In that case only a toast
                    // appears, and the listener gets no callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(context, "数据格式错误");
                        }
                    });
                }
            } else {
                // Any other HTTP status ends the request too, so the caller can leave its waiting
                // state.
                response.close();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new ApiResponse("-1", "错误结果:" + response.code()));
                    }
                });
            }
        } catch (Exception e) {
            // This catch covers a failed body read and a JSON syntax error in either parse. All of
            // them are reported as "-1".
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(new ApiResponse("-1", "返回数据异常"));
                }
            });
        }
    }





}
