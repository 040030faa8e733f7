/*
 * Request object for one article list load, filled by the list presenter and read by the list
 * loader. The two int-state values are stored as pageSize and pageIndex, and validation accepts
 * every request.
 */
package com.zalnomex.yjx.article;

import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class ArticleListParams implements BasePresenter.IntStateHolder, BasePresenter.InputValidator {

    /**
     * Decides isRefresh; the other load types only set it to false.
     */
    private LcePresenter.LoadType loadType;
    private String categoryId;
    private String keyword;
    private boolean searching;

    private int pageSize;
    private int pageIndex;

    public LcePresenter.LoadType getLoadType() {
        return loadType;
    }

    public void setLoadType(LcePresenter.LoadType loadType) {
        this.loadType = loadType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isRefresh() {
        // A null load type also gives false, so only an explicit LOAD_REFRESH asks the repository
        // to refresh.
        return getLoadType() == LcePresenter.LoadType.LOAD_REFRESH;
    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    @Override
    public void setFirstValue(int firstValue) {
        pageSize = firstValue;
    }

    @Override
    public void setSecondValue(int secondValue) {
        pageIndex = secondValue;
    }

    @Override
    public int getFirstValue() {
        return pageSize;
    }

    @Override
    public int getSecondValue() {
        return pageIndex;
    }

    @Override
    public boolean checkInput() {
        // No field is checked, so the 0 returned by getErrorStringRes carries no message.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

}
