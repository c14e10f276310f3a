/*
 * Plain holder for a platform's name, icon, numeric type and id.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class CustomPlatform {
    public String icon;
    public int type;
    public String platform;
    public int id;
}
