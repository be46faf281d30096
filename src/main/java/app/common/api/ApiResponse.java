/*
 * Carries one API reply in public fields (a success flag, a code, a message, generic data and an
 * int status), with getters and setters for each. Two getters add fallbacks: getCode substitutes
 * the status when code is empty, and getMessage substitutes an empty string.
 */
package app.common.api;

import app.display.StringUtil;

/**
 * API 响应基类
 */
public class ApiResponse<T> {

    /**
     * 请求成功标识
     */
    public static final String REQUEST_OK = "1";
    /**
     * 是否成功
     */
    public String success;

    /**
     * 错误码
     */
    public String code;

    /**
     * 错误信息
     */
    public String message;

    /**
     * 返回数据
     */
    public T data;

    /**
     * 状态码
     */
    public int status;

    public ApiResponse() {
    }

    public ApiResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiResponse(int status) {
        this.status = status;
    }

    /**
     * code为空时返回status
     */
    public String getCode() {
        // When StringUtil.isEmpty rejects code, the status is returned as text: status 404 gives
        // "404". The no-arg and (code, message) constructors leave status at 0, so the result is
        // "0".
        if (StringUtil.isEmpty(code)) {
            return String.valueOf(getStatus());
        }
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        // Callers receive "" in place of any message StringUtil.isEmpty rejects, so the text can
        // be shown or joined without a check.
        if (StringUtil.isEmpty(message)) {
            return "";
        }
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }


    @Override
    public String toString() {
        // Prints the raw fields, so neither the status fallback of getCode nor the "" substitution
        // of getMessage appears here.
        return "ApiResponse{" +
                "success='" + success + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", status=" + status +
                '}';
    }
}
