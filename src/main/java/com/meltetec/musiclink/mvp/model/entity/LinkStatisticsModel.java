/*
 * Holds an _id, link, count, image and title, plus an embedded LinkBean in data.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class LinkStatisticsModel {

    public String _id;
    public String link;
    public int count;
    public String image;
    public String title;
    public LinkBean data;
}
