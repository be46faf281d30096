package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.constant.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.common.api.ApiResponse;

/** ReqManager's answer branches, against a loopback server that answers the codes the replacement never sends. */
public class ReqManagerTest extends AppTestBase {

    private String answer;

    /** Posts one request and tells which listener method ran, with what, and the toast ReqManager showed. */
    private String post(String body) {
        answer = body;
        int toasts = ShadowToast.shownToastCount();
        String[] result = {null};
        ReqManager.getInstance().postData(context, ReqMethod.verifyCode, ReqParams.verifyCode(), ApiResponse.class, new ReqListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse response) {
                result[0] = "complete " + response.getMessage();
            }

            @Override
            public void onFailure(ApiResponse response) {
                result[0] = "failure " + response.getCode() + " " + response.getMessage();
            }

            @Override
            public void noNetwork() {
                result[0] = "no network";
            }
        });
        waitFor("answer to " + body, () -> result[0] != null);
        return result[0] + (ShadowToast.shownToastCount() > toasts ? " / toast " + ShadowToast.getTextOfLatestToast() : "");
    }

    @Test
    public void codesOtherThanSuccessReachOnFailureAndOnly1001And1006ToastTheMessage() throws Exception {
        HttpServer own = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        own.createContext("/", ex -> {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        own.start();
        AppConfig.REQUEST_ADDS = "http://127.0.0.1:" + own.getAddress().getPort();
        try {
            assertEquals("complete 好", post("{\"code\":\"0000\",\"message\":\"好\",\"data\":null}"));
            assertEquals("failure 1001 被拒 / toast 被拒", post("{\"code\":\"1001\",\"message\":\"被拒\"}"));
            assertEquals("failure 1006 受限 / toast 受限", post("{\"code\":\"1006\",\"message\":\"受限\"}"));
            assertEquals("failure 1002 参数错", post("{\"code\":\"1002\",\"message\":\"参数错\"}"));
            assertEquals("failure -1 返回数据异常", post("<html>busy</html>"));
        } finally {
            own.stop(0);
        }
    }
}
