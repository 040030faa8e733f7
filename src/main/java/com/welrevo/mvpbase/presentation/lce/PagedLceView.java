/*
 * View for paged lists that reports its page and page size, takes each page's data and switches
 * load more on or off.
 */
package com.welrevo.mvpbase.presentation.lce;

/**
 * 分页展示相关
 */
public interface PagedLceView<M> extends LceView<M> {

    int getPageSize();

    void showData(M data);

    int getPage();

    void setLoadMoreEnabled(boolean enabled);
}
