/*
 * Plain holder whose themes list is one page, so its size can be below total.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

/**
 * One page of themes, with the total number of themes.
 */
public class ThemesResp {

    public List<ThemeBean> themes;

    public int total;
}
