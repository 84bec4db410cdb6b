package com.example.ystar_network.java.com.ystar.lib_network.model;

/**
 * The server envelope {code, msg, data}; code 200 means success.
 */
public class BaseResponse<T> extends BaseResponseBody {
    private T data;

    /** The envelope's data; null when the server sent none. */
    public T getResult() {
        return data;
    }

    public boolean isSuccess() {
        // Only exactly 200 is success, so codes such as 0 or 201 become errors in RxTransformer.
        return getCode() == 200;
    }
}
