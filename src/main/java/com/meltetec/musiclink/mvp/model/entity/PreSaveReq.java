/*
 * Carries a part number, a LinkBean basic, a PlatformBean list and one single PlatformBean.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class PreSaveReq {

    public int part;

    public LinkBean basic;

    public List<PlatformBean> musics;

    public PlatformBean music;

}
