package com.meltetec.musiclink.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.musiclink.mvp.model.entity.BaseResponse;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The application starts as the manifest joins it, and its repository talks to the configured server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    interface Probe {
        @GET("probe/")
        Observable<BaseResponse<Map<String, Object>>> probe();
    }

    private static HttpServer server;
    private static volatile String lastQuery;
    private static volatile String lastAuthorization;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v/2.0/probe/", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            lastAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = "{\"code\":200,\"msg\":\"\",\"data\":{\"count\":3}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("musiclink.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v/2.0/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("musiclink.api.url");
    }

    @Test
    public void applicationStartsAndItsRepositorySendsTheSession() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        // AppLifecyclesImpl initialised MMKV; GlobalHttpHandlerImpl sends the stored token.
        MMKV.defaultMMKV().encode(Constants.KEY_TOKEN, "session-token");

        BaseResponse<Map<String, Object>> response = component.repositoryManager()
                .obtainRetrofitService(Probe.class).probe().blockingFirst();

        assertTrue(response.isSuccess());
        // MapTypeAdapter keeps whole numbers as Integer.
        assertEquals(3, response.getData().get("count"));
        assertEquals("session-token", lastAuthorization);
        assertTrue(lastQuery, lastQuery.contains("os=android"));
    }
}
