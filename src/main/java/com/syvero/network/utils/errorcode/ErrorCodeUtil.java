/*
 * Maps a numeric error code to a user-facing message. Four codes have their own text, and every
 * other code gets one shared fallback text.
 */
package com.syvero.network.utils.errorcode;

/**
 * The text shown to the user for an error code.
 */
public class ErrorCodeUtil {

    public static class ErrorMessage {

        public final String userMessage;

        ErrorMessage(String userMessage) {
            this.userMessage = userMessage;
        }
    }

    /**
     * Unknown codes, including 0, get the default text.
     */
    public static ErrorMessage getMessage(int code) {
        switch (code) {
            case -1:
                return new ErrorMessage("网络连接失败，请检查网络");
            case 1001:
                return new ErrorMessage("请求参数有误");
            case 1002:
                return new ErrorMessage("手机号或密码错误");
            case 1003:
                return new ErrorMessage("暂无数据");
            default:
                return new ErrorMessage("服务器繁忙，请稍后再试");
        }
    }
}
