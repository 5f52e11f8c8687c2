// Stand-in for the app's REST backend: an HTTP server on 127.0.0.1 with the endpoints the app calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final String INVALID = "اطلاعات ارسال‌شده معتبر نیست";
    private static final String PRICE = "\\d+(\\.\\d+)?";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record Reply(int code, JsonElement body) {
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Data data;

    private BackendServer(HttpServer server, ExecutorService pool, Data data) {
        this.server = server;
        this.pool = pool;
        this.data = data;
    }

    /** Binds 127.0.0.1 on port (0 for any free one) and serves the seed from /backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        String seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("/backend/seed.json is not on the class path");
            }
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BackendServer backend = new BackendServer(server, pool, new Data(seed, root));
        server.createContext("/", backend::handle);
        server.setExecutor(pool);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The code last sent to that mobile, or null. */
    public String lastOtp(String mobile) {
        return data.lastOtp(mobile);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("[backend] listening on " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET") && serveMedia(exchange, path)) {
                return;
            }
            Reply reply;
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                reply = route(method, path, parseForm(body));
            } catch (IllegalArgumentException e) {
                reply = error(400, "درخواست نامعتبر است: " + e.getMessage(), Map.of());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(500, "خطای سرور: " + e, Map.of());
            }
            byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            System.out.println("[backend] " + method + " " + path + " -> " + reply.code());
        } finally {
            exchange.close();
        }
    }

    /** Sends the file of a media path (media/{kind}/{id}.png) as image/png; false when there is none. */
    private static boolean serveMedia(HttpExchange exchange, String path) throws IOException {
        if (!path.matches("/media/[a-z]+/\\d{1,18}\\.png")) {
            return false;
        }
        byte[] bytes;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend" + path)) {
            if (in == null) {
                return false;
            }
            bytes = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("[backend] GET " + path + " -> 200");
        return true;
    }

    private Reply route(String method, String path, Map<String, List<String>> form) {
        String route = path.startsWith("/api/") ? path.substring(5).replaceAll("/+$", "") : "";
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (post && route.equals("user")) {
            return login(form);
        }
        if (post && route.equals("user/verify")) {
            return verify(form);
        }
        if (post && route.equals("user/create-profile")) {
            return createProfile(form);
        }
        if (post && route.equals("store")) {
            return createStore(form);
        }
        if (post && route.equals("service_name")) {
            return createProduct(form);
        }
        if (get && route.equals("product")) {
            return new Reply(200, data.products());
        }
        if (get && route.matches("user_store/\\d{1,18}")) {
            return new Reply(200, data.storesOf(Long.parseLong(route.substring(11))));
        }
        if (get && route.matches("category/\\d{1,18}")) {
            return new Reply(200, data.categoriesUnder(Long.parseLong(route.substring(9))));
        }
        return error(404, "آدرس پیدا نشد: " + method + " " + path, Map.of());
    }

    private Reply login(Map<String, List<String>> form) {
        String mobile = field(form, "mobile");
        if (mobile.isEmpty()) {
            return error(422, INVALID, Map.of("mobile", "شماره موبایل الزامی است"));
        }
        return status(200, "کد تایید ارسال شد", data.sendOtp(mobile));
    }

    private Reply verify(Map<String, List<String>> form) {
        Data.User user = data.verify(field(form, "mobile"), field(form, "otp"));
        if (user == null) {
            JsonObject json = new JsonObject();
            json.addProperty("status", "کد تایید اشتباه است");
            json.addProperty("message", "کد تایید اشتباه است");
            return new Reply(400, json);
        }
        return status(200, "شماره موبایل تایید شد", user.id);
    }

    private Reply createProfile(Map<String, List<String>> form) {
        String firstName = field(form, "first_name");
        String password = field(form, "password");
        String gender = field(form, "gender");
        Map<String, String> errors = new LinkedHashMap<>();
        if (firstName.isEmpty()) {
            errors.put("first_name", "نام الزامی است");
        }
        if (password.isEmpty()) {
            errors.put("password", "رمز عبور الزامی است");
        }
        if (!gender.equals("0") && !gender.equals("1")) {
            errors.put("gender", "جنسیت باید 0 یا 1 باشد");
        }
        if (!errors.isEmpty()) {
            return error(422, INVALID, errors);
        }
        Data.User user = data.updateProfile(field(form, "mobile"), firstName, field(form, "last_name"),
                password, Integer.parseInt(gender));
        if (user == null) {
            return error(422, INVALID, Map.of("mobile", "کاربری با این شماره موبایل نیست"));
        }
        return status(200, "پروفایل ثبت شد", user.id);
    }

    private Reply createStore(Map<String, List<String>> form) {
        String name = field(form, "name_store");
        if (name.isEmpty()) {
            return error(422, INVALID, Map.of("name_store", "نام فروشگاه الزامی است"));
        }
        String user = field(form, "user");
        JsonObject store = null;
        if (user.matches("\\d{1,18}")) {
            store = data.addStore(name, Long.parseLong(user));
        }
        if (store == null) {
            return error(422, INVALID, Map.of("user", "کاربر پیدا نشد"));
        }
        return new Reply(201, store);
    }

    private Reply createProduct(Map<String, List<String>> form) {
        String title = field(form, "title");
        String oldPrice = field(form, "old_price");
        String newPrice = field(form, "new_price");
        String store = field(form, "store");
        Map<String, String> errors = new LinkedHashMap<>();
        if (title.isEmpty()) {
            errors.put("title", "عنوان الزامی است");
        }
        if (!oldPrice.isEmpty() && !oldPrice.matches(PRICE)) {
            errors.put("old_price", "قیمت باید عدد باشد");
        }
        if (!newPrice.matches(PRICE)) {
            errors.put("new_price", "قیمت باید عدد باشد");
        }
        if (!store.matches("\\d{1,18}")) {
            errors.put("store", "فروشگاه پیدا نشد");
        }
        if (!errors.isEmpty()) {
            return error(422, INVALID, errors);
        }
        // image[] holds ids of pictures that no endpoint uploads; it is accepted and left aside.
        JsonObject product = data.addProduct(title, field(form, "description"), oldPrice,
                Double.parseDouble(newPrice), Long.parseLong(store));
        if (product == null) {
            return error(422, INVALID, Map.of("store", "فروشگاه پیدا نشد"));
        }
        return new Reply(201, product);
    }

    private static Reply status(int code, String status, long userId) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("user_id", userId);
        return new Reply(code, json);
    }

    /** An ApiError: {"message": ..., "errors": {field: [message]}}. */
    private static Reply error(int code, String message, Map<String, String> fieldErrors) {
        JsonObject errors = new JsonObject();
        fieldErrors.forEach((field, text) -> {
            JsonArray texts = new JsonArray();
            texts.add(text);
            errors.add(field, texts);
        });
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        json.add("errors", errors);
        return new Reply(code, json);
    }

    /** The first value of key, trimmed, or "" when absent. */
    private static String field(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null ? "" : values.get(0).trim();
    }

    /** Parses an application/x-www-form-urlencoded body in UTF-8; a key may repeat. */
    private static Map<String, List<String>> parseForm(byte[] body) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            key = URLDecoder.decode(key, StandardCharsets.UTF_8);
            value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return form;
    }
}
