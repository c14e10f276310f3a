/*
 * Splits domains into two DomainBean lists, top-level domains and subdomains.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class DomainResp {
    public List<DomainBean> domain;
    public List<DomainBean> subdomain;
}
