package com.zenvira.bakingshop;

import static org.junit.Assert.assertEquals;

import com.zenvira.bakingshop.api.ReqListener;
import com.zenvira.bakingshop.api.ReqManager;
import com.zenvira.bakingshop.api.ReqMethod;
import com.zenvira.bakingshop.api.ReqParams;
import com.zenvira.bakingshop.player.PlayAuthEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.common.api.ApiResponse;

/** ReqManager's answer branches, against a loopback server that answers the codes the replacement never sends. */
public class ReqManagerTest extends AppTestBase {

    /** Posts one request and tells which listener method ran, with what, and the toast ReqManager showed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private String post(int status, String body, Class<? extends ApiResponse> type) {
        answerStatus = status;
        answerBody = body;
        int toasts = ShadowToast.shownToastCount();
        String[] result = {null};
        ReqManager.getInstance().postData(context, ReqMethod.verifyCode, ReqParams.verifyCode(), type, new ReqListener<ApiResponse>() {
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

    private String post(String body) {
        return post(200, body, ApiResponse.class);
    }

    @Test
    public void codesOtherThanSuccessReachOnFailureAndOnly1001And1006ToastTheMessage() throws Exception {
        answerAll(200, "");
        assertEquals("complete 好", post("{\"code\":\"0000\",\"message\":\"好\",\"data\":null}"));
        assertEquals("failure 1001 被拒 / toast 被拒", post("{\"code\":\"1001\",\"message\":\"被拒\"}"));
        assertEquals("failure 1006 受限 / toast 受限", post("{\"code\":\"1006\",\"message\":\"受限\"}"));
        assertEquals("failure 1002 参数错", post("{\"code\":\"1002\",\"message\":\"参数错\"}"));
        assertEquals("failure -1 返回数据异常", post("<html>busy</html>"));
    }

    /** A request always ends in a listener call: an HTTP error status and a success body that does not fit the type both reach onFailure. */
    @Test
    public void httpErrorsAndBodiesThatDoNotFitTheTypeReachOnFailure() throws Exception {
        answerAll(200, "");
        assertEquals("failure -1 错误结果:500", post(500, "<html>down</html>", ApiResponse.class));
        assertEquals("failure -1 返回数据异常", post(200, "{\"code\":\"0000\",\"message\":\"好\",\"data\":\"凭证\"}", PlayAuthEntity.class));
    }
}
