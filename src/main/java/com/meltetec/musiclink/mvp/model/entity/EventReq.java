/*
 * Bundles a LinkBean with a single event or a list of events, plus a part number.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

public class EventReq {
    public LinkBean basic;
    public EventBean event;

    public List<EventBean> events;
    public int part;
}
