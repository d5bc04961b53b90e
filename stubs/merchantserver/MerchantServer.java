// Stand-in for the merchant server (and the payment platform behind it) that the app reaches at the
// URL Dart sends as "peachurl": a small HTTP server on this machine (the JDK's HttpServer). It
// creates checkouts from the request, answers a checkout's status from what it stored and from the
// payment recorded for it, and keeps the payment logs it is sent.
package merchantserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantServer {
    private static final Map<String, Map<String, String>> CHECKOUTS = new ConcurrentHashMap<>();
    private static final Map<String, String> PAYMENTS = new ConcurrentHashMap<>();
    private static final Pattern STATUS = Pattern.compile("/v1/checkouts/([0-9a-f]+)/payment");
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Starts on a free port of this machine and returns its base URL, without a trailing slash. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void shutdown() {
        server.stop(0);
    }

    public static Map<String, String> checkout(String id) {
        return id == null ? null : CHECKOUTS.get(id);
    }

    public static String resourcePath(String checkoutId) {
        return "/v1/checkouts/" + checkoutId + "/payment";
    }

    /** The payment platform's side: a payment approved for a checkout. */
    public static void recordPayment(String checkoutId, String brand) {
        PAYMENTS.put(checkoutId, brand);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            Matcher m = STATUS.matcher(path);
            if ("POST".equals(method) && "/v1/checkouts".equals(path)) reply = createCheckout(form(body));
            else if ("GET".equals(method) && m.matches()) reply = status(m.group(1));
            else if ("POST".equals(method) && (path.equals("/paymentlog") || path.equals("/payment_logs"))) {
                logs.add(path + " " + body);
                reply = json(200, new JSONObject().put("logged", true));
            } else reply = json(404, result("200.300.404", "invalid or missing parameter"));
        } catch (JSONException e) {
            reply = json(500, new JSONObject());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private record Reply(int code, String body) {
    }

    private Reply createCheckout(Map<String, String> params) throws JSONException {
        for (String required : new String[]{"entityId", "amount", "currency", "paymentType"}) {
            if (params.getOrDefault(required, "").isEmpty()) {
                return json(400, result("200.300.404", "invalid or missing parameter: " + required));
            }
        }
        if (!params.get("amount").matches("\\d+\\.\\d{2}")) {
            return json(400, result("100.550.300", "request contains no amount or too low amount"));
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        CHECKOUTS.put(id, params);
        return json(200, result("000.200.100", "successfully created checkout").put("id", id));
    }

    private Reply status(String id) throws JSONException {
        Map<String, String> checkout = CHECKOUTS.get(id);
        if (checkout == null) return json(404, result("200.300.404", "invalid or missing parameter"));
        String brand = PAYMENTS.get(id);
        if (brand == null) return json(200, result("000.200.000", "transaction pending"));
        return json(200, result("000.100.110", "Request successfully processed")
                .put("id", id).put("paymentBrand", brand)
                .put("amount", checkout.get("amount")).put("currency", checkout.get("currency")));
    }

    private static JSONObject result(String code, String description) throws JSONException {
        return new JSONObject().put("result", new JSONObject().put("code", code).put("description", description));
    }

    private static Reply json(int code, JSONObject body) {
        return new Reply(code, body.toString());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new ConcurrentHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
