/*
 * Adapts PlatformBean to a sectioned list: one constructor makes a header row with its text, and
 * the other makes an item row that holds a PlatformBean.
 */
package com.meltetec.musiclink.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ServiceSection extends SectionEntity<PlatformBean> {
    public ServiceSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ServiceSection(PlatformBean t) {
        super(t);
    }
}
