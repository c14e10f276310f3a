/*
 * Holds visit and click counts, used both for a total and for each device entry.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class AnalysisDataBean {

    /**
     * visit : 1
     * click : 0
     */

    public int visit;
    public int click;
}
