/*
 * Wraps the Retrofit interface ApiServerInterface, adding the header maps each endpoint needs and,
 * for most calls, running the request on the io scheduler with results delivered on the Android
 * main thread. Headers use the static appKey loaded by the constructor and, for user calls, the
 * token and user id read from FormFillerPreferenceHelper on every call. createEmptyUser stores a
 * new token and user id, and resolve stores the resolved form info, so later calls send the stored
 * values. getWSSettings, downloadPDF and validatePass return the raw Single, and their callers
 * pick the threads.
 */
package com.dratavo.l2f.network;

import android.content.Context;

import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.data.entity.Response;
import com.dratavo.common_uses.data.entity.ResponseWithObject;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.auth.AuthInfoContainer;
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
import com.dratavo.l2f.network.data.FormRequest;
import com.dratavo.l2f.network.response.DefaultResponse;
import com.dratavo.network.WSSettings;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ApiHelper {

    public static String BASE_URL_SCHEME = "https://";
    public static String BASE_URL = "www.dratavo.com";
    public static final String SN_FACEBOOK = "Facebook";
    public static final String SN_GOOGLE = "Google";
    public static final String DEVICE = "android";

    /**
     * Static but rewritten by every constructor call; both header builders read it, so an
     * ApiHelper must be built before any request.
     */
    private static String appKey;

    private final Context context;
    private final ApiServerInterface apiServerInterface;

    public ApiHelper(Context context, ApiServerInterface apiServerInterface) {
        this.context = context;
        this.apiServerInterface = apiServerInterface;
        appKey = context.getString(R.string.app_key);
    }

    /**
     * Builds a new map on each call from the currently stored token and user id, so values saved
     * by createEmptyUser are sent on the next request, and a caller may add entries without
     * affecting other calls.
     */
    private HashMap<String, String> getHeadersWithUserAuth() {
        FormFillerPreferenceHelper preferenceHelper = FormFillerPreferenceHelper.getInstance();
        String token = preferenceHelper.getToken();
        String userId = preferenceHelper.getUserId();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("appKey", appKey);
        headers.put("device", DEVICE);
        headers.put("token", token);
        headers.put("userId", userId);

        return headers;
    }

    /**
     * Headers without token or user id, used only by createEmptyUser.
     */
    private HashMap<String, String> getHeadersDevice() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appKey", appKey);
        headers.put("device", DEVICE);
        return headers;
    }

    public Single<ResponseBody> linktofillGetAttachments(String projectId) {
        return apiServerInterface.linktofillGetAttachments(getHeadersWithUserAuth(), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ResponseBody> mobileStatsInfo() {
        // The device id from Utils goes as the device_id form field.
        String deviceId = Utils.getDeviceId(context);
        return apiServerInterface.mobileStatsInfo(getHeadersWithUserAuth(), deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ResponseBody> mobileStats(int actionId) {
        String deviceId = Utils.getDeviceId(context);
        return apiServerInterface.mobileStats(getHeadersWithUserAuth(), deviceId, actionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<WSSettings> getWSSettings(String projectId, String viewerId) {
        // Stays 0 when the package lookup throws, so the request is still sent with clientVersion
        // "0".
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(FormFillerApplication.getAppContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No schedulers are applied here, so the request runs on whatever thread subscribes.
        return apiServerInterface.getWSSettings(getHeadersWithUserAuth(), String.valueOf(versionCode), projectId,
                DEVICE, viewerId, "editor");
    }

    public Single<ResponseBody> downloadPDF(String fileUrl) {
        return apiServerInterface.downloadPDF(getHeadersWithUserAuth(), fileUrl);
    }

    public Single<ResponseEmptyUser> createEmptyUser() {
        // doOnSuccess sits before the scheduler switch, so the token and user id are stored on the
        // io thread before the main thread receives the response.
        return apiServerInterface.createEmptyUser(getHeadersDevice())
                .doOnSuccess(FormFillerPreferenceHelper.getInstance()::storeTokenAndUserId)
                .compose(applySchedulers());
    }

    public Single<ResponseWithObject> validatePass(String projectId, String password) {
        HashMap<String, String> headers = getHeadersWithUserAuth();
        RequestValidatePass body = new RequestValidatePass(password);
        // Sent without schedulers; the password goes in the request body, not the headers.
        return apiServerInterface.validatePass(headers, projectId, body);
    }

    public Single<Response<ResponseResolve.L2FInfo>> resolve(FormRequest formRequest) {

        RequestResolve requestResolve = RequestResolve.createBody(formRequest);
        // Only the code path checks isPaid: a paid form fails with PaidFormExceprion and its info
        // is not stored, while the url path stores whatever the server returns.
        if (requestResolve.isCode) {
            return apiServerInterface.resolveCode(getHeadersWithUserAuth(),
                    requestResolve)
                    .flatMap(response -> {
                        if (response.getData().isPaid) {
                            return Single.error(new PaidFormExceprion());
                        }
                        FormFillerPreferenceHelper.getInstance().storeL2FInfo(response);
                        return Single.just(response);
                    })
                    .compose(applySchedulers());
        } else {
            return apiServerInterface.resolveUrl(getHeadersWithUserAuth(), requestResolve)
                    .doOnSuccess(FormFillerPreferenceHelper.getInstance()::storeL2FInfo)
                    .compose(applySchedulers());
        }

    }

    public Single<DefaultResponse> subscribePdfByEmail(String email) {
        return apiServerInterface.subscribePdfByEmail(getHeadersWithUserAuth(), email)
                .compose(applySchedulers());
    }

    /**
     * Used through compose in most methods: subscribeOn runs the call on the io scheduler and
     * observeOn moves the result to the main thread.
     */
    private <T> SingleTransformer<T, T> applySchedulers() {
        return single -> single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * toCompletable drops the DefaultResponse, so callers learn only success or error.
     */
    public Completable deleteAttachment(String projectId, long attachmentId) {
        return apiServerInterface.deleteAttachment(getHeadersWithUserAuth(), projectId, attachmentId)
                .compose(applySchedulers())
                .toCompletable();
    }

    public Single<DefaultResponse> sendMeCopy(String projectId, String emailStr) {
        return apiServerInterface.sendCopyToEmail(getHeadersWithUserAuth(), projectId, emailStr)
                .compose(applySchedulers());
    }

    public Single<EmailErsdResponse> sendErsdEmail(String destinationMail, String projectId) {
        HashMap<String, String> headers = getHeadersWithUserAuth();
        // Added only to this call's own map, since getHeadersWithUserAuth returns a new map each
        // time.
        headers.put("Content-Type", "application/json");
        EmailObject sendEmail = new EmailObject(destinationMail);
        return apiServerInterface.sendErsdEmail(headers, sendEmail, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<AuthOptionsResponse> getAuthOptions(String projectId) {
        return apiServerInterface.getAuthOptions(getHeadersWithUserAuth(), projectId)
                .compose(applySchedulers());
    }

    public Single<ResponseWithObject> sendVerifySms(String phone, String uid) {
        return apiServerInterface.sendVerifySms(getHeadersWithUserAuth(), phone, uid)
                .compose(applySchedulers());
    }

    public Single<ResponseWithObject> verifyPhone(int authType, String code, String uid) {
        return apiServerInterface.verifyPhone(getHeadersWithUserAuth(), authType, code, uid)
                .compose(applySchedulers());
    }

    public Single<ResponseL2FAuth> sendCollectedInfo(AuthInfoContainer authInfo) {
        // Without auth only projectId and uid are sent, because Retrofit skips null @Field values;
        // with auth the name and email fill both the auth fields and the plain ones.
        if (authInfo.withAuth) {
            return apiServerInterface.sendCollectedInfo(getHeadersWithUserAuth(), authInfo.projectId,
                    authInfo.uid, authInfo.authType,
                    authInfo.name, authInfo.email, authInfo.name,
                    authInfo.email, authInfo.photoUrl)
                    .compose(applySchedulers());
        } else {
            return apiServerInterface.sendCollectedInfo(getHeadersWithUserAuth(), authInfo.projectId,
                    authInfo.uid, null, null, null, null,
                    null, null)
                    .compose(applySchedulers());
        }
    }

    public Single<ResponseErsdConstants> getErsdConstants() {
        return apiServerInterface.getErsdConstants(getHeadersWithUserAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ErsdOptionsResponse> getErsdOptions(String projectId) {
        return apiServerInterface.getErsdOptions(getHeadersWithUserAuth(), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
