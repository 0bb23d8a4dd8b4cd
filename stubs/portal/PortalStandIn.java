// Stand-in for the federation's web portal (portal.example), which can't be had here: a small HTTPS
// server that logs in, issues tokens and answers the protocol service from protocoles.json beside it.
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1:443. The JVM reaches it as portal.example through its hosts file
 * (-Djdk.net.hosts.file) and trusts its certificate through the trust store
 * (-Djavax.net.ssl.trustStore), which is also the key store it serves from; see pom.xml.
 */
public final class PortalStandIn {

    private static final String DATA = "stubs/portal/protocoles.json";
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static JsonObject data;

    private PortalStandIn() {
    }

    /** Brings the portal up once for this JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("portal.standin.up") != null) {
            return;
        }
        try (FileReader reader = new FileReader(DATA, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/index.php", PortalStandIn::handle);
        server.start();
        System.setProperty("portal.standin.up", "true");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String service = params.getOrDefault("ffeservice", "");
            if (service.equals("TServiceAuth")) {
                login(exchange, params);
            } else if (service.equals("TServiceProtocolesXml")) {
                protocols(exchange, params);
            } else {
                send(exchange, 404, "text/plain", "Service inconnu");
            }
        } finally {
            exchange.close();
        }
    }

    /** The account in the data file gets a fresh token as the whole body; any other gets 401. */
    private static void login(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject account = data.getAsJsonObject("account");
        if (!exchange.getRequestMethod().equals("POST")
                || !account.get("username").getAsString().equals(params.get("username"))
                || !account.get("password").getAsString().equals(params.get("password"))) {
            send(exchange, 401, "text/plain", "Identifiants refusés");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(exchange, 200, "text/plain", token);
    }

    /**
     * With discipline_code alone, the list of that discipline's protocols; with
     * id_version_protocole too, that version's text. JSON with response_type=json, else XML.
     */
    private static void protocols(HttpExchange exchange, Map<String, String> params) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")
                || !tokens.contains(authorization.substring("Bearer ".length()).trim())) {
            send(exchange, 401, "text/plain", "Jeton absent ou inconnu");
            return;
        }
        String discipline = params.get("discipline_code");
        String version = params.get("id_version_protocole");
        JsonObject answer = new JsonObject();
        if (version == null) {
            JsonArray list = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("protocoles")) {
                JsonObject protocol = element.getAsJsonObject();
                if (protocol.get("discipline_code").getAsString().equals(discipline)) {
                    JsonObject fields = protocol.deepCopy();
                    fields.remove("texte");
                    list.add(fields);
                }
            }
            answer.add("protocoles", list);
            answer.addProperty("error", false);
            answer.addProperty("list", true);
            answer.addProperty("message", list.size() + " protocole(s)");
        } else {
            JsonObject text = null;
            for (JsonElement element : data.getAsJsonArray("protocoles")) {
                JsonObject protocol = element.getAsJsonObject();
                if (protocol.get("discipline_code").getAsString().equals(discipline)
                        && protocol.get("id_version").getAsString().equals(version)) {
                    text = protocol.getAsJsonObject("texte");
                }
            }
            if (text == null) {
                answer.addProperty("error", true);
                answer.addProperty("message", "Protocole introuvable");
                send(exchange, 404, "application/json", new Gson().toJson(answer));
                return;
            }
            answer.add("protocoles", text);
            answer.addProperty("error", false);
            answer.addProperty("list", false);
            answer.addProperty("message", "");
        }
        if ("json".equals(params.get("response_type"))) {
            send(exchange, 200, "application/json", new Gson().toJson(answer));
        } else {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            xml(xml, "reponse", answer);
            send(exchange, 200, "application/xml", xml.toString());
        }
    }

    /** One element per object key; an array gives one element of its key's name per entry. */
    private static void xml(StringBuilder out, String name, JsonElement value) {
        if (value.isJsonArray()) {
            for (JsonElement entry : value.getAsJsonArray()) {
                xml(out, name, entry);
            }
            return;
        }
        out.append('<').append(name).append('>');
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                xml(out, entry.getKey(), entry.getValue());
            }
        } else if (!value.isJsonNull()) {
            out.append(value.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        out.append("</").append(name).append('>');
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
