/*
 * Pairs overall visit and click totals with the per-device breakdown.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class DeviceAnlResp {
    public AnalysisDataBean total;
    public List<DeviceBean> data;
}
