/*
 * Envelope that Gson fills from each response through its private fields: flag, message and
 * generic data. ApiTool compares flag with "success", and it parses into this raw type when a
 * listener names no type argument; toString prints all three fields for logging.
 */
package com.milatec.frame.web.modle;

import java.io.Serializable;

/**
 * 接口返回的数据模型：flag 为 "success" 时成功，message 为提示，data 为数据
 */
public class MilaTecResponse<T> implements Serializable {

    private String flag;
    private String message;
    private T data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MilaTecResponse{flag='" + flag + "', message='" + message + "', data=" + data + "}";
    }
}
