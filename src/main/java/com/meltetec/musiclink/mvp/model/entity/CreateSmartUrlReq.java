/*
 * Groups a LinkBean, device and territory lists (both of TerritoryBean) and the integers part and
 * pstate.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class CreateSmartUrlReq {
    public LinkBean basic;
    public List<TerritoryBean> device;

    public List<TerritoryBean> territory;
    public int part;
    public int pstate;
}
