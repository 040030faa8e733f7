/*
 * Holds the goods id sent by OrderIdLookupTask and validates it: a null or empty id fails
 * checkInput and sets error_goods_id_null as the message resource.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class GoodsIdInput implements BasePresenter.InputValidator {
    private String goodsId;
    /**
     * 错误信息
     */
    private int errorStringRes;

    @Override
    public boolean checkInput() {
        // Call checkInput before getErrorStringRes; a passing check leaves errorStringRes
        // unchanged, at 0 until a first failure.
        boolean passed = true;
        if (TextUtils.isEmpty(goodsId)) {
            errorStringRes = R.string.error_goods_id_null;
            passed = false;
        }
        return passed;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
