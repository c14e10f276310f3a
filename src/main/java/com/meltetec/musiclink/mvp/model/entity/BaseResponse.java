/*
 * Wraps each API reply so callers test isSuccess, then read getData or show getMsg; the class
 * never assigns its fields, so they hold only what its deserializer puts there.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of every API answer: {"code": 200, "msg": "", "data": ...}. Code 200 is success; other
 * codes (222, 228, 234, 236, 300, ...) are the server's error codes that the screens handle.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
