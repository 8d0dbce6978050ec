/*
 * Part of the stand-in for the app's server (see AppServer): the catalogue. The start-page ad, the home page of a city,
 * the cities, hospitals and packages (lists filtered and paged by what the app sends, details, the hospitals of a
 * package, evaluations), the special checks, search and its history, doctors' details, and the user's follows of
 * hospitals and packages (u.list("follows"): maps of "type" ("h"/"p"), "subscribeId", "createTime").
 * Condition ids (districts, kinds of hospital, hospital labels) are their places in the seed, counted from 1.
 */
package stubserver;

import static stubserver.Reply.map;
import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.snapshot;
import static stubserver.Store.strings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CatalogueHandlers {

    private static final String P = "/service/patient";
    private static final int PAGE = 10;
    private static final double NEAR_KM = 5;
    private static final String[] SERVICES = {"电话问诊", "视频问诊", "专家门诊"};
    private static final String[][] PRICES = {{"500以下", "0", "500"}, {"500-1000", "500", "1000"}, {"1000以上", "1000", ""}};

    private CatalogueHandlers() {
    }

    static void register(AppServer server) {
        Store store = server.store;
        Map<String, Integer> views = new ConcurrentHashMap<>();

        server.on(P + "/home/homePage/queryUrl", c -> {
            JsonObject ad = store.seedObject("startAd");
            return Reply.ok("circuit", ad.has("show") && ad.get("show").getAsBoolean(),
                    "pictureUrl", s(ad, "picture"), "htmlUrl", s(ad, "url"));
        });

        // ---- cities

        server.on(P + "/region/queryAllCity", c -> {
            List<Object> all = new ArrayList<>();
            List<Object> hot = new ArrayList<>();
            for (JsonObject city : objects(store, "cities")) {
                all.add(map("cityId", i(city, "id"), "name", s(city, "name")));
                if (city.has("hot") && city.get("hot").getAsBoolean()) {
                    hot.add(map("cityId", i(city, "id"), "name", s(city, "name")));
                }
            }
            return Reply.ok("city", all, "hotCity", hot);
        });

        server.on(P + "/region/queryCityByName", c -> {
            String name = c.get("name", c.get("cityName", c.get("city")));
            JsonObject city = cityByName(store, name);
            if (city == null) {
                return Reply.status(404, "该城市暂未开通");
            }
            return Reply.ok("cityId", i(city, "id"), "name", s(city, "name"));
        });

        // ---- home page and its filter conditions

        server.on(P + "/home/homePage/queryHomePage", c -> {
            int cityId = c.getInt("cityId", 0);
            JsonObject city = store.seedById("cities", String.valueOf(cityId));
            // near: within 5 km of the position sent, or (the app sends none here) of the city's centre
            double[] at = where(c);
            double[] centre = at != null || city == null ? at : new double[]{d(city, "latitude"), d(city, "longitude")};
            List<JsonObject> inCity = byDistance(hospitals(store, cityId, null, null, null), centre);
            List<Object> rows = new ArrayList<>();
            int near = 0;
            for (JsonObject h : inCity) {
                if (centre != null && km(h, centre) <= NEAR_KM) {
                    near++;
                }
                rows.add(map("hospitalId", i(h, "id"), "name", s(h, "name"), "address", s(h, "address"),
                        "category", s(h, "grade"), "distance", km(h, at), "thumbnail", s(h, "picture")));
            }
            List<Object> banners = new ArrayList<>();
            for (JsonObject b : objects(store, "banners")) {
                if (i(b, "cityId") == 0 || i(b, "cityId") == cityId) {
                    banners.add(map("icon", s(b, "picture"), "title", s(b, "title"), "url", s(b, "url")));
                }
            }
            List<String> kinds = new ArrayList<>();
            for (JsonObject a : objects(store, "articles")) {
                addNew(kinds, s(a, "category"));
            }
            return Reply.ok("count", near, "sum", inCity.size(), "banners", banners, "hospitals", rows,
                    "articles", conditions(kinds, null));
        });

        server.on(P + "/home/homePage/homeComCondition", c -> {
            Ids ids = new Ids(store);
            int cityId = c.getInt("cityId", 0);
            List<String> districts = new ArrayList<>();
            for (String key : ids.districts) {
                districts.add(cityId <= 0 || key.startsWith(cityId + "/") ? key : null);
            }
            List<String> types = new ArrayList<>();
            List<Object> productTypes = new ArrayList<>();
            for (JsonObject p : objects(store, "packages")) {
                if (!types.contains(s(p, "categoryName"))) {
                    types.add(s(p, "categoryName"));
                    productTypes.add(map("commonId", i(p, "category"), "name", s(p, "categoryName")));
                }
            }
            return Reply.ok("districtComConditions", conditions(districts, "/"),
                    "configComConditions", conditions(ids.kinds, null),
                    "labelTypeComConditions", conditions(ids.labels, null),
                    "productTypeComConditions", productTypes);
        });

        // ---- hospitals

        server.on(P + "/home/homePage/queryHospitalByPage", c -> {
            double[] at = where(c);
            List<JsonObject> found = byDistance(hospitals(store, c.getInt("city", 0), c.get("district"),
                    c.get("category"), c.get("labelId")), at);
            List<Object> rows = new ArrayList<>();
            for (JsonObject h : page(found, c.getInt("start", 0))) {
                List<Object> combos = new ArrayList<>();
                for (JsonObject p : packagesOf(store, i(h, "id"))) {
                    combos.add(map("name", s(p, "name"), "salePrice", d(p, "price"), "labels", named(strings(p, "labels"))));
                }
                rows.add(map("hospitalId", i(h, "id"), "name", s(h, "name"), "category", s(h, "grade"),
                        "distance", km(h, at), "grade", d(h, "score"), "reservationNum", reservations(store, i(h, "id")),
                        "thumbnail", s(h, "picture"), "combos", combos, "labels", named(strings(h, "labels"))));
            }
            return Reply.ok("list", rows);
        });

        server.on(P + "/home/homePage/queryHospitalBasics", c -> {
            JsonObject h = store.seedById("hospitals", c.get("hospital"));
            if (h == null) {
                return Reply.status(404, "没有这家医院");
            }
            String[] time = openTime(s(h, "openTime"));
            List<Object> combos = new ArrayList<>();
            for (JsonObject p : packagesOf(store, i(h, "id"))) {
                combos.add(map("comboId", i(p, "id"), "name", s(p, "name"), "salePrice", d(p, "price"),
                        "grade", d(p, "score"), "icon", s(p, "picture"), "inspectCount", strings(p, "itemIds").size(),
                        "saleCount", i(p, "sales"), "labels", named(strings(p, "labels"))));
            }
            List<Object> labels = new ArrayList<>();
            for (String l : strings(h, "labels")) {
                labels.add(map("icon", "", "name", l));
            }
            Store.User u = viewer(c);
            return Reply.ok("tail", map("name", s(h, "name"), "address", s(h, "address"), "location", s(h, "district"),
                    "latitude", d(h, "latitude"), "longitude", d(h, "longitude"), "fullPic", s(h, "picture"),
                    "businessDays", time[0], "beginTime", time[1], "endTime", time[2],
                    "sign", following(u, "h", s(h, "id")) ? "1" : "0", "combos", combos, "labels", labels));
        });

        // ---- packages

        server.on(P + "/home/homePage/queryComboByPage", c -> {
            int cityId = c.getInt("city", 0);
            List<JsonObject> places = hospitals(store, cityId, c.get("district"), c.get("category"), null);
            String type = c.get("product");
            List<Object> rows = new ArrayList<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : objects(store, "packages")) {
                if ((type == null || type.equals(s(p, "category"))) && !at(p, places).isEmpty()) {
                    found.add(p);
                }
            }
            for (JsonObject p : page(found, c.getInt("start", 0))) {
                rows.add(map("comboId", i(p, "id"), "name", s(p, "name"), "salePrice", d(p, "price"),
                        "grade", d(p, "score"), "icon", s(p, "picture"), "count", strings(p, "itemIds").size(),
                        "provider", at(p, hospitals(store, cityId, null, null, null)).size(),
                        "saleCount", i(p, "sales"), "labels", named(strings(p, "labels"))));
            }
            return Reply.ok("list", rows);
        });

        server.on(P + "/home/homePage/queryCommodity", c -> {
            JsonObject p = store.seedById("packages", c.get("product"));
            if (p == null) {
                return Reply.status(404, "套餐不存在");
            }
            List<Object> projects = new ArrayList<>();
            for (String id : strings(p, "itemIds")) {
                JsonObject item = store.seedById("items", id);
                if (item != null) {
                    projects.add(map("name", s(item, "name"), "checkMemo", s(item, "category"), "des", s(item, "meaning")));
                }
            }
            List<Object> labels = new ArrayList<>();
            int n = 0;
            for (String l : strings(p, "labels")) {
                labels.add(map("commonId", ++n, "icon", "", "name", l, "type", ""));
            }
            Map<String, Object> commodity = map("name", s(p, "name"), "fullPic", s(p, "picture"),
                    "salePrice", d(p, "price"), "originalPrice", d(p, "originalPrice"),
                    "hospitalCount", strings(p, "hospitalIds").size(), "labels", labels,
                    "productPicture", Collections.singletonList(s(p, "picture")), "projects", projects,
                    "sign", following(viewer(c), "p", s(p, "id")) ? "1" : "0");
            JsonObject h = store.seedById("hospitals", c.get("hospital"));
            if (h != null && strings(p, "hospitalIds").contains(s(h, "id"))) {
                commodity.put("hospital", map("hospitalId", i(h, "id"), "name", s(h, "name"), "address", s(h, "address"),
                        "location", s(h, "district"), "latitude", d(h, "latitude"), "longitude", d(h, "longitude"),
                        "distance", km(h, where(c))));
            }
            return Reply.ok("commodity", commodity);
        });

        server.on(P + "/home/homePage/queryComboEvaluate", c -> {
            JsonObject p = store.seedById("packages", c.get("product"));
            if (p == null) {
                return Reply.status(404, "套餐不存在");
            }
            List<Object> rows = new ArrayList<>();
            double sum = 0;
            for (JsonObject o : objects(p, "comments")) {
                rows.add(map("userName", s(o, "userName"), "avatar", "", "grade", d(o, "grade"),
                        "evaluate", s(o, "evaluate"), "createdTime", s(o, "time")));
                sum += d(o, "grade");
            }
            // evaluations of orders, when the order part keeps them there
            for (Map<String, Object> o : snapshot(store.list("evaluations"))) {
                if (s(p, "id").equals(String.valueOf(o.get("productId")))) {
                    double g = toDouble(o.get("grade"));
                    rows.add(map("userName", String.valueOf(o.getOrDefault("userName", "用户")), "avatar", "",
                            "grade", g, "evaluate", String.valueOf(o.getOrDefault("evaluate", "")),
                            "createdTime", String.valueOf(o.getOrDefault("createTime", ""))));
                    sum += g;
                }
            }
            return Reply.ok("grade", rows.isEmpty() ? d(p, "score") : Math.round(sum / rows.size() * 10) / 10.0,
                    "lists", rows);
        });

        server.on(P + "/home/homePage/queryComboHospitalList", c -> {
            JsonObject p = store.seedById("packages", c.get("product"));
            if (p == null) {
                return Reply.status(404, "套餐不存在");
            }
            double[] at = where(c);
            List<JsonObject> found = byDistance(at(p, objects(store, "hospitals")), at);
            // the package page asks from 1, the chooser from 0: both are the first page
            List<Object> rows = new ArrayList<>();
            for (JsonObject h : page(found, Math.max(c.getInt("start", 0) - 1, 0))) {
                rows.add(map("hospitalId", i(h, "id"), "name", s(h, "name"), "address", s(h, "address"),
                        "location", s(h, "district"), "category", s(h, "grade"), "grade", d(h, "score"),
                        "distance", km(h, at), "latitude", d(h, "latitude"), "longitude", d(h, "longitude"),
                        "saleCount", reservations(store, i(h, "id")), "select", false,
                        "labels", named(strings(h, "labels"))));
            }
            return Reply.ok("list", rows);
        });

        // ---- special checks (常规体检, 女性体检 ...): hospitals of the city with their packages of that kind

        server.on(P + "/products/queryAreaAndPriceAndHCategory", c -> {
            Ids ids = new Ids(store);
            int cityId = c.getInt("city", 0);
            List<Object> districts = new ArrayList<>();
            for (int k = 0; k < ids.districts.size(); k++) {
                String key = ids.districts.get(k);
                if (cityId <= 0 || key.startsWith(cityId + "/")) {
                    districts.add(map("cityID", k + 1, "cityName", key.substring(key.indexOf('/') + 1)));
                }
            }
            List<Object> kinds = new ArrayList<>();
            for (int k = 0; k < ids.kinds.size(); k++) {
                kinds.add(map("cateID", k + 1, "cateName", ids.kinds.get(k)));
            }
            List<Object> prices = new ArrayList<>();
            for (int k = 0; k < PRICES.length; k++) {
                prices.add(map("rangeId", k + 1, "area", PRICES[k][0]));
            }
            return Reply.ok("cityList", districts, "hospitalCategoryList", kinds, "productPriceRange", prices);
        });

        server.on(P + "/products/queryProductsList", c -> {
            double[] at = where(c);
            String label = c.get("label");
            double[] price = priceRange(c.get("price"));
            boolean women = "1".equals(c.get("type"));
            List<Object> rows = new ArrayList<>();
            List<JsonObject> found = new ArrayList<>();
            List<List<Object>> products = new ArrayList<>();
            for (JsonObject h : byDistance(hospitals(store, c.getInt("city", 0), c.get("district"),
                    c.get("categoryId"), null), at)) {
                List<Object> ps = new ArrayList<>();
                for (JsonObject p : packagesOf(store, i(h, "id"))) {
                    if ((label == null || strings(p, "special").contains(label)) && (!women || i(p, "sex") != 1)
                            && d(p, "price") >= price[0] && d(p, "price") < price[1]) {
                        List<Object> items = new ArrayList<>();
                        for (String id : strings(p, "itemIds")) {
                            JsonObject item = store.seedById("items", id);
                            items.add(map("name", item == null ? "" : s(item, "name")));
                        }
                        ps.add(map("productId", i(p, "id"), "productName", s(p, "name"), "fullPic", s(p, "picture"),
                                "grade", d(p, "score"), "saleCount", i(p, "sales"), "salePrice", d(p, "price"),
                                "detailForItemFather", items, "labels", named(strings(p, "labels"))));
                    }
                }
                if (!ps.isEmpty()) {
                    found.add(h);
                    products.add(ps);
                }
            }
            int start = c.getInt("start", 0);
            List<JsonObject> shown = page(found, start);
            for (int k = 0; k < shown.size(); k++) {
                JsonObject h = shown.get(k);
                rows.add(map("id", i(h, "id"), "name", s(h, "name"), "hospitalType", s(h, "grade"),
                        "distance", km(h, at), "product", products.get(start * PAGE + k)));
            }
            return Reply.ok("list", rows);
        });

        // ---- search

        server.on(P + "/home/homePage/queryHomePageHistory", c -> {
            String who = who(c);
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Map<String, Object>> searches = snapshot(store.list("searches"));
            Collections.reverse(searches);
            for (Map<String, Object> one : searches) {
                if (who.equals(one.get("who"))) {
                    counts.merge((String) one.get("keyword"), 1, Integer::sum);
                }
            }
            List<String> hot = new ArrayList<>(counts.keySet());
            hot.sort(Comparator.comparing(k -> -counts.get(k)));
            List<Object> hots = new ArrayList<>();
            for (String k : hot.subList(0, Math.min(8, hot.size()))) {
                hots.add(map("title", k));
            }
            List<String> kinds = new ArrayList<>();
            for (JsonObject p : objects(store, "packages")) {
                addNew(kinds, s(p, "categoryName"));
            }
            List<Object> recomms = new ArrayList<>();
            for (String k : kinds) {
                recomms.add(map("title", k));
            }
            return Reply.ok("hots", hots, "recomms", recomms);
        });

        server.on(P + "/home/homePage/homePageSearch", c -> {
            String word = c.get("name");
            if (word != null) {
                List<Map<String, Object>> searches = store.list("searches");
                synchronized (searches) {
                    searches.add(map("who", who(c), "keyword", word.trim(), "time", now()));
                }
            }
            Map<String, Object> found = search(store, c, 3, 0);
            return Reply.ok("combos", found.get("1"), "doctors", found.get("2"), "hospitals", found.get("0"),
                    "articles", found.get("4"));
        });

        server.on(P + "/home/homePage/homePageSearchMore", c -> {
            Map<String, Object> found = search(store, c, PAGE, c.getInt("start", 0));
            String type = c.get("type", "");
            List<Object> none = new ArrayList<>();
            return Reply.ok("hospitals", "0".equals(type) ? found.get("0") : none,
                    "combos", "1".equals(type) ? found.get("1") : none,
                    "doctors", "2".equals(type) ? found.get("2") : none,
                    "articles", "4".equals(type) ? found.get("4") : none);
        });

        server.on(P + "/home/article/addArticleViewNum", c -> {
            JsonObject a = store.seedById("articles", c.get("article"));
            if (a == null) {
                return Reply.status(404, "文章不存在");
            }
            int added = views.merge(s(a, "id"), 1, Integer::sum);
            return Reply.ok("viewNum", i(a, "viewNum") + added);
        });

        // ---- doctors

        server.on(P + "/infirmary/doctor/getDoctorDetails", c -> {
            JsonObject doc = store.seedById("doctors", c.get("doctorId"));
            if (doc == null) {
                return Reply.status(404, "医生不存在");
            }
            JsonObject prices = doc.has("servicePrices") ? doc.getAsJsonObject("servicePrices") : new JsonObject();
            List<Object> services = new ArrayList<>();
            for (int k = 0; k < SERVICES.length; k++) {
                boolean open = prices.has(SERVICES[k]);
                services.add(map("name", SERVICES[k], "productId", i(doc, "id") * 10 + k + 1, "relatedId", i(doc, "id"),
                        "salePrice", open ? prices.get(SERVICES[k]).getAsDouble() : d(doc, "price"),
                        "status", open ? "1" : "0"));
            }
            JsonObject dept = store.seedById("departments", s(doc, "departmentId"));
            JsonObject h = store.seedById("hospitals", s(doc, "hospitalId"));
            return Reply.ok("dto", map("name", s(doc, "name"), "avatar", s(doc, "picture"), "titleName", s(doc, "title"),
                    "parentName", dept == null ? "" : s(dept, "name"), "healthCenterName", h == null ? "" : s(h, "name"),
                    "skills", s(doc, "goodAt"), "bio", s(doc, "intro"), "productTypeList", services));
        });

        // ---- follows (token required)

        server.on(P + "/user/userSubscribe", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            String type = c.get("type");
            String id = c.get("subscribeId");
            if (subject(store, type, id) == null) {
                return Reply.status(404, "关注的对象不存在");
            }
            List<Map<String, Object>> follows = u.list("follows");
            synchronized (follows) {
                if (!following(u, type, id)) {
                    follows.add(map("type", type, "subscribeId", id, "createTime", now()));
                }
            }
            return Reply.ok();
        });

        server.on(P + "/user/deleteUserSubscribe", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            String type = c.get("type");
            String id = c.get("subscribeId");
            List<Map<String, Object>> follows = u.list("follows");
            synchronized (follows) {
                follows.removeIf(f -> String.valueOf(type).equals(f.get("type")) && String.valueOf(id).equals(f.get("subscribeId")));
            }
            return Reply.ok();
        });

        server.on(P + "/user/queryUserSubscribe", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            double[] at = where(c);
            List<Object> hospitals = new ArrayList<>();
            List<Object> products = new ArrayList<>();
            List<Map<String, Object>> follows = snapshot(u.list("follows"));
            Collections.reverse(follows);
            for (Map<String, Object> f : follows) {
                JsonObject o = subject(store, (String) f.get("type"), (String) f.get("subscribeId"));
                if (o != null && "h".equals(f.get("type"))) {
                    hospitals.add(map("hospitalId", i(o, "id"), "name", s(o, "name"), "address", s(o, "address"),
                            "distance", km(o, at), "thumbnail", s(o, "picture")));
                } else if (o != null) {
                    products.add(map("comboId", i(o, "id"), "name", s(o, "name"), "icon", s(o, "picture"),
                            "salePrice", d(o, "price")));
                }
            }
            return Reply.ok("hospital", hospitals, "products", products);
        });
    }

    // ---- the catalogue

    /** Places of the conditions in the seed: districts ("cityId/name"), kinds of hospital, hospital labels. */
    private static final class Ids {
        final List<String> districts = new ArrayList<>();
        final List<String> kinds = new ArrayList<>();
        final List<String> labels = new ArrayList<>();

        Ids(Store store) {
            for (JsonObject h : objects(store, "hospitals")) {
                addNew(districts, i(h, "cityId") + "/" + s(h, "district"));
                addNew(kinds, s(h, "kind"));
                for (String l : strings(h, "labels")) {
                    addNew(labels, l);
                }
            }
        }
    }

    /** The hospitals of the city (0: any) in the district, of the kind and with the label (ids; null: any). */
    static List<JsonObject> hospitals(Store store, int city, String district, String kind, String label) {
        Ids ids = new Ids(store);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : objects(store, "hospitals")) {
            if ((city <= 0 || i(h, "cityId") == city)
                    && (district == null || district.equals(String.valueOf(ids.districts.indexOf(i(h, "cityId") + "/" + s(h, "district")) + 1)))
                    && (kind == null || kind.equals(String.valueOf(ids.kinds.indexOf(s(h, "kind")) + 1)))
                    && (label == null || strings(h, "labels").stream().anyMatch(l -> label.equals(String.valueOf(ids.labels.indexOf(l) + 1))))) {
                out.add(h);
            }
        }
        return out;
    }

    /** The packages that this hospital offers. */
    static List<JsonObject> packagesOf(Store store, int hospitalId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(store, "packages")) {
            if (strings(p, "hospitalIds").contains(String.valueOf(hospitalId))) {
                out.add(p);
            }
        }
        return out;
    }

    /** Those of these hospitals that offer the package. */
    static List<JsonObject> at(JsonObject p, List<JsonObject> hospitals) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : hospitals) {
            if (strings(p, "hospitalIds").contains(s(h, "id"))) {
                out.add(h);
            }
        }
        return out;
    }

    /** Bookings at a hospital: the sales of the packages it offers. */
    static int reservations(Store store, int hospitalId) {
        int n = 0;
        for (JsonObject p : packagesOf(store, hospitalId)) {
            n += i(p, "sales");
        }
        return n;
    }

    static JsonObject cityByName(Store store, String name) {
        if (name == null) {
            return null;
        }
        String want = name.trim().replaceAll("市$", "");
        for (JsonObject city : objects(store, "cities")) {
            String have = s(city, "name").replaceAll("市$", "");
            if (!want.isEmpty() && (have.equals(want) || want.startsWith(have))) {
                return city;
            }
        }
        return null;
    }

    static JsonObject subject(Store store, String type, String id) {
        return "h".equals(type) ? store.seedById("hospitals", id) : "p".equals(type) ? store.seedById("packages", id) : null;
    }

    static boolean following(Store.User u, String type, String id) {
        if (u == null) {
            return false;
        }
        for (Map<String, Object> f : snapshot(u.list("follows"))) {
            if (type.equals(f.get("type")) && id.equals(f.get("subscribeId"))) {
                return true;
            }
        }
        return false;
    }

    /** The user a detail page is shown to: by its token, or by the "userId" it sends. */
    static Store.User viewer(AppServer.Call c) {
        Store.User u = c.user();
        return u != null ? u : c.store.byId(c.get("userId"));
    }

    /** Whose search history: the user's, or this device's when no token comes. */
    static String who(AppServer.Call c) {
        Store.User u = c.user();
        return u != null ? "user:" + u.id : "device:" + c.exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    /** The hospitals ("0"), packages ("1"), doctors ("2") and articles ("4") that match the keyword "name", in the
     *  city (0: any); this page of each. */
    static Map<String, Object> search(Store store, AppServer.Call c, int size, int start) {
        String word = c.get("name", "").trim().toLowerCase(Locale.ROOT);
        int cityId = c.getInt("city", 0);
        double[] at = where(c);
        List<JsonObject> places = byDistance(hospitals(store, cityId, null, null, null), at);
        List<Object> hospitals = new ArrayList<>();
        for (JsonObject h : places) {
            if (matches(word, s(h, "name"), s(h, "address"), s(h, "district"), s(h, "kind"), s(h, "grade"))) {
                hospitals.add(map("hospitalId", i(h, "id"), "name", s(h, "name"), "category", s(h, "grade"),
                        "distance", km(h, at), "grade", d(h, "score"), "thumbnail", s(h, "picture")));
            }
        }
        List<Object> combos = new ArrayList<>();
        for (JsonObject p : objects(store, "packages")) {
            List<JsonObject> where = at(p, places);
            List<String> texts = new ArrayList<>(strings(p, "special"));
            texts.add(s(p, "name"));
            texts.add(s(p, "categoryName"));
            for (String id : strings(p, "itemIds")) {
                JsonObject item = store.seedById("items", id);
                texts.add(item == null ? "" : s(item, "name"));
            }
            if (!where.isEmpty() && matches(word, texts.toArray(new String[0]))) {
                String hospital = s(where.get(0), "name") + (where.size() > 1 ? "等" + where.size() + "家" : "");
                combos.add(map("comboId", i(p, "id"), "name", s(p, "name"), "salePrice", d(p, "price"), "hospital", hospital));
            }
        }
        List<Object> doctors = new ArrayList<>();
        for (JsonObject doc : objects(store, "doctors")) {
            JsonObject h = store.seedById("hospitals", s(doc, "hospitalId"));
            JsonObject dept = store.seedById("departments", s(doc, "departmentId"));
            String hn = h == null ? "" : s(h, "name");
            String dn = dept == null ? "" : s(dept, "name");
            if ((cityId <= 0 || h != null && i(h, "cityId") == cityId)
                    && matches(word, s(doc, "name"), s(doc, "title"), s(doc, "goodAt"), hn, dn)) {
                doctors.add(map("doctorId", i(doc, "id"), "name", s(doc, "name"), "title", s(doc, "title"),
                        "avatar", s(doc, "picture"), "dept", dn, "hospital", hn));
            }
        }
        List<Object> articles = new ArrayList<>();
        for (JsonObject a : objects(store, "articles")) {
            if (matches(word, s(a, "title"), s(a, "summary"), s(a, "category"))) {
                articles.add(map("articleId", i(a, "id"), "title", s(a, "title"), "introduction", s(a, "summary"),
                        "publishingDate", s(a, "time"), "thumbnail", s(a, "picture"), "viewNum", i(a, "viewNum")));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("0", slice(hospitals, size, start));
        out.put("1", slice(combos, size, start));
        out.put("2", slice(doctors, size, start));
        out.put("4", slice(articles, size, start));
        return out;
    }

    static boolean matches(String word, String... texts) {
        if (word.isEmpty()) {
            return false;
        }
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** "周一至周六 7:30-11:30" -> days, begin, end. */
    static String[] openTime(String text) {
        String[] parts = text.split(" ", 2);
        String[] hours = parts.length > 1 ? parts[1].split("-", 2) : new String[]{"", ""};
        return new String[]{parts[0], hours[0], hours.length > 1 ? hours[1] : ""};
    }

    /** "500以下", "500-1000", "1000以上" (the app sends the text it was given) -> [from, below); null: any. */
    static double[] priceRange(String text) {
        for (String[] r : PRICES) {
            if (r[0].equals(text)) {
                return new double[]{Double.parseDouble(r[1]), r[2].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r[2])};
            }
        }
        return new double[]{0, Double.MAX_VALUE};
    }

    // ---- places

    /** The position the app sent ("latitude", "longitude"), or null. */
    static double[] where(AppServer.Call c) {
        try {
            return new double[]{Double.parseDouble(c.get("latitude")), Double.parseDouble(c.get("longitude"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Kilometres from there to the hospital (one decimal); 0 when there is no position. */
    static double km(JsonObject h, double[] from) {
        if (from == null) {
            return 0;
        }
        double dLat = Math.toRadians(d(h, "latitude") - from[0]);
        double dLon = Math.toRadians(d(h, "longitude") - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[0]))
                * Math.cos(Math.toRadians(d(h, "latitude"))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    /** Nearest first when there is a position; in seed order otherwise. */
    static List<JsonObject> byDistance(List<JsonObject> hospitals, double[] from) {
        List<JsonObject> out = new ArrayList<>(hospitals);
        if (from != null) {
            out.sort(Comparator.comparingDouble(h -> km(h, from)));
        }
        return out;
    }

    // ---- small helpers

    static <T> List<T> page(List<T> all, int start) {
        return slice(all, PAGE, start);
    }

    static <T> List<T> slice(List<T> all, int size, int start) {
        int from = Math.max(start, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** [{"commonId": place + 1, "name": ...}] of the names that are not null (after the separator, when one is given). */
    static List<Object> conditions(List<String> names, String after) {
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < names.size(); k++) {
            String n = names.get(k);
            if (n != null) {
                out.add(map("commonId", k + 1, "name", after == null ? n : n.substring(n.indexOf(after) + 1)));
            }
        }
        return out;
    }

    static List<Object> named(List<String> names) {
        List<Object> out = new ArrayList<>();
        for (String n : names) {
            out.add(map("name", n));
        }
        return out;
    }

    static void addNew(List<String> list, String value) {
        if (!value.isEmpty() && !list.contains(value)) {
            list.add(value);
        }
    }

    static List<JsonObject> objects(Store store, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seed(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static double toDouble(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
