/*
 * Holds a string _id with two int counters, count and total.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class ServiceAnalysisBean{


    public String _id;
    public int count;
    public int total;
}
