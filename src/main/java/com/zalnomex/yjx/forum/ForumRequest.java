package com.zalnomex.yjx.forum;

import com.zalnomex.payment.BasePresenter;

/**
 * Request of the forum loads: the id of the forum, topic or comment it is about, a search keyword,
 * and the page (first value) and page size (second value) that the paging handlers fill in.
 */
public class ForumRequest implements BasePresenter.InputValidator, BasePresenter.IntStateHolder {
    private String id;
    private String keyword;
    private int firstValue;
    private int secondValue;

    public ForumRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public ForumRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    @Override
    public int getFirstValue() {
        return firstValue;
    }

    @Override
    public void setFirstValue(int i) {
        firstValue = i;
    }

    @Override
    public int getSecondValue() {
        return secondValue;
    }

    @Override
    public void setSecondValue(int i) {
        secondValue = i;
    }
}
