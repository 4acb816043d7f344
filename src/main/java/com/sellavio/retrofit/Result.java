package com.sellavio.retrofit;

/**
 * Reply of the vihiapi REST service: code 0 means success, message explains a failure,
 * data carries the payload.
 */
public class Result<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
