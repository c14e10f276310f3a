// Stands in for SmartRefreshLayout 1.x RefreshLayout: the 3.0.0-alpha interface under the old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
