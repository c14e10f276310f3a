/*
 * Holds a PlatformBean list named other and a string list named platform.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class SupportPlatformResp{
    public List<PlatformBean> other;
    public List<String> platform;

}
