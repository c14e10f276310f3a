/*
 * Holds an overall AnalysisDataBean total and a list of SourceBean entries.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class SourceResp {

    public AnalysisDataBean total;
    public List<SourceBean> data;
}
