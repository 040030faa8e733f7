/*
 * Page counter for paged loading. Builder supplies the page size and start page, defaulting to 10
 * and 0. currentPage begins at startPage, nextPage moves it forward one and reset returns it to
 * the start. The RecyclerView is kept alongside the counter.
 */
package com.welrevo.mvpbase.presentation.lce;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 分页帮助类 可配合{@link PagedLceView} 使用
 */

public class LoadMorePager {
    private int pageSize;
    private int startPage;
    private int currentPage;

    private RecyclerView recyclerView;

    private LoadMorePager(int pageSize, int startPage, @NonNull RecyclerView recyclerView) {
        this.pageSize = pageSize;
        this.startPage = startPage;
        // Counting begins at startPage, e.g. setStartPage(1) gives getPage() 1 until nextPage
        // makes it 2.
        this.currentPage = startPage;
        this.recyclerView = recyclerView;
    }

    public void reset() {
        this.currentPage = startPage;
    }

    public void nextPage() {
        // There is no upper bound; callers decide when the last page has been reached.
        this.currentPage++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return getCurrentPage();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public static class Builder {

        private int pageSize;
        private int startPage;
        private RecyclerView recyclerView;

        public Builder() {
            this.pageSize = 10;
            this.startPage = 0;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Zero or negative sizes are ignored and the earlier value stays, e.g. setPageSize(0)
         * keeps the default 10.
         */
        public Builder setPageSize(int pageSize) {
            if (pageSize > 0) {
                this.pageSize = pageSize;
            }
            return this;
        }

        /**
         * Any int is accepted, negatives included.
         */
        public Builder setStartPage(int startPage) {
            this.startPage = startPage;
            return this;
        }


        public LoadMorePager build() {
            return new LoadMorePager(pageSize, startPage, recyclerView);
        }
    }
}
