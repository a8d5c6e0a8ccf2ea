/*
 * Stand-in for the fleet back end: a small HTTP server on 127.0.0.1 (the JDK's HttpServer and Gson)
 * that answers the app's calls from the data in stubs/backend/fleet-data.json. Every answer is the
 * envelope {"success", "message", "data"}, computed from the data and the request; saves change the
 * data in memory, so later reads see them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FleetServer {
    /** Answers one call; throw {@link Failure} for a refused call (success false, its message). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    /** The query, form and JSON body parameters of one call. */
    public static final class Request {
        public final String path;
        public final String host;
        public final Map<String, String> params = new HashMap<>();
        public final JsonElement body;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            host = exchange.getRequestHeaders().getFirst("Host");
            parse(exchange.getRequestURI().getRawQuery());
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && !text.isEmpty()) {
                body = JsonParser.parseString(text);
            } else {
                body = null;
                parse(text);
            }
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public FleetServer(JsonObject data) {
        this.data = data;
        LoginRoutes.register(this);
        AlertRoutes.register(this);
        ScheduleRoutes.register(this);
        MapsRoutes.register(this);
        GraphRoutes.register(this);
        ReportsRoutes.register(this);
        TpmsRoutes.register(this);
        ShareRoutes.register(this);
        DashboardRoutes.register(this);
    }

    /** The data shipped in stubs/backend/fleet-data.json; "{today}" or "{today-2}" there is that day's date. */
    public static JsonObject loadData() throws IOException {
        String text = new String(Files.readAllBytes(new File("stubs/backend/fleet-data.json").toPath()), StandardCharsets.UTF_8);
        Matcher day = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuilder dated = new StringBuilder();
        while (day.find()) {
            long offset = day.group(1) == null ? 0 : Long.parseLong(day.group(1));
            day.appendReplacement(dated, LocalDate.now().plusDays(offset).toString());
        }
        day.appendTail(dated);
        return JsonParser.parseString(dated.toString()).getAsJsonObject();
    }

    public JsonObject data() {
        return data;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1, on the given port or (0) any free one. */
    public FleetServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                answer.addProperty("success", false);
                answer.addProperty("message", "No such call: " + exchange.getRequestURI().getPath());
            } else {
                Object result;
                synchronized (data) {
                    result = handler.handle(new Request(exchange));
                }
                answer.addProperty("success", true);
                answer.addProperty("message", "");
                answer.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            }
        } catch (Failure failure) {
            answer.addProperty("success", false);
            answer.addProperty("message", failure.getMessage());
        } catch (Exception e) {
            status = 500;
            answer.addProperty("success", false);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first object of an array whose field has the value (compared as text), or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) return item;
        }
        return null;
    }

    /** An object's field as text; "" when it is missing or null. */
    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
