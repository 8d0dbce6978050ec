/* Small working replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout): hears that a refresh started. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
