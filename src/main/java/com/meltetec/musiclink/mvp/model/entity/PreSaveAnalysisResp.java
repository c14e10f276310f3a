/*
 * Holds a list of PlatformBean entries and an int total.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class PreSaveAnalysisResp {
    public List<PlatformBean> data;
    public int total;

}
