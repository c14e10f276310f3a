package com.meltetec.musiclink.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.tencent.mmkv.MMKV;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ================================================
 * Here you can process the request result of the server uniformly
 * 主要作用为统一处理请求结果,如根据头信息中的某些参数来判断是否需要重新登陆,重新请求
 * <p>
 * ================================================
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    /**
     * 这里可以统一处理 (http 返回值 { code: 200, msg: '' } 类型)
     *
     * @param httpResult 原始的返回值
     * @param chain      {@link okhttp3.Interceptor.Chain} 的实现类
     * @param response   {@code chain.proceed(chain.request())}
     * @return 原样返回 response
     */
    @Override
    public Response onHttpResultResponse(String httpResult, okhttp3.Interceptor.Chain chain, Response response) {//可统一处理返回结果
        // Passes responses through unchanged. No status or body handling is done here.
        return response;
    }

    //common method for all http request
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Rebuilds the request so that query parameters and the header can be added without
        // changing the original.
        final Request.Builder requestBuilder = request.newBuilder();
        HttpUrl url = request.url();
        final HttpUrl.Builder httpBuilder = url.newBuilder();
        String token = MMKV.defaultMMKV().decodeString(Constants.KEY_TOKEN);
        // Image CDN hosts are skipped so the token and extra parameters go only to the API.
        if (!Constants.IMG_HOSTS.contains(url.host())) {
            httpBuilder.addQueryParameter("os", Constants.OS);
            httpBuilder.addQueryParameter("_v", AppUtils.getAppVersionName());
            // The raw token is sent as Authorization with no scheme prefix. The header is left out
            // when no token is stored.
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.header("Authorization", token);//app's login session authentication
            }
        }
        // The URL is always rebuilt, even for image hosts, where it stays unchanged.
        requestBuilder.url(httpBuilder.build());
        return requestBuilder.build();
    }

}
