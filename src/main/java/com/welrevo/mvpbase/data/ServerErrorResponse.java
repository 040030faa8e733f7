package com.welrevo.mvpbase.data;

/**
 * The error body the server sends with a failed request: an error code and a message for the user.
 */
public class ServerErrorResponse {
    private String code;
    private String semantic;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSemantic() {
        return semantic;
    }

    public void setSemantic(String semantic) {
        this.semantic = semantic;
    }
}
