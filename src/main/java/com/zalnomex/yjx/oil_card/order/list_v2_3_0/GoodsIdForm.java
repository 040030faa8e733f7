/*
 * Validates a goods id: checkInput rejects an id that TextUtils.isEmpty reports as null or empty
 * and records error_goods_id_null, which getErrorStringRes then returns.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class GoodsIdForm implements BasePresenter.InputValidator {
    String goodsId;
    int errorStringRes;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public boolean checkInput() {
        // errorStringRes is only written on failure, so after a passing check it keeps the last
        // failure's resource, or 0 if none.
        boolean result = true;
        if (TextUtils.isEmpty(goodsId)) {
            errorStringRes = R.string.error_goods_id_null;
            result = false;
        }
        return result;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
