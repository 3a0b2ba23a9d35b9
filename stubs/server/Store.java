// Stand-in for the shop's backend: all its state, in memory, seeded from seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * Every top-level list of objects in seed.json is a table (rows are JsonObjects named as the app's beans read them);
 * an area can keep its own tables too ({@link #table} makes them on first use). Other seed values: {@link #seed}.
 * Requests run one at a time (ShopServer locks the store), so areas need no locking.
 */
public class Store {

    /** A stored image. */
    public static class Image {
        public final String type;
        public final byte[] data;

        Image(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** Epoch seconds when the store was made; seed times (flash-sale slots) count from it. */
    public final long startedAt = System.currentTimeMillis() / 1000;

    /** Fields of the app's User bean, as answered by log-in and User/getStat. */
    static final String[] USER_FIELDS = {"userid", "username", "name", "avatar", "token", "im_name", "im_password",
            "balance"};

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("images")) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        rows.add(row.getAsJsonObject().deepCopy());
                    }
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("images")) {
            JsonObject img = e.getAsJsonObject();
            images.put(str(img, "id"), new Image(str(img, "type"), Base64.getDecoder().decode(str(img, "data"))));
        }
        for (JsonObject u : table("users")) {
            setPassword(u, "password", str(u, "password"));
            setPassword(u, "pay_password", str(u, "pay_password"));
        }
    }

    // ---- tables and seed values

    /** The rows of a table (mutable; made empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field equals value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                list.add(row);
            }
        }
        return list;
    }

    /** A seed value that is not a table (e.g. "service"), or null. */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** A new id for a table's rows: 1001, 1002, ... (seeded ids stay below 1000). */
    public String nextId(String table) {
        return String.valueOf(ids.merge(table, 1001, (a, b) -> a + 1));
    }

    /** A field as a string (numbers too), or null when absent or JSON null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A new object with only the given fields of row (absent ones left out). */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                o.add(f, row.get(f).deepCopy());
            }
        }
        return o;
    }

    // ---- users (table "users": userid, mobile, name, avatar, balance, im_name, im_password, token,
    //      password/pay_password hashed with salt; an empty pay_password means none is set)

    public JsonObject user(String userId) {
        return userId == null || userId.isEmpty() ? null : find("users", "userid", userId);
    }

    public JsonObject userByMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    /** Adds a user with this mobile and password; name defaults to the mobile. */
    public JsonObject addUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        String id = nextId("users");
        u.addProperty("userid", id);
        u.addProperty("mobile", mobile);
        u.addProperty("name", mobile);
        u.addProperty("avatar", "");
        u.addProperty("balance", "0.00");
        u.addProperty("im_name", "u" + mobile);
        u.addProperty("im_password", hex(8));
        u.addProperty("token", "");
        setPassword(u, "password", password);
        setPassword(u, "pay_password", "");
        table("users").add(u);
        return u;
    }

    /** Stores plain (hashed) in field "password" or "pay_password"; empty or null clears it. */
    public void setPassword(JsonObject user, String field, String plain) {
        if (plain == null || plain.isEmpty()) {
            user.addProperty(field, "");
            return;
        }
        String salt = hex(8);
        user.addProperty(field, salt + ":" + hash(salt, plain));
    }

    public boolean checkPassword(JsonObject user, String field, String plain) {
        String stored = str(user, field);
        if (stored == null || stored.isEmpty() || plain == null) {
            return false;
        }
        String salt = stored.substring(0, stored.indexOf(':'));
        return stored.equals(salt + ":" + hash(salt, plain));
    }

    public boolean hasPassword(JsonObject user, String field) {
        String stored = str(user, field);
        return stored != null && !stored.isEmpty();
    }

    /** Issues a new log-in token to the user and returns it. */
    public String login(JsonObject user) {
        String token = newTicket("login", str(user, "userid"));
        user.addProperty("token", token);
        return token;
    }

    /** Whether token is the user's current log-in token. */
    public boolean checkToken(JsonObject user, String token) {
        String t = str(user, "token");
        return t != null && !t.isEmpty() && t.equals(token);
    }

    /** The user as the app's User bean reads it (no passwords); username is the mobile. */
    public JsonObject userBean(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String f : USER_FIELDS) {
            String v = str(user, f.equals("username") ? "mobile" : f);
            o.addProperty(f, v == null ? "" : v);
        }
        return o;
    }

    // ---- verification codes: random 6 digits per purpose and mobile; the SMS is a log line

    public String newCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + mobile, code);
        System.out.println("[shop server] SMS " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** The code last sent for purpose and mobile, or null (for tests). */
    public String code(String purpose, String mobile) {
        return codes.get(purpose + "|" + mobile);
    }

    /** True when code is the one sent; a matching code is used up. */
    public boolean checkCode(String purpose, String mobile, String code) {
        String key = purpose + "|" + mobile;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    // ---- tickets: random tokens that carry a multi-step flow (code checked -> set password)

    public String newTicket(String purpose, String key) {
        String t = hex(16);
        tickets.put(purpose + "|" + key, t);
        return t;
    }

    /** True when ticket is the one issued for purpose and key; a matching ticket is used up. */
    public boolean checkTicket(String purpose, String key, String ticket) {
        String k = purpose + "|" + key;
        if (ticket == null || !ticket.equals(tickets.get(k))) {
            return false;
        }
        tickets.remove(k);
        return true;
    }

    // ---- images, served under Appdata/img/<id>

    /** Stores an image and returns its id (a path such as "preview/1001.png"). */
    public String addImage(String folder, String type, byte[] data) {
        String dir = folder == null || !folder.matches("[A-Za-z0-9_]+") ? "upload" : folder;
        String ext = type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg"
                : type.equals("image/gif") ? ".gif" : "";
        String id = dir + "/" + nextId("images") + ext;
        images.put(id, new Image(type, data));
        return id;
    }

    public Image image(String id) {
        return images.get(id);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String hash(String salt, String plain) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + plain).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
