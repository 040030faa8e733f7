/*
 * Holds a page number and page size for paged requests as the IntStateHolder first and second
 * values. As an InputValidator it always passes and returns error resource 0. Both values are 0
 * until set.
 */
package com.zalnomex.yjx.data.hotvideo;

import com.zalnomex.payment.BasePresenter;

public class PagingHolder implements BasePresenter.IntStateHolder, BasePresenter.InputValidator {

    @Override
    public int getFirstValue() {
        return page;
    }

    @Override
    public void setFirstValue(int value) {
        page = value;
    }

    @Override
    public int getSecondValue() {
        return pageSize;
    }

    @Override
    public void setSecondValue(int value) {
        pageSize = value;
    }

    private int page;
    private int pageSize;

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    @Override
    public boolean checkInput() {
        return true;
    }
}
