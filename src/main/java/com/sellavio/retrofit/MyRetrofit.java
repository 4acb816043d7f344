package com.sellavio.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client of the vihiapi service (RxJava 1 call adapter, Gson converter).
 * The base URL is the one the screens use, unless the system property "vihiapi.baseurl"
 * names another host.
 */
public class MyRetrofit {
    public static final String DEFAULT_BASE_URL = "http://203.0.113.10/vihiManager/";
    /** The one setting (system property) that points every vihiapi client at another host. */
    public static final String BASE_URL_SETTING = "vihiapi.baseurl";

    private final SendAPI sendAPI;

    public MyRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sendAPI = retrofit.create(SendAPI.class);
    }

    public static String getBaseUrl() {
        return getBaseUrl(DEFAULT_BASE_URL);
    }

    /** The base URL for a client whose code names codeDefault: the setting when set, else codeDefault. */
    public static String getBaseUrl(String codeDefault) {
        return System.getProperty(BASE_URL_SETTING, codeDefault);
    }

    public SendAPI getGankService() {
        return sendAPI;
    }
}
