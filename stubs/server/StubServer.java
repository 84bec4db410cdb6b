// Stand-in for the school's backend, which can't be had here: a local server on 127.0.0.1 that
// answers the app's API (under /prod-api/, envelope {code,msg,data,showMsg}), the older
// /rgs-Server/... paths (envelope {code,message,result,success}), the chat/exam websocket and the
// upload store (S3-compatible; it takes the Aliyun OSS client's uploads too), from data it is
// given (a JSON file of path -> data, or calls from a test). It records every request. Built on
// okhttp's MockWebServer.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Usage: {@code StubServer s = new StubServer(); s.load(Paths.get("stubs/server/sample.json"));
 * s.start(); ApiDal.baseUrl = s.url(); UploadHelper.ENDPOINT_URL = s.root();} (before ApiDal /
 * YstarHttpUtis are first used, they read baseUrl once). Answers are keyed by the path after
 * "/prod-api/", e.g. "app/student/appUserInfo/info";
 * the older generation's paths by "rgs-Server/..." (the path without its leading "/"). The query
 * is not part of the key. A path with no answer gets data null. In answer data, "${server}" is
 * replaced with this server's root ("http://127.0.0.1:PORT").
 */
public class StubServer {

    /** Where the app's API is mounted; ApiDal.baseUrl ends with it. */
    public static final String PREFIX = "/prod-api/";
    /** Bucket of the S3-compatible store (path-style: /stub-bucket/<key>). */
    public static final String BUCKET = "stub-bucket";

    static final String SOCKET_PATH = "app/socket_netty/socket";
    static final String OSS_TOKEN_PATH = "app/platform/oss/fileUpload/getOssToken";
    static final String OSS_ADD_PATH = "app/platform/oss/fileUpload/add_attachment";

    /** One request as it reached the server. */
    public static class Recorded {
        public final String method;
        /** The answer key: path after "/prod-api/", or the path without its leading "/". */
        public final String path;
        /** Raw query string, null when there is none. */
        public final String query;
        public final HttpUrl url;
        public final Headers headers;
        /** Body as UTF-8 ("" when there is none). */
        public final String body;

        Recorded(String method, String path, String query, HttpUrl url, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.url = url;
            this.headers = headers;
            this.body = body;
        }

        /** Body parsed as JSON (null when empty or not JSON). */
        public JsonElement json() {
            try {
                return body.isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    /** path -> data as JSON text. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** path -> {code, msg}. */
    private final Map<String, Object[]> errors = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    /** object key -> bytes, as PUT by the app's S3 client. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** md5 -> url, from add_attachment; getOssToken reports these as already stored. */
    private final Map<String, String> attachments = new ConcurrentHashMap<>();
    /** path -> file bytes served as they are (downloads such as PDFs), no envelope. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final StubSocket socket = new StubSocket();

    public StubServer() {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    // ------------------------------------------------------------------ set-up

    /** Loads answers from a JSON object file: {"app/...": data, ...}. */
    public void load(Path file) throws IOException {
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            answers.put(key(e.getKey()), e.getValue().toString());
        }
    }

    /** Answers {@code path} with code 200 and this data (JSON text: object, array, string, number...). */
    public void answer(String path, String dataJson) {
        errors.remove(key(path));
        answers.put(key(path), dataJson == null ? "null" : dataJson);
    }

    /** Answers {@code path} (any method) with these bytes as a file download (application/octet-stream), no envelope. */
    public void answerFile(String path, byte[] bytes) {
        files.put(key(path), bytes);
    }

    /** Answers {@code path} with an error code (e.g. 401, 460, 461, 491, 601) and message until answer() is called for it. */
    public void answerError(String path, int code, String msg) {
        errors.put(key(path), new Object[]{code, msg});
    }

    public void start() throws IOException {
        web.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        socket.closeAll();
        web.shutdown();
    }

    /** "http://127.0.0.1:PORT" */
    public String root() {
        return "http://127.0.0.1:" + web.getPort();
    }

    /** The value for ApiDal.baseUrl: "http://127.0.0.1:PORT/prod-api/". */
    public String url() {
        return root() + PREFIX;
    }

    /** Base URL of the older generation (its paths are absolute "/rgs-Server/..."): "http://127.0.0.1:PORT/". */
    public String rgsUrl() {
        return root() + "/";
    }

    /** The websocket address given by GET app/socket_netty/socket. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/ws";
    }

    // ------------------------------------------------------------------ what reached it

    /** Every request so far, oldest first (live list; clear() it between steps if needed). */
    public List<Recorded> requests() {
        return requests;
    }

    /** The last request to this path (key form, e.g. "app/student/appUserInfo/info"), or null. */
    public Recorded last(String path) {
        String k = key(path);
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(k)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Objects uploaded to the S3-compatible store, by key (e.g. "Android/image/202612/<md5>.jpg"). */
    public Map<String, byte[]> objects() {
        return objects;
    }

    public StubSocket socket() {
        return socket;
    }

    // ------------------------------------------------------------------ answering

    static String key(String path) {
        int q = path.indexOf('?');
        String p = q < 0 ? path : path.substring(0, q);
        if (p.startsWith(PREFIX)) {
            return p.substring(PREFIX.length());
        }
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private MockResponse handle(RecordedRequest request) {
        String raw = request.getPath();
        int q = raw.indexOf('?');
        String k = key(raw);
        byte[] bytes = request.getBody().clone().readByteArray();
        requests.add(new Recorded(request.getMethod(), k, q < 0 ? null : raw.substring(q + 1),
                request.getRequestUrl(), request.getHeaders(), new String(bytes, StandardCharsets.UTF_8)));

        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return socket.upgrade();
        }
        if (k.equals(BUCKET) || k.startsWith(BUCKET + "/")) {
            return s3(request, k, bytes);
        }
        String host = request.getHeader("Host");
        if (host != null && host.startsWith(BUCKET + ".")) {
            // the Aliyun OSS client on this IP: the bucket in the Host header, the key in the path
            return s3(request, BUCKET + "/" + (k.startsWith("/") ? k.substring(1) : k), bytes);
        }
        if (files.containsKey(k)) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(files.get(k)));
        }
        boolean rgs = k.startsWith("rgs-Server/");
        Object[] error = errors.get(k);
        if (error != null) {
            int code = (Integer) error[0];
            String msg = gson.toJson((String) error[1]);
            if (rgs) {
                return json("{\"code\":" + code + ",\"message\":" + msg + ",\"result\":null,\"success\":false}");
            }
            // For 461 the app reads the message from data.
            return json("{\"code\":" + code + ",\"msg\":" + msg + ",\"data\":" + (code == 461 ? msg : "null") + ",\"showMsg\":true}");
        }
        String data = answers.get(k);
        if (data == null) {
            if (k.equals(SOCKET_PATH)) {
                data = "{\"websocketport\":" + gson.toJson(socketUrl()) + "}";
            } else if (k.equals(OSS_TOKEN_PATH)) {
                data = ossToken(bytes);
            } else {
                data = "null";
            }
        }
        if (k.equals(OSS_ADD_PATH)) {
            remember(bytes);
        }
        data = data.replace("${server}", root());
        if (rgs) {
            return json("{\"code\":200,\"message\":\"ok\",\"result\":" + data + ",\"success\":true}");
        }
        return json("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + ",\"showMsg\":false}");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    // ------------------------------------------------------------------ uploads

    /**
     * getOssToken: body {md5List:[...], fileUploadType}; data has one entry per md5. An md5 already
     * registered through add_attachment comes back without credentials and with attachmentVO.url;
     * the others get credentials for this server's S3-compatible store (fileUploadType 2).
     */
    private String ossToken(byte[] body) {
        JsonArray md5s = null;
        try {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (o.has("md5List") && o.get("md5List").isJsonArray()) {
                md5s = o.getAsJsonArray("md5List");
            }
        } catch (RuntimeException ignored) {
            // not JSON: one entry
        }
        JsonArray out = new JsonArray();
        int n = md5s == null ? 1 : md5s.size();
        for (int i = 0; i < n; i++) {
            String md5 = md5s == null || md5s.get(i).isJsonNull() ? null : md5s.get(i).getAsString();
            JsonObject e = new JsonObject();
            e.addProperty("fileUploadType", 2);
            e.addProperty("bucket", BUCKET);
            e.addProperty("region", "oss-stub");
            e.addProperty("endpoint", root());
            e.addProperty("staticDomain", root() + "/" + BUCKET + "/");
            String url = md5 == null ? null : attachments.get(md5);
            if (url != null) {
                e.addProperty("accessKeyId", "");
                JsonObject vo = new JsonObject();
                vo.addProperty("url", url);
                vo.addProperty("md5", md5);
                e.add("attachmentVO", vo);
            } else {
                e.addProperty("accessKeyId", "stub-access-key");
                e.addProperty("accessKeySecret", "stub-secret-key");
                e.addProperty("securityToken", "stub-security-token");
                e.add("attachmentVO", null);
            }
            out.add(e);
        }
        return out.toString();
    }

    /** add_attachment: body {attachmentList:[{md5, url, ...}]}. */
    private void remember(byte[] body) {
        try {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement a : o.getAsJsonArray("attachmentList")) {
                JsonObject at = a.getAsJsonObject();
                if (at.has("md5") && at.has("url")) {
                    attachments.put(at.get("md5").getAsString(), at.get("url").getAsString());
                }
            }
        } catch (RuntimeException ignored) {
            // not the expected shape: nothing to remember
        }
    }

    /** Path-style S3: GET /bucket (list), PUT /bucket/key (store), GET /bucket/key (read). */
    private MockResponse s3(RecordedRequest request, String k, byte[] body) {
        String objectKey = k.length() > BUCKET.length() + 1 ? k.substring(BUCKET.length() + 1) : "";
        String method = request.getMethod();
        // Any request on the bucket itself lists every object, whatever its method or query.
        // Unlike S3, prefix, marker and max-keys are ignored, and the list is never truncated.
        if (objectKey.isEmpty()) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Name>" + BUCKET
                    + "</Name><Prefix></Prefix><Marker></Marker><MaxKeys>1000</MaxKeys><IsTruncated>false</IsTruncated>");
            for (Map.Entry<String, byte[]> e : objects.entrySet()) {
                xml.append("<Contents><Key>").append(e.getKey()).append("</Key><ETag>&quot;").append(md5Hex(e.getValue()))
                        .append("&quot;</ETag><Size>").append(e.getValue().length).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
            }
            xml.append("</ListBucketResult>");
            return new MockResponse().setHeader("Content-Type", "application/xml").setBody(xml.toString());
        }
        // Signatures and credentials are never checked here, while S3 rejects a request whose
        // signature does not match.
        if ("PUT".equals(method)) {
            byte[] data = isAwsChunked(request) ? unchunk(body) : body;
            objects.put(objectKey, data);
            return new MockResponse().setHeader("ETag", "\"" + md5Hex(data) + "\"");
        }
        // Every method but PUT reads the object, so a DELETE returns it and leaves it stored,
        // while S3 would remove it.
        byte[] data = objects.get(objectKey);
        if (data == null) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                    .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
        }
        if ("HEAD".equals(method)) {
            return new MockResponse().setHeader("ETag", "\"" + md5Hex(data) + "\"").setHeader("Content-Length", data.length);
        }
        return new MockResponse().setHeader("ETag", "\"" + md5Hex(data) + "\"").setBody(new Buffer().write(data));
    }

    private static boolean isAwsChunked(RecordedRequest request) {
        String sha = request.getHeader("x-amz-content-sha256");
        String enc = request.getHeader("Content-Encoding");
        return (sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.contains("aws-chunked"));
    }

    /** Decodes an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... "0;...\r\n\r\n". */
    static byte[] unchunk(byte[] in) {
        Buffer out = new Buffer();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) {
                eol++;
            }
            String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            int semi = head.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? head : head.substring(0, semi)).trim(), 16);
            if (size == 0) {
                break;
            }
            int start = eol + 2;
            out.write(in, start, size);
            i = start + size + 2;
        }
        return out.readByteArray();
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
