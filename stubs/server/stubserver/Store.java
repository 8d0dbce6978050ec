/*
 * Part of the stand-in for the app's server (see AppServer): what it holds while it runs. The catalogue comes from
 * seed.json beside this file; accounts, SMS codes, tokens and every list the app adds to (examinees, orders, health
 * records, follows ...) are kept in memory only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    private final JsonObject seed;
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json can't be read", e);
        }
    }

    /** A list of the seed catalogue (a fresh copy: callers may change it). */
    public JsonArray seed(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonArray() : e.deepCopy().getAsJsonArray();
    }

    /** An object of the seed catalogue (a fresh copy). */
    public JsonObject seedObject(String name) {
        JsonElement e = seed.get(name);
        return e == null ? new JsonObject() : e.deepCopy().getAsJsonObject();
    }

    /** The seed entry of this list whose field "id" is this id, or null. */
    public JsonObject seedById(String name, String id) {
        for (JsonElement e : seed(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The text of a seed object's field ("" when it has none). */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The values of a seed object's list field (ids ...), as strings. */
    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** A copy of a stored list, to read while the app may add to it. */
    static List<Map<String, Object>> snapshot(List<Map<String, Object>> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** Now, as the app's times read: "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** A list that the app adds to and that belongs to no one user (kept in memory). */
    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    // ---- accounts

    public User user(String mobile) {
        return mobile == null ? null : usersByMobile.get(mobile);
    }

    /** The user of this mobile, made new (no password yet) when there is none. */
    public User userOrNew(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> new User(nextId(), m));
    }

    /** The user of this id (what the app keeps as "tid" and sends as userId/consumerid), or null. */
    public User byId(String id) {
        for (User u : usersByMobile.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User byToken(String token) {
        return usersByToken.get(token);
    }

    /** Logs the user in: a new token, which the app stores and sends back with every call. */
    public String login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user.token;
    }

    public void logout(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
            user.token = null;
        }
    }

    /** Makes and keeps a 6-digit SMS code for this mobile and prints it on the console (how a user "receives" it). */
    public String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to this mobile and not used yet (what the phone received), or null. */
    String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    /** True when this is the last code sent to this mobile; a right code is used up. */
    public boolean checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** One account: its mobile, password, tokens, profile fields and the lists the app adds to. */
    public static final class User {
        public final int id;
        public String mobile;
        public String password;
        public String payPassword;
        public String token;
        public final Map<String, Object> profile = new LinkedHashMap<>();
        private final Map<String, List<Map<String, Object>>> lists = new ConcurrentHashMap<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        /** A list of this user's (examinees, orders, records ...), made empty on first use. */
        public List<Map<String, Object>> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }
}
