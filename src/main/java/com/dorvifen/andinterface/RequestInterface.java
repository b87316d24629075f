/*
 * Declares the server endpoints as a Retrofit interface. A Retrofit instance turns each method
 * into an HTTP call against its base URL, mostly on the relative path SubURL, with the request and
 * method strings sent as query parameters. Most methods expect a JsonResponseConvert body, while a
 * few return their own types or a raw String. Each returned Call runs once, through execute or
 * enqueue, and must be cloned to run it again.
 */
package com.dorvifen.andinterface;

import com.dorvifen.data.CreditData;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.TransactionData;
import com.dorvifen.data.VersionData;
import com.dorvifen.data.VideoData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method takes its values only as query parameters; none declares a body, header or path
 * parameter.
 */
public interface RequestInterface {
    /**
     * Fields in an interface are implicitly static final, which lets this compile-time constant be
     * used as an annotation value in the mappings below.
     */
    String SubURL = "server_json_india.php?";
    /**
     * For example, getJSONforLogin("r", "login") sends a GET with request=r and method=login as
     * URL-encoded query parameters. Retrofit leaves out any query parameter whose value is null.
     */
    @GET(SubURL)//mapping using retrofit library
    Call<LoginData> getJSONforLogin(@Query("request") String requestString,@Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforgotpassword(@Query("request") String requestString,@Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforSOCDSubscribe(@Query("request") String requestString,@Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforsubscription(@Query("request") String requestString, @Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforSOCDData(@Query("request") String requestString,@Query("method") String method);
    /**
     * Uses a different path from SubURL, as do the two monthly subscription calls at the end.
     */
    @GET("server_json_india_sub.php?")
    Call<CreditData> getJSONcredits(@Query("request") String requestString, @Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforAllVideos(@Query("request") String requestString, @Query("method") String method);
    /**
     * Despite its name, this is a GET on a literal path equal to SubURL, and it returns a
     * VideoData body.
     */
    @GET
            ("server_json_india.php?")
    Call<VideoData> postJSONfordeatils(@Query("request") String requestString, @Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONprospect(@Query("request") String requestString,@Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONmymedia(@Query("request") String requestString, @Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONCategory(@Query("request") String requestString, @Query("method") String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONZipname(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONcreateAccount(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONgetAccountD(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONUpdateAccount(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONchangePassword(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONViewbookmark(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONBookmark(@Query("request")String requestString,@Query("method")String method);

    @GET(SubURL)
    Call<JsonResponseConvert> getJSONUnBookmark(@Query("request")String requestString,@Query("method")String method);
    /**
     * Sends only the method parameter; no request parameter is added.
     */
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforPhysicalTools(@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONTranferCredit(@Query("request")String requestString, @Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONTranferCreditDet(@Query("request")String requestString, @Query("method")String method);
    @GET(SubURL)
     Call<JsonResponseConvert> getJSONforImeiData(@Query("request")String requestString, @Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforlampData(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<JsonResponseConvert> getJSONforpurcahsehistory(@Query("request")String requestString,@Query("method")String method);
    /**
     * Sent as POST, but the strings still go in the query string and the call has no request body.
     */
    @POST(SubURL)
    Call<JsonResponseConvert> getJSONforNotification(@Query("request")String requestString, @Query("method")String method);
    @GET(SubURL)
    Call<TransactionData> getJSONcreditTction(@Query("request")String requestString,@Query("method")String method);
    @GET(SubURL)
    Call<VersionData> getJSONversioin(@Query("request")String requestString,@Query("method")String method);
    /**
     * Returning Call<String> needs a converter on the Retrofit instance that can produce a String.
     * Without one, Retrofit rejects the method when the call is created.
     */
    @GET("server_json_india_sub.php?")
    Call<String> getJsonMonthlySubscribtion(@Query("request")String requestString, @Query("method")String method);
    /**
     * Uses the same path as above, with an extra months query parameter added after request and
     * method.
     */
    @GET("server_json_india_sub.php?")
    Call<String> subscribeMonthlySubscribtion(@Query("request")String requestString, @Query("method")String method,
                                               @Query("months")String months);


}
