/*
 * Artist entry with id, name, logo and tracker; url is an untyped Object holding the sample's
 * name-to-link map, and selected is transient UI state.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class ArtistBean {


    /**
     * tracker :
     * id : 1
     * verifiedSrc :
     * name :
     * url : {"linktree":null,"instagram":"https://www.spotify.com/us/adgh"}
     * logo :
     */

    public String tracker;
    public int id;
    public String verifiedSrc;
    public String name;
    public Object url;
    public String logo;
    public transient boolean selected;
}
