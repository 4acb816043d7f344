/*
 * Builds one SendAPI from MyRetrofit on first request and then returns that same instance.
 */
package com.sellavio.retrofit;

public class MyRetrofitFactory {
    private static SendAPI sendAPI;

    public static SendAPI getSendAPISingleton() {
        if (sendAPI == null) {
            sendAPI = new MyRetrofit().getGankService();
        }
        return sendAPI;
    }
}
