package com.zalnomex.payment;

/**
 * A company-bank service answer: the HTTP status and the body, as the callback's type.
 */
public class HttpResponse<T> {
    public int code;
    public T data;

    public HttpResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", data=" + data + "}";
    }
}
