/*
 * Carries a search keyword plus a page and page size, exposed as the IntStateHolder first and
 * second values. checkInput fails on a null or empty keyword but records no error resource, so
 * getErrorStringRes returns 0 either way. A keyword of only spaces passes.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;

/**
 * 搜索时检查关键词
 */

public class SearchKeywordValidator implements BasePresenter.IntStateHolder, BasePresenter.InputValidator {
    private String keyword;
    private int page;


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

    private int pageSize;
    private int extra;

    public SearchKeywordValidator(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    @Override
    public boolean checkInput() {
        return !TextUtils.isEmpty(keyword);
    }
}
