/*
 * Stand-in for the operator's server (not part of this project), for tests and the start command.
 * A plain JDK HTTP server on a free loopback port: GET /auth authenticates the device and hands
 * out a session, GET /api takes every signed request (step in "fgh", payload in "jkl", session in
 * "vbn") and does its work on the data loaded from stubs/server/data.json, which it changes as the
 * requests say. Its address goes into the system property "scv.server", which the native
 * stand-in gives the app as its auth URL.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ServerStandIn {

    public static final String PACKAGE = "in.scv.lite";

    /** What a step does with the request's parts; returns the reply. */
    public interface Step {
        JSONObject handle(ServerStandIn server, String[] parts) throws Exception;
    }

    public final JSONObject data;
    public final Map<Integer, Step> steps = new HashMap<>();
    public final Set<String> sessions = new HashSet<>();
    /** Each handled request as "step|payload", oldest first. */
    public final java.util.List<String> requests = new java.util.ArrayList<>();
    private final HttpServer http;
    public final String address;

    private ServerStandIn() throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("stubs/server/data.json is not valid JSON", e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/auth", this::auth);
        http.createContext("/api", this::api);
        OperatorSteps.register(this);
        CustomerSteps.register(this);
        StockSteps.register(this);
        PaymentSteps.register(this);
        ReportSteps.register(this);
    }

    public static ServerStandIn start() throws IOException {
        ServerStandIn server = new ServerStandIn();
        server.http.start();
        System.setProperty("scv.server", server.address);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the bank approves the UPI collect with this invoice id; the wallet is topped up. */
    public synchronized void approveCollect(String invoiceId) throws Exception {
        PaymentSteps.settle(this, invoiceId, true);
    }

    /** Test hook: the payer declines the UPI collect with this invoice id. */
    public synchronized void declineCollect(String invoiceId) throws Exception {
        PaymentSteps.settle(this, invoiceId, false);
    }

    /** Test hook: the invoice id of the newest UPI collect, or null. */
    public synchronized String lastCollect() throws Exception {
        JSONArray collects = data.getJSONArray("upi_payments");
        return collects.length() == 0 ? null : collects.getJSONObject(collects.length() - 1).getString("invoice");
    }

    /** Test hook: the live record of the customer with this SMC, or null. */
    public synchronized JSONObject customer(String smc) throws Exception {
        return find(data.getJSONArray("customers"), "smc", smc);
    }

    // Look-ups shared by the steps.

    /** The signed-in operator: this id and CC (either may be null: any) with this step-2 log id; else null. */
    JSONObject operator(String id, String cc, String logId) throws Exception {
        for (JSONObject op : each(data.getJSONArray("operators"))) {
            if ((id == null || op.getString("id").equals(id)) && (cc == null || op.getString("cc").equals(cc))
                    && op.optString("log_id", "").equals(logId)) {
                return op;
            }
        }
        return null;
    }

    static List<JSONObject> each(JSONArray array) throws Exception {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    static List<String> strings(JSONArray array) throws Exception {
        List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /** The first object in the array whose field has this value, or null. */
    static JSONObject find(JSONArray array, String field, String value) throws Exception {
        for (JSONObject o : each(array)) {
            if (o.getString(field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One more than the highest numeric id in the array. */
    static String nextId(JSONArray array, String field) throws Exception {
        long max = 0;
        for (JSONObject o : each(array)) {
            max = Math.max(max, Long.parseLong(o.getString(field).replaceAll("\\D", "")));
        }
        return String.valueOf(max + 1);
    }

    static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /** A step's success reply whose data[0] is {key: text}. */
    static JSONObject answer(String key, String text) throws Exception {
        return success(new JSONArray().put(new JSONObject().put(key, text)));
    }

    private void auth(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            String a0 = hex("one:" + PACKAGE), a1 = hex("two:" + PACKAGE);
            String one = URLEncoder.encode(decodeWith(a0, a1), "utf-8");
            String twoPlain = URLEncoder.encode(decodeWith(a1, a0), "utf-8");
            String two = URLEncoder.encode(decodeWith(a1, a0) + PACKAGE, "utf-8");
            String device = query(ex).getOrDefault("str", "");
            int version = Integer.parseInt(header(ex, "bnm", "0"));
            if (!one.equals(header(ex, "qwer", "")) || !two.equals(header(ex, "poiu", ""))
                    || !String.valueOf(twoPlain.length() * 3).equals(header(ex, "rty", ""))) {
                reply = failure("Unauthorised device");
            } else if (version < data.getInt("min_app_version")) {
                reply = failure("Kindly update the app to continue");
            } else if (strings(data.getJSONArray("blocked_devices")).contains(device)) {
                reply = failure("This device is blocked, contact your distributor");
            } else {
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                String token = encrypt(session + "|" + address + "/api", "ref:" + PACKAGE);
                reply = new JSONObject().put("Response", "Success")
                        .put("data", new JSONArray().put(new JSONObject().put("token", token).toString()));
            }
        } catch (Exception e) {
            reply = failure("Bad request");
        }
        send(ex, reply);
    }

    private static JSONObject failure(String status) {
        // Auth replies carry each element as JSON text.
        return reply("Failure", new JSONArray(List.of(new JSONObject(Map.of("Status", status)).toString())));
    }

    /** A step's failure reply: data[0].Status. */
    public static JSONObject refuse(String status) {
        return reply("Failure", new JSONArray(List.of(new JSONObject(Map.of("Status", status)))));
    }

    public static JSONObject success(Object data) {
        return reply("Success", data);
    }

    // Built from maps: org.json's put may throw its checked JSONException, these constructors don't.
    private static JSONObject reply(String response, Object data) {
        return new JSONObject(Map.of("Response", response, "data", data));
    }

    private void api(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            Map<String, String> q = query(ex);
            String lt = gettext().substring(0, 100);
            String fgh = URLDecoder.decode(q.get("fgh"), "utf-8");
            String salt = fgh.substring(fgh.length() - 16);
            String[] stepText = decrypt(fgh.substring(0, fgh.length() - 16), salt).split("\\|");
            int step = Integer.parseInt(stepText[1]) / 100;
            String jkl = URLDecoder.decode(q.get("jkl"), "utf-8");
            String payload = decrypt(jkl.substring(0, jkl.length() - 16), lt + "|" + salt);
            String vbn = URLDecoder.decode(q.get("vbn"), "utf-8");
            String session = decrypt(vbn.substring(0, vbn.length() - 16), lt + "|" + salt).split("\\|")[0];
            synchronized (this) {
                requests.add(step + "|" + payload);
                Step handler = steps.get(step);
                if (!stepText[0].equals(salt)) {
                    reply = refuse("Bad request");
                } else if (!sessions.contains(session)) {
                    reply = refuse("Invalid Token");
                } else if (handler == null) {
                    reply = refuse("Unknown request");
                } else {
                    reply = handler.handle(this, payload.split("\\|", -1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = refuse("Bad request");
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, JSONObject reply) throws IOException {
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String header(HttpExchange ex, String name, String def) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? def : v;
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "utf-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "utf-8"));
            }
        }
        return map;
    }

    // The app's encodings (unnamed.StringUtils and the native stand-in), reversed or repeated here.

    static String gettext() {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 120) {
            sb.append(PACKAGE).append('|');
        }
        return sb.substring(0, 120);
    }

    static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String decodeWith(String a, String b) {
        byte[] out = new byte[a.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (Integer.parseInt(a.substring(2 * i, 2 * i + 2), 16) ^ b.charAt(i % b.length()));
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
        return cipher;
    }

    public static String encrypt(String plain, String key) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
