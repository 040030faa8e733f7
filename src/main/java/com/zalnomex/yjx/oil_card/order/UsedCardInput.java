/*
 * Validates a card id for the used-details lookup, recording error_used_card when
 * StringUtils.isEmpty reports the id as empty.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class UsedCardInput implements BasePresenter.InputValidator {
    private String cardId;
    /**
     * Stays 0 until checkInput fails; read it only after a false result.
     */
    private int errorRes;

    public UsedCardInput(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(cardId)){
            errorRes = R.string.error_used_card;
            return false;
        }
        return true;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
