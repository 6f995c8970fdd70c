// Stand-in loan backend for tests and local runs (not part of the app). HTTPS on 127.0.0.1, port from the
// system property stub.server.port (default 18443), certificate for kilat.test (SAN localhost, 127.0.0.1).
// It speaks the app's transport: POST /portka/... with {"en_data": AES/CBC/PKCS5Padding(JSON array)},
// key = UTF-8 of the key literal in ApiClient, IV from the "iv" cookie (URL-safe Base64, no padding),
// reply {"error_code","message","body"}. The state and the rules per request are in LoanApi.
// It also serves GET /.json (Firebase stub), /hosts.txt (backup host file), /h5/* pages and /img/*.png.
//
// Certificate (made once, committed beside this file):
//   keytool -genkeypair -alias kilat -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=kilat.test" \
//     -ext "SAN=dns:kilat.test,dns:localhost,ip:127.0.0.1" -storetype PKCS12 -keystore server.p12 \
//     -storepass changeit -keypass changeit
//   keytool -exportcert -alias kilat -keystore server.p12 -storepass changeit -rfc -file kilat.pem
//   keytool -importcert -noprompt -alias kilat -file kilat.pem -storetype PKCS12 \
//     -keystore truststore.p12 -storepass changeit
// Clients trust it with -Djavax.net.ssl.trustStore=stubs/server/truststore.p12
//   -Djavax.net.ssl.trustStorePassword=changeit
// Run alone: java -cp <test-classes>:<gson.jar> stub.server.LoanServer
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LoanServer {
    static final String AES_KEY = "AES_KEY_16_BYTES";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static LoanServer running;

    public final int port;
    final LoanApi api = new LoanApi();
    private HttpsServer server;

    LoanServer(int port) {
        this.port = port;
    }

    /** Starts the server once per JVM (tests share it) and returns it. */
    public static synchronized LoanServer start() {
        if (running == null) {
            LoanServer s = new LoanServer(Integer.getInteger("stub.server.port", 18443));
            try {
                s.open();
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            running = s;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        LoanServer s = start();
        System.out.println("[stub-server] https://kilat.test:" + s.port + " (127.0.0.1), firebase url https://127.0.0.1:" + s.port);
        Thread.currentThread().join();
    }

    /** The hosts the Firebase stand-in and /hosts.txt hand out ("domain,ip"); null = this server. */
    public volatile String hosts;

    /** Whether the database refuses reads (401, as Firebase answers when its rules deny them). */
    public volatile boolean databaseRefused;

    String hostList() {
        return hosts != null ? hosts : domain() + ",127.0.0.1";
    }

    /** The host value the app uses: domain kilat.test:port, ip 127.0.0.1. */
    public String domain() {
        return "kilat.test:" + port;
    }

    /** The last SMS code sent to the phone (leading 0 / 62 / +62 ignored), or null. */
    public String smsCode(String phone) {
        return api.smsCode(phone);
    }

    /** Moves the server clock forward (decisions, disbursement, due dates). */
    public void advanceClock(long millis) {
        api.advance(millis);
    }

    /** Sets the risk pattern (WindControl / can-apply tagline) of a user; 0 is none. */
    public void setWindPattern(String phone, int pattern) {
        api.setWind(phone, pattern);
    }

    /** Binds the device (cookie game) to the phone, creating the user (password "rahasia1") with the given completed steps. */
    public void login(String game, String phone, int... steps) {
        api.login(game, phone, steps);
    }

    /** Places an order for the phone as if submitted ageMillis ago (then moved along by the rules: approved at once, disbursed after 10 min, overdue after the term); returns its id. */
    public int addOrder(String phone, int productId, long amount, int term, long ageMillis) {
        return api.addOrder(phone, productId, amount, term, ageMillis);
    }

    /** Sets the user's bank (code, account); new orders pay out to it, and an account ending 0000 fails the payout (state 12). */
    public void setBank(String phone, String code, String account) {
        api.setBank(phone, code, account);
    }

    /** Replaces the extra products (ids 100.., "Produk 1".."Produk n") by n new ones; 0 removes them. */
    public void extraProducts(int n) {
        api.extraProducts(n);
    }

    /** Creates a user with a password, bound to nothing, with the given completed steps. */
    public void addUser(String phone, String password, int... steps) {
        api.addUser(phone, password, steps);
    }

    /** Fetches a page the server handed out (repay, rollover, complaint, e-signature); its host goes to 127.0.0.1. */
    public String get(String url) throws IOException {
        String local = url.replaceFirst("^https://[^/]+", "https://127.0.0.1:" + port);
        try (InputStream in = new java.net.URL(local).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** How many logs (happenLog, setdeviceinfo) the server got whose content holds the text, e.g. a page name. */
    public int logCount(String text) {
        return api.logCount(text);
    }

    /** Orders and other state (users: pending events, acknowledged paid-off orders), as JSON, for test assertions. */
    public String state() {
        return api.dump();
    }

    private void open() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.server.keystore", "stubs/server/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        // The JDK's own provider, whatever provider (e.g. Conscrypt) sits first in the test JVM.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        warmUp();
    }

    /**
     * One handshake with itself while the JDK's providers are first: the JDK's TLS classes set themselves up
     * on first use and fail (ECFieldF2m) if Robolectric's Conscrypt provider is first at that moment.
     */
    private void warmUp() throws Exception {
        java.security.Provider[] providers = java.security.Security.getProviders();
        boolean conscrypt = providers[0].getName().equals("Conscrypt");
        if (conscrypt) java.security.Security.removeProvider("Conscrypt");
        try {
            SSLContext client = SSLContext.getInstance("TLS", "SunJSSE");
            client.init(null, new javax.net.ssl.TrustManager[]{new javax.net.ssl.X509TrustManager() {
                public void checkClientTrusted(java.security.cert.X509Certificate[] c, String a) {
                }

                public void checkServerTrusted(java.security.cert.X509Certificate[] c, String a) {
                }

                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            }}, null);
            javax.net.ssl.HttpsURLConnection c = (javax.net.ssl.HttpsURLConnection) new java.net.URL("https://127.0.0.1:" + port + "/.json").openConnection();
            c.setSSLSocketFactory(client.getSocketFactory());
            try (InputStream in = c.getInputStream()) {
                in.readAllBytes();
            }
        } finally {
            if (conscrypt) java.security.Security.insertProviderAt(providers[0], 1);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = domain();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/portka/upload")) {
                Map<String, String> cookies = parseCookies(ex.getRequestHeaders().getFirst("Cookie"));
                byte[] file = filePart(body, ex.getRequestHeaders().getFirst("Content-Type"));
                Object reply = api.upload(file, cookies.getOrDefault("game", ""), host);
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/portka/")) {
                Map<String, String> cookies = parseCookies(ex.getRequestHeaders().getFirst("Cookie"));
                JsonArray args = decode(body, cookies.get("iv"), path);
                Object reply = api.call(path.substring("/portka".length()), args, cookies.getOrDefault("game", ""), host);
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/.json") && databaseRefused) {
                send(ex, 401, "application/json", "{\"error\":\"Permission denied\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/.json")) {
                send(ex, 200, "application/json", GSON.toJson(Map.of("pinjamankilat", hostList())).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/hosts.txt")) {
                send(ex, 200, "text/plain", (hostList().replace(",", "\n") + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/upload/")) {
                byte[] image = api.image(path.substring("/img/upload/".length()));
                send(ex, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("/h5/")) {
                String html = api.page(path.substring(4), query, new String(body, StandardCharsets.UTF_8), host);
                send(ex, html == null ? 404 : 200, "text/html; charset=UTF-8", (html == null ? "Tidak ditemukan" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/__stub/sms")) {
                String code = api.smsCode(query.getOrDefault("phone", ""));
                send(ex, code == null ? 404 : 200, "text/plain", String.valueOf(code).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** en_data -> JSON array. A body that does not decrypt gives an empty array (the ping may be encrypted twice). */
    static JsonArray decode(byte[] body, String iv, String path) {
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            String data = json.getAsJsonObject().get("en_data").getAsString();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Base64.getUrlDecoder().decode(iv)));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            System.out.println("[stub-server] " + path + " " + plain);
            JsonElement e = JsonParser.parseString(plain);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            System.out.println("[stub-server] " + path + " (undecodable body: " + e + ")");
            return new JsonArray();
        }
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    static Map<String, String> parseCookies(String header) {
        Map<String, String> map = new HashMap<>();
        if (header == null) return map;
        for (String part : header.split(";")) {
            int i = part.indexOf('=');
            if (i > 0) map.put(part.substring(0, i).trim(), part.substring(i + 1).trim());
        }
        return map;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A 1x1 grey PNG for the product and bank logos.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
}
