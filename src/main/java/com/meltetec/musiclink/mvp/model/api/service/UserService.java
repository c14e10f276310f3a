/*
 * Declares Retrofit calls for accounts, each method one request. Small inputs are form-encoded,
 * and data is an AccountInfo wherever the client gains or refreshes a signed-in account. Calls
 * made before sign-in take no uid, and every later path carries it.
 */
package com.meltetec.musiclink.mvp.model.api.service;

import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.GoogleTagBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Account endpoints: sign-in, sign-up, passwords, profile and account settings. Paths are relative
 * to the base URL; passwords arrive already encrypted by CommonUtils.encryptPwd.
 */
public interface UserService {

    /**
     * email and the encrypted password are sent as form fields, and the AccountInfo in the answer
     * is the signed-in account.
     */
    @FormUrlEncoded
    @POST("usr/login/")
    Observable<BaseResponse<AccountInfo>> login(@Field("email") String email, @Field("password") String password);

    /**
     * Forgot password: mails a reset link to the address.
     */
    @FormUrlEncoded
    @POST("usr/pwd/forget/")
    Observable<BaseResponse> sendEmail(@Field("email") String email);

    /**
     * provider is "gl", token the Google ID token, platform "android".
     */
    @FormUrlEncoded
    @POST("usr/oauth/signin/")
    Observable<BaseResponse<AccountInfo>> googleSignIn(@Field("provider") String provider, @Field("token") String token, @Field("platform") String platform);

    /**
     * provider is "fb", token the Facebook access token, platform "android"; same endpoint as
     * googleSignIn.
     */
    @FormUrlEncoded
    @POST("usr/oauth/signin/")
    Observable<BaseResponse<AccountInfo>> fbLogin(@Field("provider") String provider, @Field("token") String token, @Field("platform") String platform);

    /**
     * verifyCode travels in the code form field, next to the encrypted password and the platform
     * string.
     */
    @FormUrlEncoded
    @POST("usr/register/")
    Observable<BaseResponse<AccountInfo>> register(@Field("email") String email, @Field("password") String password, @Field("code") String verifyCode, @Field("platform") String platform);

    /**
     * Sends only the address, and the response carries no data beyond code and message.
     */
    @FormUrlEncoded
    @POST("usr/register/code/")
    Observable<BaseResponse> sendEmailVerifyCode(@Field("email") String email);

    /**
     * Reads the account by uid and returns the same AccountInfo shape that login does.
     */
    @GET("usr/{uid}/info/get/")
    Observable<BaseResponse<AccountInfo>> getUserInfo(@Path("uid") String uid);

    /**
     * Issues a new token and returns the account with it.
     */
    @GET("usr/{uid}/info/refresh/")
    Observable<BaseResponse<AccountInfo>> refreshToken(@Path("uid") String uid);

    /**
     * The current password and the new one twice are sent as three separate form fields.
     */
    @FormUrlEncoded
    @POST("usr/{uid}/pwd/change/")
    Observable<BaseResponse> changePassword(@Path("uid") String uid, @Field("password") String password, @Field("new_password") String newPassword, @Field("confirm_password") String confirmPassword);

    /**
     * First password of an account signed up through Google or Facebook.
     */
    @FormUrlEncoded
    @POST("usr/{uid}/pwd/set/")
    Observable<BaseResponse> setPwd(@Path("uid") String uid, @Field("password") String password, @Field("confirm_password") String confirmPassword);

    @POST("usr/{uid}/cancel/")
    Observable<BaseResponse> cancelAccount(@Path("uid") String uid);

    /**
     * avatar is the upload key of the picture; a null avatar leaves it unchanged.
     */
    @FormUrlEncoded
    @POST("usr/{uid}/profile/update/")
    Observable<BaseResponse> updateProfile(@Path("uid") String uid, @Field("avatar") String avatar, @Field("username") String username);

    /**
     * state 1 shows the logo on the user's pages, 2 hides it (Pro only).
     */
    @FormUrlEncoded
    @POST("usr/{uid}/logo/update/")
    Observable<BaseResponse> hideOrShowLogo(@Path("uid") String uid, @Field("state") int state);

    /**
     * data maps each key to a list of GoogleTagBean. The keys come from the response, not from
     * this interface.
     */
    @GET("usr/{uid}/ga/get/")
    Observable<BaseResponse<Map<String, List<GoogleTagBean>>>> getGoogleTags(@Path("uid") String uid);

    /**
     * The caller builds the body, so its JSON shape and media type are set there rather than by a
     * converter.
     */
    @POST("usr/{uid}/ga/edit/")
    Observable<BaseResponse> editGoogleTags(@Path("uid") String uid, @Body RequestBody body);
}
