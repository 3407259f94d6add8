/*
 * Stands in for the maker's billing server (http://203.0.113.10:8080), as paths of the local server.
 * Login checks the app's user and password and answers with an Authorization header, a new one each
 * time, which makes the one before stale. The calls that follow answer 403 for an unknown or stale
 * authorization; the purchase check answers 400 for a purchase token it never saw, otherwise the
 * purchase, unpaid. The user, the offer type, the system parameters and the purchases it knows come
 * from billing-server.json beside this class.
 */
package billingserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import localserver.LocalServer;

public final class BillingServer {
    private static final String[] PATHS = {"/login", "/verifyToken", "/subscriptions", "/verifySubscription"};
    private final JsonObject data;
    private volatile String authorization;

    private BillingServer(JsonObject data) {
        this.data = data;
    }

    /** Serves the billing server's paths on the local server and returns the server's base URL. */
    public static String start() {
        BillingServer server = new BillingServer(readData());
        for (String path : PATHS) {
            LocalServer.handle(path, server::handle);
        }
        return LocalServer.start();
    }

    private static JsonObject readData() {
        try (Reader in = new InputStreamReader(BillingServer.class.getResourceAsStream("billing-server.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/login")) {
            login(exchange);
            return;
        }
        String given = exchange.getRequestHeaders().getFirst("Authorization");
        if (given == null || !given.equals(authorization)) {
            send(exchange, 403, null);
            return;
        }
        switch (path) {
            case "/verifyToken":
                send(exchange, 200, data.get("systemParams"));
                break;
            case "/subscriptions":
                send(exchange, 200, data.get("subscriptions"));
                break;
            case "/verifySubscription":
                verifySubscription(exchange);
                break;
            default:
                send(exchange, 404, null);
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(in).getAsJsonObject();
        }
        if (data.get("username").equals(body.get("username")) && data.get("password").equals(body.get("password"))) {
            authorization = UUID.randomUUID().toString();
            exchange.getResponseHeaders().set("Authorization", authorization);
            send(exchange, 200, null);
        } else {
            send(exchange, 401, null);
        }
    }

    private void verifySubscription(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject purchase = data.getAsJsonObject("purchases").getAsJsonObject(query.get("purchaseToken"));
        if (purchase == null) {
            send(exchange, 400, null);
            return;
        }
        JsonObject answer = purchase.deepCopy();
        // a billing stand-in answers unpaid, whatever the data file says
        answer.addProperty("paymentState", 0);
        send(exchange, 200, answer);
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        if (body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
