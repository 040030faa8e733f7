/*
 * Fixed input for InputFormTask: the value "0" and the limit 90 have no setters, and checkInput
 * accepts every form.
 */
package com.zalnomex.payment;

public class InputForm implements BasePresenter.InputValidator {
    private final String code = "0";
    private int limit = 90;
    private String value = "0";

    private int errorStringRes;

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public int getLimit() {
        return limit;
    }

    public String getValue() {
        return value;
    }
}
