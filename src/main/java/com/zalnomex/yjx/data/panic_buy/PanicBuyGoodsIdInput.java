/*
 * Validates a seckill goods ID for BasePresenter's input check. checkInput fails when the ID is
 * null or empty and records error_goods_id_null for getErrorStringRes; setGoodsId can swap the ID
 * before checking again.
 */
package com.zalnomex.yjx.data.panic_buy;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 商品 ID 校验
 */

public class PanicBuyGoodsIdInput implements BasePresenter.InputValidator {

    private String goodsId;
    private int errorStringRes;

    public PanicBuyGoodsIdInput(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public boolean checkInput() {
        // errorStringRes is set only here and never reset, so it is 0 until a failure and keeps
        // that value after a later passing check.
        if (TextUtils.isEmpty(goodsId)) {
            errorStringRes = R.string.error_goods_id_null;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
