/*
 * Holds two strings, token and key, with no behavior.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class QiNiuBean {
    public String token;
    public String key;


}
