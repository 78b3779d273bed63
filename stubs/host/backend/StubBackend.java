package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST backend, which no machine here has: the JDK's HTTP server on
 * 127.0.0.1 serving the endpoints of api/ApiEndpointInterface under /secure/, computed from
 * backend.json beside this file. Run alone it prints its URL; -Dbackend.port sets the port (0 or
 * unset: any free one).
 */
public class StubBackend {

    private static final double EARTH_RADIUS_METRES = 6371008.8;
    private static String sharedUrl;

    private final JsonObject data;
    private final HttpServer server;

    public StubBackend(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StubBackend.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/secure/get_category", exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("data", data.get("categories"));
            send(exchange, 200, answer);
        });
        server.createContext("/secure/all_pros", this::professionals);
        server.createContext("/secure/get_system_settings", exchange -> send(exchange, 200, data.get("settings")));
        server.createContext("/secure/buy_bundles", this::bundles);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/secure/";
    }

    /**
     * Starts one backend for this process on a free port and points the app's ApiClient at it. The
     * VM is named as on a device, where Retrofit hands its callbacks to the main thread.
     */
    public static synchronized String serveApp() throws IOException {
        if (sharedUrl == null) {
            System.setProperty("java.vm.name", "Dalvik");
            sharedUrl = new StubBackend(0).url();
            System.setProperty("hudumamkononi.base_url", sharedUrl);
        }
        return sharedUrl;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubBackend(Integer.getInteger("backend.port", 0)).url());
    }

    private void professionals(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject category = find(data.getAsJsonArray("categories"), query.get("category_id"));
        if (category == null) {
            send(exchange, 404, message("No category " + query.get("category_id")));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("professionals")) {
            JsonObject professional = element.getAsJsonObject().deepCopy();
            if (!professional.getAsJsonArray("category").contains(category.get("_id"))) {
                continue;
            }
            JsonArray categories = new JsonArray();
            for (JsonElement id : professional.getAsJsonArray("category")) {
                categories.add(find(data.getAsJsonArray("categories"), id.getAsString()));
            }
            professional.add("category", categories);
            found.add(professional);
        }
        if (query.containsKey("latitude") && query.containsKey("longitude")) {
            double latitude = Double.parseDouble(query.get("latitude"));
            double longitude = Double.parseDouble(query.get("longitude"));
            double range = Double.parseDouble(query.getOrDefault("range", "15000"));
            found.removeIf(professional -> {
                JsonArray coordinates = professional.getAsJsonObject("location").getAsJsonArray("coordinates");
                double metres = distance(latitude, longitude, coordinates.get(1).getAsDouble(), coordinates.get(0).getAsDouble());
                JsonObject dist = new JsonObject();
                dist.addProperty("calculated", metres);
                professional.add("dist", dist);
                return metres > range;
            });
            found.sort(Comparator.comparingDouble(p -> p.getAsJsonObject("dist").get("calculated").getAsDouble()));
        } else if (query.containsKey("sort")) {
            String field = query.get("sort");
            Comparator<JsonObject> order = Comparator.comparing(p -> p.has(field) ? p.get(field).getAsString() : "");
            found.sort("desc".equalsIgnoreCase(query.get("direction")) ? order.reversed() : order);
        }
        send(exchange, 200, new Gson().toJsonTree(found));
    }

    private void bundles(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String phone = body.has("phone") ? body.get("phone").getAsString() : "";
        if (phone.replaceAll("\\D", "").length() < 10) {
            send(exchange, 400, message("Invalid phone number: " + phone));
        } else {
            send(exchange, 200, message("Free data bundles are on their way to " + phone));
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("msg", text);
        return message;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
