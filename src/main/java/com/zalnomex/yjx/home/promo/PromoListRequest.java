/*
 * Carries paging parameters, plus fixed source and version strings, for the promo list query, and
 * passes every input check.
 */
package com.zalnomex.yjx.home.promo;

import com.zalnomex.payment.BasePresenter;

public class PromoListRequest implements BasePresenter.InputValidator {
    /**
     * Package-private and default to 0 until set; PromoListPresenterImpl sets both.
     */
    int page;
    int pageSize;
    private String sourceType = "2";
    private String appVersion = "3.2.5";

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
