/*
 * Declares the backend calls that Retrofit turns into HTTP requests against the base URL set up in
 * ApiClient, with JSON bodies read and written by the Gson converter. Each method only builds a
 * Call. Nothing is sent until the caller enqueues or executes it, as PaymentFragment does with
 * sendFreeDataBundles.
 */
package client.hudumamkononi.api;

import client.hudumamkononi.models.JobCategories;
import client.hudumamkononi.models.Professional;
import client.hudumamkononi.models.SendBundles;
import client.hudumamkononi.models.SimpleResponse;
import client.hudumamkononi.models.SystemSettings;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiEndpointInterface {

    @GET("get_category")
    Call<JobCategories> getJobCategories();

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers can pass null for
     * sort or direction to omit them from the URL.
     */
    @GET("all_pros")
    Call<List<Professional>> getProfessionals(
            @Query("category_id") String category_id,
            @Query("sort") String sort,
            @Query("direction") String direction

    );

    @GET("all_pros")
    Call<List<Professional>> getProfessionalsWithLocation(
            @Query("category_id") String category_id,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("range") int range

    );

    @GET("get_system_settings")
    Call<SystemSettings> getSystemSettings();

    @POST("buy_bundles")
    Call<SimpleResponse> sendFreeDataBundles(
            @Body SendBundles sendBundles
    );

}
