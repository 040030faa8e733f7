/*
 * Checks that a goods id is present for BasePresenter's input validation, recording an error
 * string resource when it is missing.
 */
package com.zalnomex.yjx.data.order_confirm;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

/**
 * 判断商品id是否不为空。
 */
public class GoodsIdValidator implements BasePresenter.InputValidator {

    private String goodsId, goodsName;
    /**
     * Stays 0 until checkInput fails and is not reset by a later successful check, so read it only
     * after checkInput returns false.
     */
    private int errorStringRes;

    public GoodsIdValidator(String goodsId,String goodsName) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public boolean checkInput() {
        boolean validate = true;
        // TextUtils.isEmpty treats both null and "" as empty; goodsName is not checked at all.
        if (TextUtils.isEmpty(goodsId)) {
            errorStringRes = R.string.error_goods_id_null;
            validate = false;
        }
        return validate;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
