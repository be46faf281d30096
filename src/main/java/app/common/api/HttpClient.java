package app.common.api;

import app.common.display.LogUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import k.b0;
import k.d0;
import k.e;
import k.e0;
import k.f;
import k.f0;
import k.s;
import k.x;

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
    public static final x JSON_MEDIA_TYPE = x.j("application/json; charset=utf-8");

    /**
     * 单例锁对象
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * 单例实例
     */
    public static HttpClient instance;

    /**
     * OkHttp客户端实例
     */
    public b0 client;

    /**
     * 构造函数
     */
    public HttpClient() {
        // Each timeout constant is given in TimeUnit.SECONDS: 20 seconds for read and write, 15
        // for connect.
        b0.a builder = new b0.a();
        builder.j0(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.k(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.R0(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        client = builder.f();
    }

    /**
     * 信任所有证书的TrustManager
     */
    public class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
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
    public f0 executeGet(String url) {
        d0 request = new d0.a().g().B(url).b();
        e call = client.a(request);
        f0 response = null;
        try {
            response = call.W();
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
        d0 request = new d0.a().g().B(url).b();
        e call = client.a(request);
        // Both outcomes go straight to callback, which must be non-null; nothing is caught or
        // retried here.
        call.V(new f() {
            @Override
            public void b(e call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void a(e call, f0 f0) throws IOException {
                callback.success(call, f0);
            }
        });
    }

    /**
     * 同步表单POST请求
     *
     * @param url  请求URL
     * @param json 表单参数
     * @return 响应对象
     */
    public f0 postForm(String url, Map<String, String> json) {
        // A null map gives a form body with no fields.
        e0 requestBody = buildFormBody(json);
        d0 request = new d0.a().r(requestBody).B(url).b();
        e call = client.a(request);
        f0 response = null;
        try {
            response = call.W();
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
     * @param json     表单参数
     * @param callback 响应回调
     */
    public void postFormAsync(String url, Map<String, String> json, final ResponseCallback callback) {
        e0 requestBody = buildFormBody(json);
        d0 request = new d0.a().r(requestBody).B(url).b();
        e call = client.a(request);
        call.V(new f() {
            @Override
            public void b(e call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void a(e call, f0 f0) throws IOException {
                callback.success(call, f0);
            }
        });
    }

    /**
     * 构建表单请求体
     *
     * @param json 参数Map
     * @return 表单请求体
     */
    private e0 buildFormBody(Map<String, String> json) {
        s.a builder = new s.a();
        if (json != null) {
            for (Object o : json.keySet()) {
                String key = o.toString();
                builder.a(key, json.get(key));
                // Every key and value is written to the log as it is added.
                LogUtil.log("post http", "post_Params===" + key + "====" + json.get(key));
            }
        }
        return builder.c();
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
        e0 requestBody = e0.f(JSON_MEDIA_TYPE, jsonBody);
        d0 request = new d0.a().B(url).r(requestBody).b();
        f0 response = client.a(request).W();

        // x0().B0() is returned only when K0() is true. Otherwise an IOException carrying the
        // response is thrown, unlike executeGet, which returns null.
        if (response.K0()) {
            return response.x0().B0();
        }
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
        e0 requestBody = e0.f(JSON_MEDIA_TYPE, new Gson().toJson(bodyMap));

        // Headers go in first through toRequestBuilder, then the body and URL are set on the same
        // builder.
        d0 request = toRequestBuilder(headerMap)
                .r(requestBody)
                .B(url)
                .b();

        // Same rule as postJsonBody: a false K0() ends in an IOException, and errors from the call
        // itself propagate.
        f0 response = client.a(request).W();
        if (response.K0()) {
            return response.x0().B0();
        }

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
        e0 requestBody = e0.f(JSON_MEDIA_TYPE, jsonBody);
        d0 request = new d0.a().r(requestBody).B(url).b();

        e call = client.a(request);
        call.V(new f() {
            @Override
            public void b(e call, IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void a(e call, f0 f0) throws IOException {
                callback.success(call, f0);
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
        e0 requestBody = e0.f(JSON_MEDIA_TYPE, new Gson().toJson(bodyMap));

        d0 request = toRequestBuilder(headerMap)
                .r(requestBody)
                .B(url)
                .b();

        e call = client.a(request);

        call.V(new f() {
            @Override
            public void b(e call, final IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void a(e call, f0 f0) throws IOException {
                callback.success(call, f0);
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
        s requestBody = toFormBuilder(params).c();

        d0 request = toRequestBuilder(headerMap)
                .r(requestBody)
                .B(url)
                .b();

        e call = client.a(request);

        call.V(new f() {
            @Override
            public void b(e call, final IOException e) {
                callback.failed(call, e);
            }

            @Override
            public void a(e call, f0 f0) throws IOException {
                callback.success(call, f0);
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
     *     public void failed(e call, IOException ex) {
     *         // 处理失败
     *     }
     *
     *     {@code @Override}
     *     public void success(e call, f0 response) {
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
        void failed(e call, IOException ex);

        /**
         * 请求成功回调
         *
         * @param call     请求调用对象
         * @param response 响应对象
         * @throws IOException 读取异常
         */
        void success(e call, f0 response) throws IOException;
    }


    /**
     * Map转表单构建器
     *
     * @param json 参数Map
     * @return 表单构建器
     */
    public s.a toFormBuilder(Map<String, String> json) {
        s.a builder = new s.a();

        // A null map yields an empty builder. The builder is returned unbuilt so callers can add
        // fields before calling c().
        if (json != null) {
            for (Object o : json.keySet()) {
                String key = o.toString();

                builder.a(key, json.get(key));
            }
        }

        return builder;
    }

    /**
     * 构建请求构建器（带请求头）
     *
     * @param json 请求头Map
     * @return 请求构建器
     */
    public d0.a toRequestBuilder(Map<String, String> json) {

        d0.a builder = new d0.a();

        // Each header entry is passed to the builder in the map's iteration order; a null map adds
        // none.
        if (json != null) {
            for (Object o : json.keySet()) {
                String key = o.toString();

                builder.a(key, json.get(key));
            }
        }

        return builder;
    }
}
