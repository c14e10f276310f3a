/*
 * Pairs a string key with an AnalysisDataBean.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class SourceBean{

    public String key;
    public AnalysisDataBean data;
}
