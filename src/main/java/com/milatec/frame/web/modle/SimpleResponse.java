package com.milatec.frame.web.modle;

import java.io.Serializable;

/**
 * 简易解析数据模型
 */

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -9173796407893698790L;

    public String flag;
    public String message;

    /**
     * Copies only flag and message; any other MilaTecResponse fields keep their defaults.
     */
    public MilaTecResponse toMilaTecResponse() {
        MilaTecResponse milaTecResponse = new MilaTecResponse();
        milaTecResponse.setFlag(flag);
        milaTecResponse.setMessage(message);
        return milaTecResponse;
    }
}
