/*
 * Stand-in for the app's backend server (not available): a JDK HttpsServer on 127.0.0.1 (port from the
 * command line, 443 for the app) that answers the app's endpoints by path, whatever the Host header, with
 * real in-memory state (backend.Backend) seeded from stubs/backend/seed.json. Started and stopped by
 * stubs/backend/run.sh; the app's JVM reaches it through stubs/hosts and the truststore run.sh makes.
 *
 * Requests: form-encoded POST bodies (Volley), GET query strings (IM sign), multipart (xUtils upload).
 * Answers: {"code": "0" on success, "msg": always, "result": payload}, with the exceptions the app's code
 * reads (top-level CustomerID, numeric result for freight, "data" for the payment endpoints).
 * Uploaded files are served back by GET at the path the upload answered, on any host; so are the app version's
 * install package at its URLVersion and a placeholder picture (one solid disc) at each picture path of the seed.
 *
 * Endpoints of the stand-in's own, for tests (the SMS gateway's and the hospital side's actions; POST or
 * GET, form fields; answers in the same envelope; implemented in backend.Hospital):
 *   /stub/sms       Mobile, SendType                 -> result: the code the last SMS for them carried
 *   /stub/pay       OrderNo (registration OrderNo or prescription RecipeOrderNo), PayMode (1 WeChat, 2 Alipay;
 *                   default: channel of the last unified order, else 1)  -> the order is paid (payment notify)
 *   /stub/order     ID, Status: 3 used (from 2), 4 finished (from 3), 6 refunded (from 5)
 *   /stub/accept    ID, StaffID (a doctor or assistant of seed.json) -> takes the consultation (order used)
 *   /stub/diagnose  ID, Content, Remark               -> the doctor writes the diagnosis
 *   /stub/prescribe ID, Drugs ("drugID:num,drugID:num" from seed.json drugs), Remark -> prescription order, unpaid
 *   /stub/end       ID, StaffID                       -> ends that staff's service (order finished when all ended)
 *   /stub/ship      ID, LogisticsOrderNo, LogisticsCompanyCode, LogisticsCompanyName -> prescription shipped
 *   /stub/message   OrderID, From, To (GUIDs of the customer / the order's doctor or assistant), MsgType
 *                   (1 text, 2 image, 3 video), MsgContent, ImageURL, VideoURL -> kept in the order's history
 *   /stub/notice    Title, Content, CustomerID (empty: every customer) -> a notice
 *   /stub/version   VersionNo, URLVersion, VersionContent, Mandatory (true/false) -> a newer app version
 *   /stub/shares    CustomerID                       -> result: the shares AddShareStatics recorded for them
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

    interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    /** A refusal: answered as {code, msg} (plus the fields the caller reads before the code). */
    static class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refuse(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse("1", msg);
    }

    static class Req {
        String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        /** The field trimmed, "" when absent. */
        String get(String k) {
            return raw(k).trim();
        }

        /** The field as sent (passwords), "" when absent. */
        String raw(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k, String msg) {
            String v = get(k);
            if (v.isEmpty()) throw refuse(msg);
            return v;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, JsonObject> errorExtras = new HashMap<>();
    final Backend app;

    Server(JsonObject seed) throws Exception {
        app = new Backend(seed);
        app.routes(routes, errorExtras);
        new Hospital(app).routes(routes);
    }

    static JsonObject env(String code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (result != null) o.add("result", result);
        return o;
    }

    void handle(HttpExchange ex) {
        try {
            Req r = read(ex);
            JsonObject out;
            int status = 200;
            synchronized (app) {
                byte[] file = app.files.get(r.path);
                if (file != null && ("GET".equals(r.method) || "HEAD".equals(r.method))) {
                    String name = r.path.toLowerCase(Locale.ROOT);
                    String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                            : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                    send(ex, 200, type, "HEAD".equals(r.method) ? new byte[0] : file);
                    System.out.println(r.method + " " + r.path + " -> file");
                    return;
                }
                Route route = routes.get(r.path.toLowerCase(Locale.ROOT));
                if (route == null) {
                    status = 404;
                    out = env("404", "接口不存在：" + r.path, null);
                } else {
                    try {
                        out = route.handle(r);
                    } catch (Refuse e) {
                        out = env(e.code, e.getMessage(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        out = env("500", "服务器内部错误：" + e, null);
                    }
                    JsonObject extras = errorExtras.get(r.path.toLowerCase(Locale.ROOT));
                    if (extras != null) {
                        for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
                            if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            System.out.println(r.method + " " + r.path + " " + r.p.keySet() + " -> " + out.get("code").getAsString()
                    + " " + out.get("msg").getAsString());
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if ((type != null && type.toLowerCase(Locale.ROOT).contains("multipart")) || text.startsWith("--")) {
            multipart(body, text, type, r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";,\\s]+)");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** multipart/form-data; the boundary from the header, else from the body's first line. */
    static void multipart(byte[] body, String text, String type, Req r) {
        Matcher m = BOUNDARY.matcher(type == null ? "" : type);
        String boundary = m.find() ? m.group(1) : null;
        if (boundary == null && text.startsWith("--") && text.indexOf("\r\n") > 2) {
            boundary = text.substring(2, text.indexOf("\r\n"));
        }
        if (boundary == null) return;
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : text.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(text.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    r.files.put(n.group(1), data);
                    r.fileNames.put(n.group(1), f.group(1));
                } else {
                    r.p.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    /** Arguments: port, PKCS12 keystore, its password, seed.json. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        char[] pass = args[2].toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[3])), StandardCharsets.UTF_8)).getAsJsonObject();
        Server server = new Server(seed);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(args[4]), port), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newFixedThreadPool(8));
        https.start();
        System.out.println("backend stand-in listening on https://" + args[4] + ":" + port);
        // It lives as long as the process that started it (Maven, or the shell), unless stopped first.
        ProcessHandle.of(Long.parseLong(args[5])).ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
    }
}
