package client.hudumamkononi.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import client.hudumamkononi.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit REST adapter
 */

public class ApiClient {

    /**
     * Shared adapter, built on first use; every later call returns this same instance.
     */
    private static Retrofit retrofit = null;

    /**
     * Only the application context of the context passed on the first call is captured by the
     * error interceptor, so no activity is held; contexts passed later are ignored. Endpoint paths
     * are resolved relative to the base URL, so its trailing slash must stay. The system property,
     * when set, points the app at another backend.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("hudumamkononi.base_url", BuildConfig.BASE_URL)).
                            addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient(context.getApplicationContext()))
                    .build();
        }
        return retrofit;
    }


    private static OkHttpClient httpClient(Context context) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Runs first for every request and replaces any Content-Type header already set with JSON.
        httpClient.addInterceptor(chain -> {

            Request request = chain.request().newBuilder().
                    header("Content-Type", "application/json").build();
            return chain.proceed(request);
        });

        // Shows a toast for the listed status codes but still returns the response unchanged, so
        // callers receive the error too. Other codes pass without a message.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();

            Response response = chain.proceed(request);
            if (response.code() == 400) {
                ApiClient.sendError(context, "Bad Request. Please Contact Support");
            } else if (response.code() == 401) {
                ApiClient.sendError(context, "Unauthorized. Please Contact Support");
            } else if (response.code() == 403) {
                ApiClient.sendError(context, "Forbidden. Please Contact Support");
            } else if (response.code() == 404) {
                ApiClient.sendError(context, "Not Found. Please Contact Support");
            } else if (response.code() == 500) {
                ApiClient.sendError(context, "Server Error. Please Contact Support");
            } else if (response.code() == 502) {
                ApiClient.sendError(context, "Bad Gateway. Please Contact Support");
            } else if (response.code() == 503) {
                ApiClient.sendError(context, "Service Unavailable. Please Contact Support");
            } else if (response.code() == 504) {
                ApiClient.sendError(context, "Gateway Timeout. Please Contact Support");
            }

            return response;

        });

        return httpClient.build();
    }

    private static void sendError(Context context, String errorMsg) {
        // Interceptors run off the main thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show());
    }
}
