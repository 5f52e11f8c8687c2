// Stand-in for the app's REST backend: its state, kept in memory and seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Data {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Field names are those of the JSON, as in the app's entities.
    static final class User {
        long id;
        String mobile;
        String username;
        String first_name;
        String last_name;
        String email;
        String password;
        int gender;
    }

    static final class Store {
        long id;
        String name_store;
        String created_at;
        String updated_at;
        long user;
    }

    static final class Category {
        long id;
        String title;
        long parent_id;
        String icon_url;
        String created_at;
        String updated_at;
    }

    static final class Product {
        long id;
        String title;
        String like;
        String view;
        String comment;
        double new_price;
        String old_price;
        String photo_url;
        String description;
        String time_ago;
        String date;
        String created_at;
        String updated_at;
        long store;
    }

    private static final class Seed {
        List<User> users;
        List<Store> stores;
        List<Category> categories;
        List<Product> products;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String root;
    private final List<User> users;
    private final List<Store> stores;
    private final List<Category> categories;
    private final List<Product> products;
    private final Map<String, String> sentOtps = new HashMap<>();
    private final Map<String, String> unusedOtps = new HashMap<>();

    /** root is the server's own address ending in '/', put before the relative media paths. */
    Data(String seedJson, String root) {
        Seed seed = gson.fromJson(seedJson, Seed.class);
        this.root = root;
        users = new ArrayList<>(seed.users);
        stores = new ArrayList<>(seed.stores);
        categories = new ArrayList<>(seed.categories);
        products = new ArrayList<>(seed.products);
    }

    /** Makes the user on first sight of the mobile and a fresh code for it; returns the user id. */
    synchronized long sendOtp(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.id = users.stream().mapToLong(u -> u.id).max().orElse(0) + 1;
            user.mobile = mobile;
            user.username = mobile;
            user.first_name = "";
            user.last_name = "";
            user.email = "";
            users.add(user);
        }
        String otp = String.valueOf(10000 + random.nextInt(90000));
        sentOtps.put(mobile, otp);
        unusedOtps.put(mobile, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        return user.id;
    }

    synchronized String lastOtp(String mobile) {
        return sentOtps.get(mobile);
    }

    /** The user when otp is the last code sent to the mobile (the code is used up), else null. */
    synchronized User verify(String mobile, String otp) {
        String unused = unusedOtps.get(mobile);
        if (unused == null || !unused.equals(otp)) {
            return null;
        }
        unusedOtps.remove(mobile);
        return userByMobile(mobile);
    }

    /** Returns the updated user, or null when no user has that mobile. */
    synchronized User updateProfile(String mobile, String firstName, String lastName, String password,
            int gender) {
        User user = userByMobile(mobile);
        if (user != null) {
            user.first_name = firstName;
            user.last_name = lastName;
            user.password = password;
            user.gender = gender;
        }
        return user;
    }

    synchronized JsonArray storesOf(long userId) {
        JsonArray array = new JsonArray();
        for (Store store : stores) {
            if (store.user == userId) {
                array.add(gson.toJsonTree(store));
            }
        }
        return array;
    }

    /** Returns the new store, or null when the user is unknown. */
    synchronized JsonObject addStore(String name, long userId) {
        if (userById(userId) == null) {
            return null;
        }
        Store store = new Store();
        store.id = stores.stream().mapToLong(s -> s.id).max().orElse(0) + 1;
        store.name_store = name;
        store.created_at = now();
        store.updated_at = store.created_at;
        store.user = userId;
        stores.add(store);
        return gson.toJsonTree(store).getAsJsonObject();
    }

    synchronized JsonArray categoriesUnder(long parentId) {
        JsonArray array = new JsonArray();
        for (Category category : categories) {
            if (category.parent_id == parentId) {
                JsonObject json = gson.toJsonTree(category).getAsJsonObject();
                json.addProperty("icon_url", root + category.icon_url);
                array.add(json);
            }
        }
        return array;
    }

    synchronized JsonArray products() {
        JsonArray array = new JsonArray();
        for (Product product : products) {
            array.add(productJson(product));
        }
        return array;
    }

    /** Returns the new product, or null when the store is unknown. */
    synchronized JsonObject addProduct(String title, String description, String oldPrice, double newPrice,
            long storeId) {
        if (storeById(storeId) == null) {
            return null;
        }
        Product product = new Product();
        product.id = products.stream().mapToLong(p -> p.id).max().orElse(0) + 1;
        product.title = title;
        product.description = description;
        product.old_price = oldPrice;
        product.new_price = newPrice;
        product.like = "0";
        product.view = "0";
        product.comment = "0";
        product.photo_url = "media/product/" + product.id + ".png";
        product.time_ago = "همین الان";
        product.created_at = now();
        product.updated_at = product.created_at;
        product.date = product.created_at.substring(0, 10);
        product.store = storeId;
        products.add(product);
        return productJson(product);
    }

    /** The product with its store as StoreWithUserInfo: the store's user is the whole User. */
    private JsonObject productJson(Product product) {
        JsonObject json = gson.toJsonTree(product).getAsJsonObject();
        json.addProperty("photo_url", root + product.photo_url);
        Store store = storeById(product.store);
        JsonObject storeJson = gson.toJsonTree(store).getAsJsonObject();
        storeJson.add("user", userJson(userById(store.user)));
        json.add("store", storeJson);
        return json;
    }

    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("first_name", user.first_name);
        json.addProperty("last_name", user.last_name);
        json.addProperty("email", user.email);
        return json;
    }

    private User userByMobile(String mobile) {
        return users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private User userById(long id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private Store storeById(long id) {
        return stores.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
