/*
 * Wraps responses that return a link body. The fields carry no serialized-name annotations, so
 * their names must match the response keys, and data.part tells which kind of link data.body
 * holds.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.io.Serializable;

/**
 * Envelope of a link's body: like BaseResponse, but data holds the body together with the part
 * number of the link it belongs to (the shape of MusicInfo).
 */
public class BaseLinkBody<T> implements Serializable {

    private int code;
    private String msg;
    private Body<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Body<T> getData() {
        return data;
    }

    /**
     * Only code 200 counts as success, so code 300, for example, returns false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public static class Body<T> implements Serializable {
        public T body;
        public int part;
    }
}
