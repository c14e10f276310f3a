/*
 * Holds two PlatformBean lists whose field names, under default Gson naming, serve as the music_l
 * and music_b keys.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class SortServiceRequestBody {
    public List<PlatformBean> music_l;
    public List<PlatformBean> music_b;
}
