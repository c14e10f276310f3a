/*
 * Holds a list of LinkBean entries together with an int page.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class LinksResp {

    public List<LinkBean> links;

    public int page;
}
