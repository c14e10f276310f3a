/*
 * Plain holder with no logic; the caller sets each public field, and both lists start null rather
 * than empty.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

/**
 * Music link request body: part number, the basic release data, the services and the custom
 * services (platform_type 3) in musics_o.
 */
public class UpdateMusicInfoReq {

    public int part;

    public PlatformBean basic;

    public List<PlatformBean> musics;

    public List<PlatformBean> musics_o;

}
