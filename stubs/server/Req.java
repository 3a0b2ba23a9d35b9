// Stand-in for the shop's backend: one request's params and posted files (form-urlencoded or multipart).
package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** A posted file. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final String path;
    private final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    String message;

    Req(String path, Store store, String query, String contentType, byte[] body) {
        this.path = path;
        this.store = store;
        parseForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(contentType));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** "Ctrl/action" */
    public String path() {
        return path;
    }

    public Store store() {
        return store;
    }

    /** The param, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A param that must be sent and not empty. */
    public String need(String name) throws ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError("缺少参数：" + name);
        }
        return v;
    }

    /** Param "page", 1 when absent. */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(param("page", "1").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** All params in the order sent (e.g. for keys like remarks[3]). */
    public Map<String, String> params() {
        return params;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    /** The first posted file, whatever its key; null when none. */
    public Upload file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /** The user named by param user_id. */
    public JsonObject user() throws ApiError {
        JsonObject u = store.user(param("user_id"));
        if (u == null) {
            throw new ApiError("请先登录");
        }
        return u;
    }

    /** Param user_id, checked against the users. */
    public String userId() throws ApiError {
        return Store.str(user(), "userid");
    }

    /** The success message (default "操作成功"). */
    public void message(String message) {
        this.message = message;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        return m.find() ? m.group(2) : "";
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String name = null, fileName = null, type = null;
            for (String line : new String(b, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line.substring(20));
                    name = m.find() ? m.group(1) : null;
                    m = FILE_NAME.matcher(line);
                    fileName = m.find() ? m.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(b, headEnd + blank.length, next);
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(name, fileName, type, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
