/*
 * Declares the server endpoints as Retrofit methods returning RxJava Singles, each taking its
 * headers as a map through @HeaderMap so every entry becomes a request header. Paths beginning
 * with "/" resolve from the host root of the base URL, while those without it resolve relative to
 * the base URL's path. Methods with @Field parameters carry @FormUrlEncoded because Retrofit
 * requires it, and @Body parameters are serialized by the configured converter.
 */
package com.dratavo.l2f.network;

import com.google.gson.JsonObject;
import com.dratavo.common_uses.data.entity.Response;
import com.dratavo.common_uses.data.entity.ResponseWithObject;
import com.dratavo.l2f.activity.auth.AuthOptionsResponse;
import com.dratavo.l2f.entity.ErsdOptionsResponse;
import com.dratavo.l2f.entity.RequestResolve;
import com.dratavo.l2f.entity.RequestValidatePass;
import com.dratavo.l2f.entity.ResponseEmptyUser;
import com.dratavo.l2f.entity.ResponseErsdConstants;
import com.dratavo.l2f.entity.ResponseL2FAuth;
import com.dratavo.l2f.entity.ResponseResolve;
import com.dratavo.l2f.ersd.EmailErsdResponse;
import com.dratavo.l2f.ersd.EmailObject;
import com.dratavo.l2f.network.response.DefaultResponse;
import com.dratavo.network.WSSettings;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * All usable retrofit2 requests
 */

public interface ApiServerInterface {

    /**
     * Returns a raw Gson JsonObject for the module named in the module query parameter.
     */
    @GET("/api_v3/app/getModule")
    Single<JsonObject> getModule(
            @HeaderMap HashMap<String, String> headers,
            @Query("module") String moduleName
    );

    /**
     * Takes only headers; ApiHelper passes the device headers without token or user id.
     */
    @POST("/api_v3/users/createEmpty")
    Single<ResponseEmptyUser> createEmptyUser(@HeaderMap Map<String, String> headers);

    /**
     * All settings go as query parameters; ApiHelper sends its version code as clientVersion,
     * "android" as clientType and "editor" as launch.
     */
    @GET("/api_v3/ws/connection/config")
    Single<WSSettings> getWSSettings(
            @HeaderMap Map<String, String> headers,
            @Query("clientVersion") String clientVersion,
            @Query("project_id") String projectId,
            @Query("clientType") String clientType,
            @Query("viewerId") String viewerId,
            @Query("launch") String launch
    );

    /**
     * The project id fills the {projectId} segment and the body comes back unparsed as
     * ResponseBody.
     */
    @GET("/api_v3/linktofill/getAttachments/{projectId}")
    Single<ResponseBody> linktofillGetAttachments(
            @HeaderMap Map<String, String> headers,
            @Path("projectId") String projectId);

    /**
     * Shares its body and response types with resolveUrl; ApiHelper picks between the two by
     * RequestResolve.isCode.
     */
    @POST("/api_v3/linktofill/resolveCode")
    Single<Response<ResponseResolve.L2FInfo>> resolveCode(
            @HeaderMap Map<String, String> headers,
            @Body RequestResolve requestResolve
    );

    @POST("/api_v3/linktofill/resolveUrl")
    Single<Response<ResponseResolve.L2FInfo>> resolveUrl(
            @HeaderMap Map<String, String> headers,
            @Body RequestResolve requestResolve
    );

    /**
     * Form-encoded POST of the device id as device_id, with the body returned unparsed.
     */
    @FormUrlEncoded
    @POST("/api_v3/linktofill/mobileStatsInfo")
    Single<ResponseBody> mobileStatsInfo(
            @HeaderMap Map<String, String> headers,
            @Field("device_id") String deviceId
    );

    /**
     * The action id is a boxed Integer, so a null value would be left out of the form instead of
     * sent.
     */
    @FormUrlEncoded
    @POST("/api_v3/linktofill/mobileStats")
    Single<ResponseBody> mobileStats(
            @HeaderMap Map<String, String> headers,
            @Field("device_id") String deviceId,
            @Field("action_id") Integer actionId
    );

    @GET
    Single<ResponseBody> downloadPDF(
            @HeaderMap Map<String, String> headers, @Url String filePath);

    /**
     * No leading slash, so this path is appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("api_v3/authentication/sendVerifySms")
    Single<ResponseWithObject> sendVerifySms(@HeaderMap HashMap<String,String> headers,
                                          @Field("phone") String phone,
                                          @Field("uid") String uid);

    @FormUrlEncoded
    @POST("api_v3/authentication/verifyPhone")
    Single<ResponseWithObject> verifyPhone(@HeaderMap HashMap<String,String> headers,
                                           @Field("authType") int authType,
                                           @Field("code") String code,
                                           @Field("uid") String uid);


    /**
     * Every field but uid may be null; Retrofit leaves null fields out of the body, which is how
     * ApiHelper sends this request without auth data.
     */
    @FormUrlEncoded
    @POST("api_v3/linktofill/auth/{projectId}")
    Single<ResponseL2FAuth> sendCollectedInfo(@HeaderMap HashMap<String,String> headers,
                                              @Path("projectId") String projectId,
                                              @Field("uid") String uid,
                                              @Field("authType") String authType,
                                              @Field("authName") String authName,
                                              @Field("authEmail") String authEmail,
                                              @Field("name") String name,
                                              @Field("email") String email,
                                              @Field("authPhoto") String photoUrl);


    /**
     * The password travels in the request body rather than as a form field.
     */
    @POST("api_v3/linktofill/validatePassword/{projectId}")
    Single<ResponseWithObject> validatePass(@HeaderMap Map<String, String> headers,
                                            @Path("projectId") String projectId,
                                            @Body RequestValidatePass request
                                            );

    /**
     * The attachment id is sent as the form field id.
     */
    @FormUrlEncoded
    @POST("/api_v3/linktofill/deleteAttachment/{projectId}")
    Single<DefaultResponse> deleteAttachment(@HeaderMap HashMap<String,String> headers,
                                             @Path(value = "projectId") String projectId,
                                             @Field("id") long attachmentId);

    /**
     * GET with the url and folder id as query parameters, keeping the trailing slash in the path.
     */
    @GET("/api_v3/upload/link/")
    Single<ResponseBody> addProjectUrl(@HeaderMap Map<String,String> headers,
                                       @Query("url") String url, @Query("folderId") long folderID);


    //Email feature
    @POST("/api_v3/linktofill/sendErsdEmail/{projectId}")
    Single<EmailErsdResponse> sendErsdEmail(@HeaderMap HashMap<String, String> headers,
                                       @Body EmailObject body, @Path("projectId") String projectId);

    /**
     * The target address for the copy goes as the email form field.
     */
    @FormUrlEncoded
    @POST("/api_v3/projects/sendDocumentCopy/{projectId}")
    Single<DefaultResponse> sendCopyToEmail(@HeaderMap HashMap<String, String> headers,
                                       @Path("projectId") String projectId, @Field("email") String email);

    //Authorization options of a project
    @POST("/api_v3/linktofill/getAuthOptions/{projectId}")
    Single<AuthOptionsResponse> getAuthOptions(@HeaderMap HashMap<String, String> headers,
                                               @Path(value = "projectId") String id);

    /**
     * Form-encoded POST of one email field to the app-level tryEmail path.
     */
    @FormUrlEncoded
    @POST("/api_v3/app/tryEmail")
    Single<DefaultResponse> subscribePdfByEmail(@HeaderMap HashMap<String, String> headers,
                                         @Field("email") String email);

    // ersd
    @POST("api_v3/ersd/linkToFill/textConstants")
    Single<ResponseErsdConstants> getErsdConstants(@HeaderMap HashMap<String, String> headers);

    /**
     * Plain GET by project id, while getAuthOptions uses POST for the same kind of lookup.
     */
    @GET("api_v3/linktofill/getErsdOptions/{projectId}")
    Single<ErsdOptionsResponse> getErsdOptions(@HeaderMap HashMap<String, String> headers,
                                                 @Path("projectId") String id);

}
