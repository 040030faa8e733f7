package com.zalnomex.yjx.oil_card.order;

/**
 * Server answer for the used details of an oil card: a result code and the details.
 */
public class OilCardUsedDetailsResponse {
    private String code;
    private OilCardUsedDetails data;

    public String getCode() {
        return code;
    }

    public OilCardUsedDetails getData() {
        return data;
    }
}
