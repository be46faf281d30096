package app.common.api;

import app.common.display.LogUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;

/**
 *  OkHttp封装工具类
 *
 */
public class HttpClient {

    /**
     * 连接超时时间（秒）
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 15;

    /**
     * 读取超时时间（秒）
     */
    public static final int READ_TIMEOUT_SECONDS = 20;

    /**
     * 写入超时时间（秒）
     */
    public static final int WRITE_TIMEOUT_SECONDS = 20;

    /**
     * JSON媒体类型
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * 单例锁对象
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * 单例实例
     */
    public static volatile HttpClient instance;

    /**
     * OkHttp客户端实例
     */
    public OkHttpClient client;

    /**
     * 构造函数
     */
    public HttpClient() {
        // Each timeout constant is given in TimeUnit.SECONDS: 20 seconds for read and write, 15
        // for connect.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client = builder.build();
    }

    /**
     * 信任所有证书的TrustManager
     */
    public class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 获取HttpClient单例实例（双重检查锁定）
     *
     * @return HttpClient实例
     */
    public static HttpClient getInstance() {
        // The unlocked check keeps the common path free of locking. The second check inside the
        // lock stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 同步GET请求
     *
     * @param url 请求URL
     * @return 响应对象
     */
    public Response executeGet(String url) {
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            // On IOException the stack trace is printed and null is returned, so callers must
            // check the result for null.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 异步GET请求
     *
     * @param url      请求URL
     * @param callback 响应回调
     */
    public void getAsync(String url, final ResponseCallback callback) {
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // Both outcomes go straight to callback, which must be non-null; nothing is caught or
        // retried here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.success(call, response);
            }
        });
    }

    /**
     * 同步表单POST请求
     *
     * @param url    请求URL
     * @param params 表单参数
     * @return 响应对象
     */
    public Response postForm(String url, Map<String, String> params) {
        // A null map gives a form body with no fields.
        RequestBody requestBody = buildFormBody(params);
        Request request = new Request.Builder().post(requestBody).url(url).build();
        Call call = client.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            // As in executeGet, a failed call yields null rather than an exception.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 异步表单POST请求
     *
     * @param url      请求URL
     * @param params   表单参数
     * @param callback 响应回调
     */
    public void postFormAsync(String url, Map<String, String> params, final ResponseCallback callback) {
        RequestBody requestBody = buildFormBody(params);
        Request request = new Request.Builder().post(requestBody).url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.success(call, response);
            }
        });
    }

    /**
     * 构建表单请求体
     *
     * @param params 参数Map
     * @return 表单请求体
     */
    private RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
                // Every key and value is written to the log as it is added.
                LogUtil.log("post http", "post_Params===" + key + "====" + params.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 同步JSON POST请求
     *
     * @param url      请求URL
     * @param jsonBody JSON请求体
     * @return 响应字符串
     * @throws IOException 请求异常
     */
    public String postJsonBody(String url, String jsonBody) throws IOException {
        // jsonBody is sent as given; it is not checked to be valid JSON.
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, jsonBody);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Response response = client.newCall(request).execute();

        // body().string() is returned only when isSuccessful() is true. Otherwise an IOException carrying the
        // response is thrown, unlike executeGet, which returns null.
        if (response.isSuccessful()) {
            return response.body().string();
        }
        response.close();
        throw new IOException("Unexpected code " + response);
    }

    /**
     * 同步JSON POST请求（带请求头）
     *
     * @param url       请求URL
     * @param headerMap 请求头Map
     * @param bodyMap   JSON请求体Map
     * @return 响应字符串
     * @throws IOException 请求异常
     */
    public String postJsonWithHeaders(String url, Map<String, String> headerMap, Map<String, String> bodyMap) throws IOException {
        // 使用 JSON 发送请求体
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(bodyMap));

        // Headers go in first through toRequestBuilder, then the body and URL are set on the same
        // builder.
        Request request = toRequestBuilder(headerMap)
                .post(requestBody)
                .url(url)
                .build();

        // Same rule as postJsonBody: a false isSuccessful() ends in an IOException, and errors from the call
        // itself propagate.
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        }

        response.close();
        throw new IOException("Unexpected code " + response);
    }


    /**
     * 异步JSON POST请求
     *
     * @param url      请求URL
     * @param jsonBody JSON请求体
     * @param callback 响应回调
     * @throws IOException 请求异常
     */
    public void postJsonBodyAsync(String url, String jsonBody, final ResponseCallback callback) throws IOException {
        // The declared IOException never comes from this body; request errors arrive through
        // callback.failed.
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, jsonBody);
        Request request = new Request.Builder().post(requestBody).url(url).build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.success(call, response);
            }
        });
    }

    /**
     * 异步JSON POST请求（带请求头）
     *
     * @param url       请求URL
     * @param headerMap 请求头Map
     * @param bodyMap   JSON请求体Map
     * @param callback  响应回调
     */
    public void postJsonWithHeadersAsync(String url, Map<String, String> headerMap, Map<String, String> bodyMap, final ResponseCallback callback) {

        // The same Gson serialisation is used for the log and the body; a null bodyMap is sent as
        // the JSON text null.
        LogUtil.log("请求", "请求url==" + url + ",参数==" + (new Gson()).toJson(bodyMap));
        LogUtil.log("请求头部参数==", (new Gson()).toJson(headerMap));

        // 使用 JSON 发送请求体
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, new Gson().toJson(bodyMap));

        Request request = toRequestBuilder(headerMap)
                .post(requestBody)
                .url(url)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.success(call, response);
            }
        });
    }

    /**
     * 异步表单POST请求（带请求头）
     *
     * @param url       请求URL
     * @param headerMap 请求头Map
     * @param params    表单参数Map
     * @param callback  响应回调
     */
    public void postFormWithHeadersAsync(String url, Map<String, String> headerMap, Map<String, String> params, final ResponseCallback callback) {

        // Parameters are logged once as a JSON string before sending, unlike buildFormBody, which
        // logs each pair.
        LogUtil.log("请求", "请求url==" + url + ",参数==" + (new Gson()).toJson(params));
        LogUtil.log("请求头部参数==", (new Gson()).toJson(headerMap));

        // 使用表单发送请求体
        FormBody requestBody = toFormBuilder(params).build();

        Request request = toRequestBuilder(headerMap)
                .post(requestBody)
                .url(url)
                .build();

        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.success(call, response);
            }
        });
    }

    /**
     * 响应回调接口
     *
     * <p>
     * 使用示例：
     * <pre>
     * HttpClient.getInstance().getAsync(url, new HttpClient.ResponseCallback() {
     *     {@code @Override}
     *     public void failed(Call call, IOException ex) {
     *         // 处理失败
     *     }
     *
     *     {@code @Override}
     *     public void success(Call call, Response response) {
     *         // 处理成功
     *     }
     * });
     * </pre>
     *
     */
    public interface ResponseCallback {
        /**
         * 请求失败回调
         *
         * @param call 请求调用对象
         * @param ex   异常信息
         */
        void failed(Call call, IOException ex);

        /**
         * 请求成功回调
         *
         * @param call     请求调用对象
         * @param response 响应对象
         * @throws IOException 读取异常
         */
        void success(Call call, Response response) throws IOException;
    }


    /**
     * Map转表单构建器
     *
     * @param params 参数Map
     * @return 表单构建器
     */
    public FormBody.Builder toFormBuilder(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();

        // A null map yields an empty builder. The builder is returned unbuilt so callers can add
        // fields before calling build().
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
        }

        return builder;
    }

    /**
     * 构建请求构建器（带请求头）
     *
     * @param headerMap 请求头Map
     * @return 请求构建器
     */
    public Request.Builder toRequestBuilder(Map<String, String> headerMap) {

        Request.Builder builder = new Request.Builder();

        // Each header entry is passed to the builder in the map's iteration order; a null map adds
        // none.
        if (headerMap != null) {
            for (String key : headerMap.keySet()) {
                builder.addHeader(key, headerMap.get(key));
            }
        }

        return builder;
    }
}
