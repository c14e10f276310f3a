/*
 * Per-device counters stored under a key; the constructor sets only key, so data starts null.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class DeviceBean {

    public DeviceBean(String key) {
        this.key = key;
    }

    /**
     * data : {"visit":1,"click":0}
     * key : iphone
     */

    public AnalysisDataBean data;
    public String key;
}
