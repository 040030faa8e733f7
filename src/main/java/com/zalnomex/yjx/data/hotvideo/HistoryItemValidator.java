/*
 * Checks that a watch-history item id is set. Null or "" fails and records the error string
 * resource, while any other value passes unchanged, even whitespace such as " ".
 */
package com.zalnomex.yjx.data.hotvideo;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 观看记录条目检查
 */

public class HistoryItemValidator implements BasePresenter.InputValidator {
    private String itemId;
    /**
     * Keeps the last failure's resource, because a later passing check does not clear it.
     */
    private int errorRes;

    public HistoryItemValidator(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    @Override
    public boolean checkInput() {
        boolean valid = false;
        if(getItemId() == null || getItemId().equals("")) {
            errorRes = R.string.tip_history_item_null;
        } else {
            valid = true;
        }
        return valid;
    }
}
