package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ShopServerTest {

    private static final String BASE = "http://api.shop-service.example/index.php/";

    @Test
    public void uploadsThroughTheProxyAndServesTheImageBack() throws Exception {
        ShopServer server = ShopServer.start(0);
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()))).build();
            byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOQXf"
                    + "CJJMQwqmFUw/DVAABMra8Qy/3iogAAAABJRU5ErkJggg==");
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("floder", "preview")
                    .addFormDataPart("ff", "head.png", RequestBody.create(MediaType.get("application/octet-stream"), png))
                    .build();
            JsonObject up = post(client, "Appdata/uploadImg", body);
            assertEquals("success", up.get("flag").getAsString());
            String rid = up.getAsJsonObject("data").get("rid").getAsString();

            try (Response img = client.newCall(new Request.Builder().url(BASE + "Appdata/img/" + rid).build()).execute()) {
                assertEquals(200, img.code());
                assertEquals("image/png", img.header("Content-Type"));
                assertArrayEquals(png, img.body().bytes());
            }

            JsonObject login = post(client, "Security/login",
                    new FormBody.Builder().add("mobile", "13800000001").add("password", "wrong1").build());
            assertEquals("error", login.get("flag").getAsString());
            assertEquals("密码错误", login.get("message").getAsString());
        } finally {
            server.stop();
        }
    }

    private static JsonObject post(OkHttpClient client, String path, RequestBody body) throws Exception {
        try (Response r = client.newCall(new Request.Builder().url(BASE + path).post(body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
