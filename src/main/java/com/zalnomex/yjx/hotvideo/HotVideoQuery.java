/*
 * Holds the page number and page size of a hot video request behind the base presenter's generic
 * two-int holder. It also holds an error string resource for input checks.
 */
package com.zalnomex.yjx.hotvideo;

import com.zalnomex.payment.BasePresenter;

public class HotVideoQuery implements BasePresenter.IntStateHolder,BasePresenter.InputValidator {

    private int page;
    private int pageSize;
    /**
     * Stays 0 until setErrorStringRes is called.
     */
    private int errorStringRes;

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        // Any page number and page size are accepted, so this check never leads to the error
        // resource being used.
        return true;
    }

    @Override
    public void setFirstValue(int first) {
        this.page = first;
    }

    @Override
    public void setSecondValue(int second) {
        this.pageSize = second;
    }

    @Override
    public int getFirstValue() {
        return page;
    }

    @Override
    public int getSecondValue() {
        return pageSize;
    }
}
