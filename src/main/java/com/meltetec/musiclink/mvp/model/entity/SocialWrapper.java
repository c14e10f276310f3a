/*
 * Holds a list of SocialBean icons with int pg, cnt and limit values.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class SocialWrapper{

    public int pg;
    public int cnt;
    public int limit;
    public List<SocialBean> icons;
}
