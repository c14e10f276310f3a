/*
 * Pairs a LinkDetail body with an int part.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class MusicInfo {

    public LinkDetail body;
    public int part;

}
