/*
 * Holds the app-wide network and user-data helpers behind one lazily made instance. Building the
 * instance creates a Retrofit service whose base URL comes from a stored server address. It then
 * wraps that service in an ApiHelper and creates a UserDataPreferenceHelper. Both helpers live in
 * static fields, so recreate replaces them for every holder of an existing DataManager; this is
 * how a changed server address takes effect.
 */
package com.dratavo.l2f.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dratavo.common_uses.data.UserDataPreferenceHelper;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.ApiServerInterface;
import com.dratavo.l2f.network.MainOkHttpClient;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataManager {
    /**
     * Static rather than per-instance, so getApiHelper on an older instance returns whatever the
     * latest construction assigned.
     */
    private static volatile ApiHelper apiHelper;
    private static volatile UserDataPreferenceHelper userDataPreferenceHelper;
    private static volatile DataManager instance;
    private static ApiServerInterface apiServerInterface;

    public static DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /**
     * Reads the stored server address again through provideBaseUrl, then rebuilds the Retrofit
     * client and both helpers.
     */
    public void recreate(Context context) {
        instance = new DataManager(context);
    }

    private DataManager(Context context) {
        instantiateRetrofit();
        userDataPreferenceHelper = new UserDataPreferenceHelper(context);
        apiHelper = new ApiHelper(context, apiServerInterface);
    }

    private void instantiateRetrofit() {
        // Only fields marked with @Expose are read from or written to JSON, so unannotated fields
        // on entities keep their default values.
        final Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        final GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        final RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        final HttpLoggingInterceptor httpLoggingInterceptor = getLoggingInterceptor();
        final OkHttpClient okHttpClient = new MainOkHttpClient(httpLoggingInterceptor).getOkHttpClient();

        // The base URL is read with the application context, not the context passed to the
        // constructor.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(provideBaseUrl(FormFillerApplication.getAppContext()))
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build();

        apiServerInterface = retrofit.create(ApiServerInterface.class);
    }

    private HttpLoggingInterceptor getLoggingInterceptor() {
        final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;

        // Skip lines containing undecodable (binary) content
        return new HttpLoggingInterceptor(message -> {
            if (message.contains("\uFFFD")) return;
            HttpLoggingInterceptor.Logger.DEFAULT.log(message);
        }).setLevel(level);
    }

    public ApiHelper getApiHelper() {
        return apiHelper;
    }

    public UserDataPreferenceHelper getUserDataPreferenceHelper() {
        return userDataPreferenceHelper;
    }

    /**
     * The stored "api_url" holds the address without its scheme. When it is absent,
     * ApiHelper.BASE_URL is used, and ApiHelper.BASE_URL_SCHEME is put in front in both cases.
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    public static String provideBaseUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("server_url", Context.MODE_PRIVATE);
        final String apiURL = prefs.getString("api_url", ApiHelper.BASE_URL);
        return ApiHelper.BASE_URL_SCHEME + apiURL;
    }
}
