/*
 * Holds two strings, version and created, with no behavior.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class ReviewModel {
    public String version;
    public String created;

}
