// Stand-in for the shop's backend: a small HTTP server on loopback that the app reaches as its HTTP proxy.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers {@code http://api.shop-service.example/index.php/<Ctrl>/<action>} (absolute or plain paths) with
 * {"flag":"success"|"error","message":...,"data":...}, HTTP 200 either way; GET Appdata/img/<id> serves images.
 */
public class ShopServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts on port (0 = a free one) on 127.0.0.1 with every area's endpoints. */
    public static ShopServer start(int port) {
        try {
            ShopServer server = new ShopServer(port);
            server.on("Appdata/uploadImg", server::uploadImg);
            BuyApi.register(server);
            AccountApi.register(server);
            BrowseApi.register(server);
            MarketApi.register(server);
            MineApi.register(server);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Registers the endpoint for path "Ctrl/action". */
    public ShopServer on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        return this;
    }

    /** Appdata/uploadImg {floder, one file under any key} -> ImgID {rid}: the id to load under Appdata/img/. */
    private Object uploadImg(Req req) throws ApiError {
        Req.Upload file = req.file();
        if (file == null || file.data.length == 0) {
            throw new ApiError("请选择要上传的图片");
        }
        String type = file.contentType != null && file.contentType.startsWith("image/") ? file.contentType : null;
        try {
            if (type == null) {
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file.data));
            }
        } catch (IOException ignored) {
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.fileName);
        }
        JsonObject data = new JsonObject();
        data.addProperty("rid", store.addImage(req.param("floder"), type == null ? "application/octet-stream" : type,
                file.data));
        req.message("上传成功");
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            path = path.replaceFirst("^/+", "").replaceFirst("^index\\.php/", "");
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (path.startsWith("Appdata/img/")) {
                Store.Image img;
                synchronized (store) {
                    img = store.image(path.substring("Appdata/img/".length()));
                }
                if (img == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", img.type);
                ex.sendResponseHeaders(200, img.data.length);
                ex.getResponseBody().write(img.data);
                return;
            }
            JsonObject reply = new JsonObject();
            synchronized (store) {
                Endpoint endpoint = endpoints.get(path);
                try {
                    if (endpoint == null) {
                        throw new ApiError("接口不存在：" + path);
                    }
                    Req req = new Req(path, store, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders().getFirst("Content-Type"), body);
                    Object data = endpoint.handle(req);
                    reply.addProperty("flag", "success");
                    reply.addProperty("message", req.message == null ? "操作成功" : req.message);
                    reply.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    reply.addProperty("flag", "error");
                    reply.addProperty("message", e.getMessage());
                    reply.add("data", null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply.addProperty("flag", "error");
                    reply.addProperty("message", "服务器出错了：" + e);
                    reply.add("data", null);
                }
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }
}
