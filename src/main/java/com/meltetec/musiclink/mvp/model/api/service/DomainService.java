/*
 * Declares Retrofit calls for the user's domain info and subdomain records. Every path carries the
 * uid, and every result comes wrapped in BaseResponse, but only getDomainInfo has typed data. The
 * other calls report just a code and message.
 */
package com.meltetec.musiclink.mvp.model.api.service;

import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.meltetec.musiclink.mvp.model.entity.DomainResp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's domain and its subdomains (dmn/{uid}/...). A subdomain is a record (the label) under
 * one of the user's domains.
 */
public interface DomainService {

    @GET("dmn/{uid}/info/")
    Observable<BaseResponse<DomainResp>> getDomainInfo(@Path("uid") String uid);

    @POST("dmn/{uid}/subdomain/{id}/delete/")
    Observable<BaseResponse> deleteSubdomain(@Path("uid") String uid, @Path("id") int id);

    /**
     * Whether record can be used under domain; type 1 is a subdomain record.
     */
    @GET("dmn/{uid}/check/")
    Observable<BaseResponse> checkDomain(@Path("uid") String uid, @Query("type") int type, @Query("domain") String domain, @Query("record") String record);

    /**
     * id 0 adds a subdomain, otherwise changes that one.
     */
    @FormUrlEncoded
    @POST("dmn/{uid}/subdomain/edit/")
    Observable<BaseResponse> editSubdomain(@Path("uid") String uid, @Field("id") int id, @Field("domain") String domain, @Field("record") String record);
}
