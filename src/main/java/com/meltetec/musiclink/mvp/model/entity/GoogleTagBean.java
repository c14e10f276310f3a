/*
 * A domain entry with id, record, pro flag and a ga string.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class GoogleTagBean {

    public int id;
    public String domain;
    public String ga;
    public String record;
    public int pro;
}
