/*
 * Declares the calls outside accounts, links and domains as a Retrofit interface. The repository
 * manager builds a proxy from it, and each Observable sends its request only when subscribed and
 * then emits the parsed envelope. Paths have no leading slash and end with one, so they resolve
 * under the base URL's path. Retrofit leaves out a null @Query or @Field, which is why subType is
 * a boxed Integer: type 1, page 2 and subType null gives ?type=1&page=2. The analytics calls take
 * uid and linkId as path segments and differ only in endpoint and response type.
 */
package com.meltetec.musiclink.mvp.model.api.service;

import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DeviceAnlResp;
import com.meltetec.musiclink.mvp.model.entity.EventBean;
import com.meltetec.musiclink.mvp.model.entity.IconsWrapper;
import com.meltetec.musiclink.mvp.model.entity.LinkStatisticsModel;
import com.meltetec.musiclink.mvp.model.entity.LocationResp;
import com.meltetec.musiclink.mvp.model.entity.PreSaveAnalysisResp;
import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.meltetec.musiclink.mvp.model.entity.ReviewModel;
import com.meltetec.musiclink.mvp.model.entity.ServiceAnalysisBean;
import com.meltetec.musiclink.mvp.model.entity.SocialBean;
import com.meltetec.musiclink.mvp.model.entity.SourceResp;
import com.meltetec.musiclink.mvp.model.entity.ThemesResp;
import com.meltetec.musiclink.mvp.model.entity.UserAnalysisResp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Everything that is neither account, link nor domain: uploads, review, payment, themes, icons
 * and the analytics of a link (anl/{uid}/{linkId}/...).
 */
public interface CommonService {

    /**
     * Upload token and key for one Qiniu form upload.
     */
    @GET("app/qn/upt/sng/")
    Observable<BaseResponse<QiNiuBean>> getQiNiuToken();

    /**
     * The signed-in user's last rating of the app (the version rated and when); data is null before
     * the first rating. platform is "android", version the running app version.
     */
    @GET("app/review/get/")
    Observable<BaseResponse<ReviewModel>> getReviewInfo(@Query("platform") String platform, @Query("version") String version);

    /**
     * Records that the user rated the app in this version (platform "android").
     */
    @FormUrlEncoded
    @POST("app/{uid}/review/upload/")
    Observable<BaseResponse> uploadReviewInfo(@Path("uid") String uid, @Field("platform") String platform, @Field("version") String version);

    /**
     * receipt is the purchase's original JSON, signature its signature, env "prod", source the
     * ProSource value of the screen that led to the purchase.
     */
    @FormUrlEncoded
    @POST("app/{uid}/pay/verify/")
    Observable<BaseResponse> backendVerifyPayment(@Path("uid") String uid, @Field("receipt") String receipt, @Field("signature") String signature, @Field("env") String env, @Field("source") int source);

    /**
     * type is the link part the themes are for; subType narrows it (null: all).
     */
    @GET("app/{uid}/theme/list/")
    Observable<BaseResponse<ThemesResp>> getThemeList(@Path("uid") String uid, @Query("type") int type, @Query("page") int page, @Query("sub_type") Integer subType);

    /**
     * type is the icon category ("upload" for the user's own icons, null for all).
     */
    @GET("app/{uid}/icon/list/")
    Observable<BaseResponse<IconsWrapper>> getIconList(@Path("uid") String uid, @Query("page") int page, @Query("type") String type, @Query("size") int size);

    /**
     * image is the uploaded picture's URL or key.
     */
    @FormUrlEncoded
    @POST("app/{uid}/icon/upload/")
    Observable<BaseResponse> uploadIcon(@Path("uid") String uid, @Field("image") String image, @Field("title") String title, @Field("link") String link, @Field("subtype") int subtype);

    /**
     * days is 1, 7 or 30; type is "overview", "visit", "click", "presave" or "follow".
     */
    @GET("anl/{uid}/{linkId}/overview/data/")
    Observable<BaseResponse<Map<String, Object>>> getOverviewData(@Path("uid") String uid, @Path("linkId") String linkId, @Query("days") int days, @Query("type") String type);

    /**
     * Unlike getOverviewData this takes no days or type, and the location summary comes back as
     * one LocationResp object.
     */
    @GET("anl/{uid}/{linkId}/location/data/")
    Observable<BaseResponse<LocationResp>> getLocationData(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * The device summary arrives as one DeviceAnlResp object, and only the two path ids are sent.
     */
    @GET("anl/{uid}/{linkId}/device/data/")
    Observable<BaseResponse<DeviceAnlResp>> getDeviceAnalysis(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Returns one SourceResp for the link, with no query parameters.
     */
    @GET("anl/{uid}/{linkId}/source/data/")
    Observable<BaseResponse<SourceResp>> getSourceData(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * data is a list with one ServiceAnalysisBean per element, not a single summary object.
     */
    @GET("anl/{uid}/{linkId}/service/data/")
    Observable<BaseResponse<List<ServiceAnalysisBean>>> getServiceData(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Also list-shaped, with one SocialBean per element.
     */
    @GET("anl/{uid}/{linkId}/social/data/")
    Observable<BaseResponse<List<SocialBean>>> getSocialStatistics(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Returns a single PreSaveAnalysisResp object, unlike the list-shaped service and social
     * calls.
     */
    @GET("anl/{uid}/{linkId}/presave/data/")
    Observable<BaseResponse<PreSaveAnalysisResp>> getPreSaveAnalysisData(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Returns a list of LinkStatisticsModel entries for the link.
     */
    @GET("anl/{uid}/{linkId}/link/data/")
    Observable<BaseResponse<List<LinkStatisticsModel>>> getLinkStatistics(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * TicketsModel returns this Observable as it is, so its subscribers get the EventBean list
     * without any change.
     */
    @GET("anl/{uid}/{linkId}/tickets/data/")
    Observable<BaseResponse<List<EventBean>>> getTicketsAnalysisData(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * One page of the users who unlocked or pre-saved through the link.
     */
    @GET("anl/{uid}/{linkId}/users/data/")
    Observable<BaseResponse<UserAnalysisResp>> getUserAnalysisData(@Path("uid") String uid, @Path("linkId") String linkId, @Query("page") int page);
}
