// Stands in for SmartRefreshLayout 1.x BezierRadarHeader: drawn as the 3.0.0-alpha ClassicsHeader.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class BezierRadarHeader extends ClassicsHeader {

    public BezierRadarHeader(Context context) {
        super(context);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
