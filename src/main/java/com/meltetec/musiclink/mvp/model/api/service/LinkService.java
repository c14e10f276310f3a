/*
 * Declares a Retrofit interface for everything about a user's links, from listing and scanning
 * music URLs to editing each part of one link. Creation, whole updates and list edits take a
 * ready-made okhttp RequestBody, so the caller fixes both the JSON and its media type; small edits
 * are form-encoded fields, and Retrofit leaves out any null field. Every path starts with
 * lnk/{uid}/ and ends with a slash, and methods with {linkId} need the id of an existing link.
 * Whole-link reads come back in BaseLinkBody, which carries the part number beside the body.
 * getPreviewHtmlCode and searchEventInfo return a raw ResponseBody that no converter touches.
 */
package com.meltetec.musiclink.mvp.model.api.service;

import com.meltetec.musiclink.mvp.model.entity.BaseLinkBody;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.model.entity.LinksResp;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.model.entity.SocialWrapper;
import com.meltetec.musiclink.mvp.model.entity.SupportPlatformResp;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Links of a user (lnk/{uid}/...): lists, creation, the parts of one link and its services.
 * Bodies are JSON built by the screens (part 1 music, 2 smart URL, 3 pre-save, 4 social unlock,
 * 5 tickets, 6 event, 8 artist page).
 */
public interface LinkService {

    /**
     * sort is "created", "updated" or "pv"; part filters by link type (0: all).
     */
    @GET("lnk/{uid}/list/")
    Observable<BaseResponse<LinksResp>> getLinks(@Path("uid") String uid, @Query("sort") String sort, @Query("page") int page, @Query("part") int part);

    /**
     * Retrofit URL-encodes the keyword, so it may contain spaces or symbols. Results are paged
     * like getLinks but have no sort or part filter.
     */
    @GET("lnk/{uid}/search/")
    Observable<BaseResponse<LinksResp>> searchLinks(@Path("uid") String uid, @Query("keyword") String keyword, @Query("page") int page);

    /**
     * domainId is a path segment while domain is a query value. A null domain drops only the query
     * parameter, not the path segment.
     */
    @GET("lnk/{uid}/domain/{domainId}/list/")
    Observable<BaseResponse<LinksResp>> getLinksUnderDomain(@Path("uid") String uid, @Path("domainId") int domainId, @Query("domain") String domain, @Query("page") int page);

    /**
     * Takes only the uid, so the answer does not depend on any one link.
     */
    @GET("lnk/{uid}/platform/list/")
    Observable<BaseResponse<SupportPlatformResp>> getPlatforms(@Path("uid") String uid);

    /**
     * Scans a music URL; code 300 or 228 means it could not be recognised.
     */
    @GET("lnk/{uid}/scan/")
    Observable<BaseResponse<PlatformBean>> checkLink(@Path("uid") String uid, @Query("link") String link);

    /**
     * Scans a music URL again while a link is being edited.
     */
    @GET("lnk/{uid}/rescan/")
    Observable<BaseResponse<PlatformBean>> recheckLink(@Path("uid") String uid, @Query("link") String link);

    /**
     * Body: the scanned PlatformBean; answers the same release on the named platform.
     */
    @POST("lnk/{uid}/fetch/{platform}/")
    Observable<BaseResponse<PlatformBean>> fetchDataFromPlatform(@Path("uid") String uid, @Path("platform") String platform, @Body RequestBody body);

    /**
     * The body is the whole new link as JSON. The created link comes back as a LinkBean, whose id
     * the lnk/{uid}/{linkId}/ calls below need in their path.
     */
    @POST("lnk/{uid}/create/")
    Observable<BaseResponse<LinkBean>> createLink(@Path("uid") String uid, @Body RequestBody body);

    /**
     * Creates an artist page (part 8) with the given theme.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/artist/create/")
    Observable<BaseResponse<LinkBean>> createArtistLink(@Path("uid") String uid, @Field("theme_id") int themeId);

    /**
     * Posts a complete link body for an existing link, unlike the per-part edit calls below. Only
     * a code and message come back.
     */
    @POST("lnk/{uid}/{linkId}/update/")
    Observable<BaseResponse> updateLink(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * The link's setup as its creation screen sent it.
     */
    @GET("lnk/{uid}/{linkId}/body/")
    Observable<BaseLinkBody<LinkDetail>> getLinkBody(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * The link with all its parts, for the edit screens.
     */
    @GET("lnk/{uid}/{linkId}/detail/")
    Observable<BaseLinkBody<LinkDetail>> getLinkDetail(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Answers with the short LinkBean in the usual BaseResponse envelope, unlike getLinkBody and
     * getLinkDetail, which use BaseLinkBody.
     */
    @GET("lnk/{uid}/{linkId}/brief/")
    Observable<BaseResponse<LinkBean>> getLinkBrief(@Path("uid") String uid, @Path("linkId") String linkId);

    @POST("lnk/{uid}/{linkId}/delete/")
    Observable<BaseResponse> deleteLink(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * The rendered page as HTML (not JSON).
     */
    @GET("lnk/{uid}/{linkId}/preview/")
    Observable<ResponseBody> getPreviewHtmlCode(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Uses the same BaseLinkBody envelope as getLinkDetail, so data.part tells the caller which
     * link type data.body holds.
     */
    @GET("lnk/{uid}/{linkId}/artist/")
    Observable<BaseLinkBody<LinkDetail>> getArtistDetail(@Path("uid") String uid, @Path("linkId") String linkId);

    /**
     * Body: the artist page's buttons in their new order.
     */
    @POST("lnk/{uid}/{linkId}/button/sort/")
    Observable<BaseResponse> sortArtistButton(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * buttonId 0 adds a button.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/button/edit/")
    Observable<BaseResponse> editArtistButton(@Path("uid") String uid, @Path("linkId") String linkId, @Field("id") int buttonId, @Field("link") String link, @Field("title") String title, @Field("icon") String icon, @Field("bcolor") String bgColor, @Field("tcolor") String textColor);

    /**
     * Takes the same button id as editArtistButton, here as the id form field rather than a path
     * segment.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/button/delete/")
    Observable<BaseResponse> deleteArtistButton(@Path("uid") String uid, @Path("linkId") String linkId, @Field("id") int buttonId);

    /**
     * image, name and desc are form fields, and any left null are dropped from the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/artist/cover/edit/")
    Observable<BaseResponse> editArtistCover(@Path("uid") String uid, @Path("linkId") String linkId, @Field("image") String image, @Field("name") String name, @Field("desc") String desc);

    /**
     * coverType 0 tickets/event, 1 none or platform, 2 YouTube, 3 other; youtube is the video URL
     * or null.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/cover/edit/")
    Observable<BaseResponse> editLinkCover(@Path("uid") String uid, @Path("linkId") String linkId, @Field("cover") String cover, @Field("cover_type") int coverType, @Field("title") String title, @Field("desc") String desc, @Field("sample") String sample, @Field("youtube") String youtube);

    /**
     * As editLinkCover, plus the pre-save message.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/presave/cover/edit/")
    Observable<BaseResponse> editPreSaveCover(@Path("uid") String uid, @Path("linkId") String linkId, @Field("cover") String cover, @Field("cover_type") int coverType, @Field("title") String title, @Field("desc") String desc, @Field("sample") String sample, @Field("youtube") String youtube, @Field("text") String text);

    /**
     * Takes the same fields as editLinkCover except cover_type and youtube. Null values are left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/unlock/cover/edit/")
    Observable<BaseResponse> editUnlockCover(@Path("uid") String uid, @Path("linkId") String linkId, @Field("cover") String cover, @Field("title") String title, @Field("desc") String desc, @Field("sample") String sample);

    /**
     * Checks a preview sample: sample id, cover type or platform type, platform name, URL (may be
     * null) and the link's part. data holds "sample".
     */
    @GET("lnk/{uid}/{linkId}/sample/check/")
    Observable<BaseResponse<Map<String, String>>> checkSample(@Path("uid") String uid, @Path("linkId") String linkId, @Query("sample") String sample, @Query("type") int type, @Query("platform") String platform, @Query("url") String url, @Query("part") int part);

    /**
     * Body: SortServiceRequestBody {music_l, music_b}.
     */
    @POST("lnk/{uid}/{linkId}/music/edit/")
    Observable<BaseResponse> editMusicService(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * Body: {"musics": [PlatformBean...]}.
     */
    @POST("lnk/{uid}/{linkId}/presave/music/edit/")
    Observable<BaseResponse> editPreSaveMusicService(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * Body: one item of the link, PreSaveReq {part, music} or EventReq {part, event}.
     */
    @POST("lnk/{uid}/{linkId}/service/edit/")
    Observable<BaseResponse> editService(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * Body: the link's events, EventReq {part, events}.
     */
    @POST("lnk/{uid}/{linkId}/services/edit/")
    Observable<BaseResponse> editServices(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * One platform of a music link, keyed by platform name.
     */
    @GET("lnk/{uid}/{linkId}/service/")
    Observable<BaseResponse<Map<String, PlatformBean>>> getServiceInfo(@Path("uid") String uid, @Path("linkId") String linkId, @Query("part") int part, @Query("id") int platformId);

    /**
     * subdomain is 1 when the URL sits under the user's subdomain record, 0 otherwise.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/url/edit/")
    Observable<BaseResponse> editLinkUrl(@Path("uid") String uid, @Path("linkId") String linkId, @Field("link") String shortcode, @Field("domain") String domain, @Field("domain_id") int domainId, @Field("record") String record, @Field("subdomain") int subdomain);

    /**
     * Body: UpdateSocialReq {state, socials}.
     */
    @POST("lnk/{uid}/{linkId}/social/edit/")
    Observable<BaseResponse> editLinkSocial(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * The catalogue of social icons.
     */
    @GET("lnk/{uid}/social/list/")
    Observable<BaseResponse<SocialWrapper>> getSocials(@Path("uid") String uid, @Query("page") int page, @Query("type") int type, @Query("size") int size);

    /**
     * Title, image and description of the link's social card all travel as form fields, and a null
     * one is not sent.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/cards/edit/")
    Observable<BaseResponse> editLinkSocialCards(@Path("uid") String uid, @Path("linkId") String linkId, @Field("title") String title, @Field("image") String image, @Field("desc") String desc);

    /**
     * Body: LinkDetail.IntgrBean.
     */
    @POST("lnk/{uid}/{linkId}/intgr/edit/")
    Observable<BaseResponse> editLinkIntegration(@Path("uid") String uid, @Path("linkId") String linkId, @Body RequestBody body);

    /**
     * Checks an artist or profile URL for a social unlock.
     */
    @GET("lnk/{uid}/social/check/")
    Observable<BaseResponse<PlatformBean>> checkSocial(@Path("uid") String uid, @Query("url") String url);

    /**
     * platform is "bandsintown" or "eventbrite"; keyword a name or URL. Answers raw JSON
     * {code, msg, data: {type, data}}.
     */
    @GET("lnk/{uid}/event/search/")
    Observable<ResponseBody> searchEventInfo(@Path("uid") String uid, @Query("platform") String platform, @Query("keyword") String keyword);

    /**
     * Unlike most edits, this call returns data: the ThemeBean that was applied.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/theme/apply/")
    Observable<BaseResponse<ThemeBean>> applyTheme(@Path("uid") String uid, @Path("linkId") String linkId, @Field("theme_id") int themeId);

    /**
     * A custom service of the user: its name and the upload key of its logo.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/platform/custom/add/")
    Observable<BaseResponse> addCustomPlatform(@Path("uid") String uid, @Field("name") String name, @Field("icon") String icon);

    /**
     * type 1 built-in platform, 2 custom service (id is then the custom service's id, else null).
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/platform/delete/")
    Observable<BaseResponse> deletePlatform(@Path("uid") String uid, @Field("platform") String platform, @Field("type") int type, @Field("id") String id);

    /**
     * UnlockButtonEditModel calls this, and the new text is its only form field.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/unlock/button/edit/")
    Observable<BaseResponse> updateUnlockButtonText(@Path("uid") String uid, @Path("linkId") String linkId, @Field("text") String text);

    /**
     * state 1 shows the YouTube video on the page, 0 hides it.
     */
    @FormUrlEncoded
    @POST("lnk/{uid}/{linkId}/youtube/edit/")
    Observable<BaseResponse> editLinkYoutube(@Path("uid") String uid, @Path("linkId") String linkId, @Field("state") int state, @Field("url") String url);
}
