// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in API server on the loopback address: the app's API under /v/2.0/ and the Qiniu-style
 * upload at "/". Endpoint groups register their routes on the {@link Router}; a new group is a new
 * class beside AccountEndpoints with a register(Router) method, added in {@link #start()}.
 * A link's public page https://[record.]domain/link is served at /page/[record.]domain/link
 * ({@link PublicPage}), which records the visit.
 */
public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private ApiServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
    }

    /** Starts on 127.0.0.1 at a free port, with an empty store. */
    public static ApiServer start() {
        Store store = new Store();
        Router router = new Router(store);
        QiniuUpload upload = new QiniuUpload(store);
        upload.register(router);
        new AccountEndpoints(store).register(router);
        new CommonEndpoints(store, upload).register(router);
        new InsightsEndpoints(store).register(router);
        new PublicPage(store).register(router);
        new PaymentEndpoints(store).register(router);
        new DomainEndpoints(store).register(router);
        new LinkEndpoints(store).register(router);
        new MusicEndpoints(store).register(router);
        new EventEndpoints(store).register(router);
        new LinkUrlEndpoints(store).register(router);
        new ThemeEndpoints(store).register(router);
        new SocialUnlockEndpoints(store).register(router);
        new PreSaveEndpoints(store).register(router);
        new LandingEndpoints(store).register(router);
        new ArtistEndpoints(store).register(router);
        new IconEndpoints(store).register(router);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-api");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", router::dispatch);
            http.start();
            return new ApiServer(http, executor, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. "http://127.0.0.1:PORT/v/2.0/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + Router.API_PREFIX;
    }

    /** The Qiniu upload host, "127.0.0.1:PORT" (plain HTTP). */
    public String uploadHost() {
        return "127.0.0.1:" + port();
    }

    /** Where images are served by key (uploads, the social catalogue's icons), "http://127.0.0.1:PORT/". */
    public String cdnUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Starts the server, prints its base URL and serves until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
