/*
 * A domain entry with its id, record, pro flag and a count; selected is transient view state.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class DomainBean {

    /**
     * count : 0
     * domain :
     * id : 68
     * record :
     * pro : 1
     */

    public int count;
    public String domain;
    public int id;
    public String record;
    public int pro;
    public transient boolean selected;
}
