/*
 * Checks a search title. Null or "" fails and sets the title error string resource, which
 * getErrorStringRes returns. Any other value passes unchanged, whitespace included, and leaves the
 * stored resource as it was.
 */
package com.zalnomex.yjx.data.hotvideo;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 搜索时检查标题
 */

public class SearchTitleValidator implements BasePresenter.InputValidator {
    private String title;
    private int errorRes;

    public SearchTitleValidator(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean checkInput() {
        boolean valid = false;
        if(getTitle() == null || getTitle().equals("")) {
            errorRes = R.string.tip_video_search_title;
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }
}
