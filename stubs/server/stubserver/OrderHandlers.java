/*
 * Part of the stand-in for the app's server (see AppServer): orders and what goes with them. Package orders from the
 * order screen (examinees as typed there, linked to the user's health records, u.list("persons"), by ID number or
 * name), doctor-service and quick-reading orders, all kept in u.list("orders"), listed by state and kind, paged, shown,
 * cancelled and commented; payment requests (WeChat, Alipay, balance), recorded in u.list("payments") and answered as
 * the pay stand-ins expect, but never paid; coupons (the seed's, given to each user: u.list("coupons")); health coins
 * (u.profile "healthCoin", one daily credit, history in u.list("credits")); the doctor gifts of the chat; and the
 * check-up card (seed "cards": login by number and password or by holder mobile and SMS code, its package, centres,
 * booking with its consume code, kept in store.list("cardReservations")).
 * Stored order "status": 0 unpaid, else the app's own numbers (3 booking, 5 booked, 6 to comment, 7 done, 8 refunding,
 * 9 refunded, 10 closed, 11 cancelled).
 */
package stubserver;

import static stubserver.Reply.map;
import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.snapshot;
import static stubserver.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderHandlers {

    private static final String P = "/service/patient";
    private static final String CARD = "/service/healthexams";
    private static final String OLD = "/health/health/v2_0";
    private static final int PAGE = 10;
    private static final double QUICK_READ_PRICE = 9.9;
    private static final int DAILY_COINS = 5;
    private static final String DAILY_TITLE = "每日登录";
    private static final String[][] TABS = {{"1", "全部"}, {"2", "待付款"}, {"3", "预约中"}, {"4", "待评价"}, {"5", "退款"}};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderHandlers() {
    }

    static void register(AppServer server) {
        Store store = server.store;

        // ---- orders (token required)

        server.on(P + "/orders/createOrders", c -> packageOrder(store, c));
        server.on(P + "/infirmary/doctor/createOrders", c -> doctorOrder(store, c));
        server.on(P + "/infirmary/doctor/createQuickOrders", c -> quickOrder(store, c));

        server.on(P + "/orders/queryOrdersStatus", c -> {
            List<Object> tabs = new ArrayList<>();
            for (String[] t : TABS) {
                tabs.add(map("id", Integer.parseInt(t[0]), "name", t[1]));
            }
            return Reply.ok("list", tabs);
        });

        server.on(P + "/orders/getOrders", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            int tab = c.getInt("status", 1);
            int kind = c.getInt("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : snapshot(u.list("orders"))) {
                if (inTab(appStatus(o), tab) && (kind == 0 || kind == num(o.get("orderType")))) {
                    rows.add(o);
                }
            }
            Collections.reverse(rows);
            List<Object> page = new ArrayList<>();
            int start = Math.max(0, c.getInt("start", 0)) * PAGE;
            for (int k = start; k < rows.size() && k < start + PAGE; k++) {
                page.add(listRow(store, rows.get(k)));
            }
            return Reply.ok("list", page, "total", rows.size());
        });

        server.on(P + "/orders/queryOrderTail", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            Map<String, Object> o = order(u, "orderId", c.get("orderId"));
            return o == null ? Reply.status(404, "订单不存在") : Reply.ok("tail", tail(store, o));
        });

        server.on(P + "/orders/cancelOrder", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            Map<String, Object> o = order(u, "orderId", c.get("orderId"));
            if (o == null) {
                return Reply.status(404, "订单不存在");
            }
            synchronized (o) {
                int status = num(o.get("status"));
                if ("1".equals(c.get("type"))) {
                    if (status != 3 && status != 5) {
                        return Reply.status(400, status == 0 ? "订单未支付，无需退款" : "该订单不可退款");
                    }
                    o.put("status", 8);
                    return Reply.ok();
                }
                if (status != 0) {
                    return Reply.status(400, "该订单不可取消");
                }
                o.put("status", 11);
                o.put("cancelReason", c.get("reason", "其他原因"));
                o.put("cancelTime", now());
                giveBack(u, o.get("couponId"));
            }
            return Reply.ok();
        });

        server.on(P + "/orders/orderEvaluate", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            String text = c.get("evaluate", "").trim();
            double grade = dbl(c.get("grade"));
            if (text.isEmpty() && grade <= 0) {
                return Reply.status(400, "评价和评分至少选填一个");
            }
            Map<String, Object> o = c.get("orderId") != null ? order(u, "orderId", c.get("orderId")) : toComment(u);
            if (o == null) {
                return Reply.status(404, "订单不存在");
            }
            synchronized (o) {
                if (num(o.get("status")) != 6 || num(o.get("evaluate")) != 0) {
                    return Reply.status(400, "该订单不可评价");
                }
                o.put("status", 7);
                o.put("evaluate", 1);
                o.put("evaluation", text);
                o.put("grade", grade);
            }
            if (num(o.get("orderType")) == 1) {
                // the package's evaluations (the catalogue part shows them)
                List<Map<String, Object>> all = store.list("evaluations");
                synchronized (all) {
                    all.add(map("productId", o.get("productId"), "orderId", o.get("orderId"), "grade", grade,
                            "evaluate", text, "userName", userName(u), "createTime", now()));
                }
            }
            return Reply.ok();
        });

        // ---- payment requests: recorded and answered, never paid

        server.on(P + "/orders/wxPlaceOrder", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            Map<String, Object> o = payable(u, c.get("type"), c.get("orderNumber"));
            if (o == null) {
                return Reply.status(404, "订单不存在");
            }
            if (o.containsKey("refusal")) {
                return Reply.status(400, (String) o.get("refusal"));
            }
            String appid = "wx5f3a9c0e2b7d41a6";
            String partner = "1900000109";
            String prepay = "wx" + LocalDateTime.now().format(STAMP) + hex(8);
            String nonce = hex(16);
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                    + "&prepayid=" + prepay + "&timestamp=" + stamp + "&key=stubserver").toUpperCase();
            record(u, "w", o, prepay);
            return Reply.ok("appid", appid, "partnerid", partner, "prepayid", prepay, "noncestr", nonce,
                    "timestamp", stamp, "package", "Sign=WXPay", "sign", sign);
        });

        server.on(P + "/orders/alipayCallback", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            Map<String, Object> o = payable(u, "1", c.get("orderNumber"));
            if (o == null) {
                return Reply.status(404, "订单不存在");
            }
            if (o.containsKey("refusal")) {
                return Reply.status(400, (String) o.get("refusal"));
            }
            String info = "partner=\"2088101568358171\"&seller_id=\"pay@hospital.example\"&out_trade_no=\""
                    + o.get("orderNumber") + "\"&subject=\"" + c.get("subject", str(o.get("productName")))
                    + "\"&body=\"" + str(o.get("productName")) + "\"&total_fee=\"" + money(o.get("actualPrice"))
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", info));
            record(u, "z", o, null);
            return Reply.ok("orderInfo", info + "&sign=\"" + sign + "\"&sign_type=\"RSA\"");
        });

        // ---- coupons

        server.on(P + "/discount/ConsumerConpon/queryCoupon", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            boolean choosing = !"1".equals(c.get("type"));
            double price = dbl(c.get("price"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> k : snapshot(coupons(store, u))) {
                if (!choosing || usable(k, price, c.get("product"))) {
                    rows.add(couponRow(k));
                }
            }
            return Reply.ok("list", rows);
        });

        // ---- health coins

        server.on(P + "/user/updateHealthyCurrency", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            List<Map<String, Object>> credits = u.list("credits");
            synchronized (credits) {
                for (Map<String, Object> k : credits) {
                    if (DAILY_TITLE.equals(k.get("title")) && today.equals(k.get("ownDate"))) {
                        // no message: the app shows a message as a toast
                        return Reply.with(Reply.status(200, ""), "count", coins(u));
                    }
                }
                addCoins(store, u, DAILY_COINS, DAILY_TITLE);
            }
            return Reply.with(Reply.status(200, DAILY_TITLE + "，健康币+" + DAILY_COINS), "count", coins(u));
        });

        server.on(P + "/user/getEveryDayCredit", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            List<Map<String, Object>> list = snapshot(u.list("credits"));
            Collections.reverse(list);
            return Reply.ok("count", coins(u), "creditList", list);
        });

        // ---- the check-up card (the card tab; no token: the card is the key)

        server.on(CARD + "/card/appLoginbycard", c -> {
            String number = c.get("number");
            String password = c.get("password");
            if (number == null || password == null) {
                return Reply.status(400, "1".equals(c.get("type")) ? "请输入手机号和验证码" : "请输入卡号和密码");
            }
            if ("1".equals(c.get("type"))) {
                if (!store.checkCode(number, password)) {
                    return Reply.status(400, "验证码错误");
                }
                return cardsOf(store, number).isEmpty() ? Reply.status(404, "该手机号下没有体检卡") : Reply.ok();
            }
            JsonObject card = card(store, number);
            if (card == null || !password.equals(s(card, "password"))) {
                return Reply.status(400, "卡号或密码错误");
            }
            if (s(card, "validTo").compareTo(LocalDate.now().toString()) < 0) {
                return Reply.status(400, "该卡已过期");
            }
            // 600: the card was used already: the app shows its bookings
            return reservations(store, number).isEmpty() ? Reply.ok() : Reply.status(600, "该卡已预约");
        });

        server.on(CARD + "/card/queryReservations", c -> {
            String number = c.get("number");
            List<Object> tails = new ArrayList<>();
            if ("1".equals(c.get("type"))) {
                for (JsonObject card : cardsOf(store, number)) {
                    List<Map<String, Object>> booked = reservations(store, s(card, "number"));
                    if (booked.isEmpty()) {
                        JsonObject p = firstPackage(store, card);
                        tails.add(map("card", s(card, "number"), "name", s(card, "holder"), "productName",
                                p == null ? "" : s(p, "name"), "hospital", "", "address", "", "time", "", "status", "未预约"));
                    }
                    for (Map<String, Object> r : booked) {
                        tails.add(reservationRow(r));
                    }
                }
            } else {
                if (card(store, number) == null) {
                    return Reply.status(404, "卡号不存在");
                }
                for (Map<String, Object> r : reservations(store, number)) {
                    tails.add(reservationRow(r));
                }
            }
            return Reply.ok("tails", tails);
        });

        server.on(CARD + "/card/getProductDetail", c -> {
            JsonObject card = card(store, c.get("number"));
            JsonObject p = card == null ? null : firstPackage(store, card);
            if (p == null) {
                return Reply.status(404, "卡号不存在");
            }
            List<Object> items = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("itemIds")) {
                JsonObject item = store.seedById("items", id.getAsString());
                if (item != null) {
                    items.add(map("name", s(item, "name"), "des", s(item, "meaning"), "checkMemo", s(item, "category")));
                }
            }
            return Reply.ok("itemCount", items.size(), "test", i(card, "test"), "validTo", s(card, "validTo"),
                    "product", map("name", s(p, "name"), "originalPrice", d(p, "originalPrice"), "pId", i(p, "id"),
                            "url", s(p, "picture")), "items", items);
        });

        server.on(CARD + "/card/queryProviderList", c -> {
            JsonObject card = card(store, c.get("cardNumber"));
            if (card == null) {
                return Reply.status(404, "卡号不存在");
            }
            List<JsonObject> centres = centres(store, card);
            String first = c.get("id", "");
            List<Object> cities = new ArrayList<>();
            for (JsonElement e : store.seed("cities")) {
                JsonObject city = e.getAsJsonObject();
                List<Object> providers = new ArrayList<>();
                for (JsonObject h : centres) {
                    if (s(h, "cityId").equals(s(city, "id"))) {
                        // the app shows the city's name before the address
                        String address = s(h, "address");
                        providers.add(map("hId", i(h, "id"), "name", s(h, "name"), "address",
                                address.startsWith(s(city, "name")) ? address.substring(s(city, "name").length()) : address));
                    }
                }
                if (!providers.isEmpty()) {
                    Map<String, Object> row = map("cityName", s(city, "name"), "providerList", providers);
                    if (first.equals(s(city, "id"))) {
                        cities.add(0, row);
                    } else {
                        cities.add(row);
                    }
                }
            }
            return Reply.ok("cityList", cities);
        });

        server.on(CARD + "/code/queryMobileCode", c -> {
            String mobile = c.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Reply.status(400, "请输入正确手机号");
            }
            store.newCode(mobile);
            return Reply.ok();
        });

        server.on(CARD + "/card/appConsumeCard", c -> consumeCard(store, c));

        // ---- older screens (ui.common.Api): balance, the chat's gifts to a doctor, a pay password check

        server.on(OLD + "/consumer/getConsumerBalance", c -> {
            Store.User u = c.user();
            return u == null ? Reply.code(0, "请先登录") : Reply.code1("map", map("balance", money(balance(u))));
        });

        server.on(OLD + "/orders/singlePay", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.code(0, "请先登录");
            }
            Map<String, Object> o = order(u, "orderNumber", c.get("orderNumber"));
            if (o == null) {
                return Reply.code(0, "订单不存在");
            }
            synchronized (o) {
                double price = dbl(o.get("actualPrice"));
                if (num(o.get("status")) != 0) {
                    return Reply.code(0, "该订单不需支付");
                }
                if (balance(u) < price) {
                    record(u, "y", o, null);
                    return Reply.code(0, "余额不足");
                }
                u.profile.put("balance", Math.round((balance(u) - price) * 100) / 100.0);
                o.put("status", 3);
                o.put("payMethod", "y");
                o.put("paymentTime", now());
            }
            return Reply.code1();
        });

        server.on(OLD + "/trade/createReward", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.code(0, "请先登录");
            }
            double amount = dbl(c.get("money"));
            if (c.get("doctorId") == null || amount <= 0) {
                return Reply.code(0, "参数错误");
            }
            String trade = "RW" + LocalDateTime.now().format(STAMP) + store.nextId();
            List<Map<String, Object>> rewards = u.list("rewards");
            synchronized (rewards) {
                rewards.add(map("tradeNumber", trade, "doctorId", c.get("doctorId"), "doctorName", c.get("doctorName", ""),
                        "money", amount, "content", c.get("content", ""), "payType", c.get("payType", ""),
                        "createTime", now(), "paid", false));
            }
            return Reply.code1("map", map("tradeData", map("tradeNumber", trade)));
        });

        server.on(OLD + "/trade/checkPayPassword", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.code(0, "请先登录");
            }
            if (u.payPassword == null) {
                return Reply.code(0, "请先设置支付密码");
            }
            return u.payPassword.equals(c.get("password")) ? Reply.code1() : Reply.code(0, "支付密码错误");
        });

        server.on(OLD + "/consumer/getMyKindness", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.code(0, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : snapshot(u.list("rewards"))) {
                if (Boolean.TRUE.equals(r.get("paid"))) {
                    JsonObject doc = store.seedById("doctors", str(r.get("doctorId")));
                    rows.add(map("doctorName", r.get("doctorName"), "icon", doc == null ? "" : s(doc, "picture"),
                            "money", money(r.get("money")), "time", r.get("createTime")));
                }
            }
            Collections.reverse(rows);
            return Reply.code1("object", CatalogueHandlers.slice(rows, Math.max(1, c.getInt("pageSize", 10)), c.getInt("nextPage", 0)));
        });
    }

    // ---- making orders

    /** A package order from FirmorderActivity: hId, productId, reservationList {"list":[examinees]}, couponId. */
    private static Object packageOrder(Store store, AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject p = store.seedById("packages", c.get("productId"));
        if (p == null) {
            return Reply.status(404, "该套餐已下架");
        }
        JsonObject h = store.seedById("hospitals", c.get("hId"));
        if (h == null || !strings(p, "hospitalIds").contains(s(h, "id"))) {
            return Reply.status(400, "该机构不提供此套餐");
        }
        JsonArray list;
        try {
            list = JsonParser.parseString(c.get("reservationList", "{}")).getAsJsonObject().getAsJsonArray("list");
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || list.size() == 0) {
            return Reply.status(400, "预约信息未完善");
        }
        String today = LocalDate.now().toString();
        List<Map<String, Object>> persons = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            String name = s(r, "subscriber");
            String date = s(r, "schedule");
            if (name.isEmpty() || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Reply.status(400, "预约信息未完善");
            }
            if (date.compareTo(today) <= 0) {
                return Reply.status(400, "请预约明天及以后的日期");
            }
            int sex = i(p, "sex");
            if (sex != 0 && !String.valueOf(sex).equals(s(r, "sex"))) {
                return Reply.status(400, "该套餐仅限" + (sex == 1 ? "男性" : "女性") + "体检");
            }
            persons.add(map("name", name, "sex", s(r, "sex"), "mobile", s(r, "mobile"), "idNumber", s(r, "idNumber"),
                    "schedule", date, "phrId", phrId(u, name, s(r, "idNumber"))));
        }
        double total = round(d(p, "price") * persons.size());
        Map<String, Object> o = newOrder(store, 1, total);
        o.put("productId", s(p, "id"));
        o.put("productName", s(p, "name"));
        o.put("hospitalId", s(h, "id"));
        o.put("hospitalName", s(h, "name"));
        o.put("phrId", persons.get(0).get("phrId"));
        o.put("price", d(p, "price"));
        o.put("quantity", persons.size());
        o.put("persons", persons);
        o.put("message", c.get("comment", ""));
        return place(store, u, o, c.get("couponId"), s(p, "name"));
    }

    /** A doctor's service (phone, video, expert clinic) from DocorderActivity: doctorId, productId, orderType,
     *  reservations {subscriber, mobile, age, sex, schedule, period, comment, avatar}, couponId. */
    private static Object doctorOrder(Store store, AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject doc = store.seedById("doctors", c.get("doctorId"));
        if (doc == null) {
            return Reply.status(404, "请选择医生");
        }
        int type = c.getInt("orderType", 0);
        int product = c.getInt("productId", 0);
        if (type < 3 || type > 5) {
            // the service is the product's place in the doctor's list (the catalogue's productId = doctorId*10+1..3)
            type = product / 10 == i(doc, "id") && product % 10 >= 1 && product % 10 <= 3 ? product % 10 + 2 : 5;
        }
        String service = type == 3 ? "电话问诊" : type == 4 ? "视频问诊" : "专家门诊";
        JsonObject r = reservation(c.get("reservations"));
        if (r == null || s(r, "subscriber").isEmpty()) {
            return Reply.status(400, "预约信息未完善");
        }
        JsonObject prices = doc.has("servicePrices") ? doc.getAsJsonObject("servicePrices") : new JsonObject();
        double price = prices.has(service) ? prices.get(service).getAsDouble() : d(doc, "price");
        String when = (s(r, "schedule") + " " + period(s(r, "period"))).trim();
        Map<String, Object> o = newOrder(store, type, price);
        o.put("productId", product == 0 ? null : String.valueOf(product));
        o.put("productName", service);
        o.put("doctorId", s(doc, "id"));
        o.put("hospitalId", s(doc, "hospitalId"));
        o.put("phrId", phrId(u, s(r, "subscriber"), null));
        o.put("price", price);
        o.put("quantity", 1);
        o.put("persons", Collections.singletonList(map("name", s(r, "subscriber"), "sex", s(r, "sex"), "age", s(r, "age"),
                "mobile", s(r, "mobile"), "schedule", when, "phrId", o.get("phrId"))));
        o.put("message", s(r, "comment"));
        o.put("pictures", s(r, "avatar"));
        return place(store, u, o, c.get("couponId"), s(doc, "name") + service);
    }

    /** A quick reading of a report (NewQuickreadActivity): reservations {subscriber, mobile, comment, avatar}. */
    private static Object quickOrder(Store store, AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject r = reservation(c.get("reservations"));
        if (r == null || s(r, "comment").isEmpty()) {
            return Reply.status(400, "请填写需要咨询的问题");
        }
        Map<String, Object> o = newOrder(store, 2, QUICK_READ_PRICE);
        o.put("productId", null);
        o.put("productName", "快速解读");
        o.put("hospitalId", null);
        o.put("phrId", phrId(u, s(r, "subscriber"), null));
        o.put("price", QUICK_READ_PRICE);
        o.put("quantity", 1);
        o.put("persons", Collections.singletonList(map("name", s(r, "subscriber"), "mobile", s(r, "mobile"),
                "schedule", LocalDate.now().toString(), "phrId", o.get("phrId"))));
        o.put("message", s(r, "comment"));
        o.put("pictures", s(r, "avatar"));
        return place(store, u, o, null, "快速解读");
    }

    private static Map<String, Object> newOrder(Store store, int type, double total) {
        String id = String.valueOf(store.nextId());
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", id);
        o.put("orderNumber", "PH" + LocalDateTime.now().format(STAMP) + id);
        o.put("orderType", type);
        o.put("status", 0);
        o.put("total", total);
        o.put("actualPrice", total);
        o.put("payMethod", "");
        o.put("evaluate", 0);
        o.put("createTime", now());
        return o;
    }

    /** Applies the coupon (when sent), keeps the order and answers what the order screens read. */
    private static Object place(Store store, Store.User u, Map<String, Object> o, String couponId, String name) {
        double total = dbl(o.get("total"));
        // DocorderActivity reads the chosen coupon's id as an int and sends "0" for any coupon
        if (couponId != null && !"0".equals(couponId)) {
            List<Map<String, Object>> mine = coupons(store, u);
            synchronized (mine) {
                Map<String, Object> k = null;
                for (Map<String, Object> x : mine) {
                    if (couponId.equals(str(x.get("couponId")))) {
                        k = x;
                    }
                }
                if (k == null || !usable(k, total, str(o.get("productId")))) {
                    return Reply.status(400, "该优惠券不可用");
                }
                k.put("used", true);
                o.put("couponId", couponId);
                o.put("coupon", dbl(k.get("discount")));
                o.put("actualPrice", Math.max(0.01, round(total - dbl(k.get("discount")))));
            }
        }
        List<Map<String, Object>> orders = u.list("orders");
        synchronized (orders) {
            orders.add(o);
        }
        return Reply.ok("orderNumber", o.get("orderNumber"), "price", o.get("actualPrice"), "name", name,
                "orderId", num(o.get("orderId")));
    }

    // ---- showing orders

    private static int appStatus(Map<String, Object> o) {
        int status = num(o.get("status"));
        return status == 0 ? 2 : status;
    }

    private static boolean inTab(int status, int tab) {
        switch (tab) {
            case 2:
                return status == 2;
            case 3:
                return status == 3 || status == 5;
            case 4:
                return status == 6;
            case 5:
                return status == 8 || status == 9;
            default:
                return true;
        }
    }

    private static String statusName(int status) {
        switch (status) {
            case 2:
                return "待支付";
            case 3:
                return "预约中";
            case 5:
                return "已预约";
            case 6:
                return "待评价";
            case 7:
                return "已完成";
            case 8:
                return "退款中";
            case 9:
                return "已退款";
            case 10:
                return "已关闭";
            case 11:
                return "已取消";
            default:
                return "";
        }
    }

    /** A row of the order list (Orderlist.ListBean). */
    private static Map<String, Object> listRow(Store store, Map<String, Object> o) {
        Map<String, Object> row = map("oId", num(o.get("orderId")), "oStatus", appStatus(o), "orderType", o.get("orderType"),
                "orderTime", o.get("createTime"), "quantity", o.get("quantity"), "actualPrice", o.get("actualPrice"));
        subject(store, o, row);
        return row;
    }

    /** An order's detail (Orderdetail.TailBean). */
    private static Map<String, Object> tail(Store store, Map<String, Object> o) {
        List<Object> persons = new ArrayList<>();
        for (Object x : (List<?>) o.get("persons")) {
            Map<?, ?> p = (Map<?, ?>) x;
            persons.add(map("name", p.get("name"), "schedule", p.get("schedule")));
        }
        Map<String, Object> t = map("orderId", num(o.get("orderId")), "orderNumber", o.get("orderNumber"),
                "orderType", o.get("orderType"), "statusId", appStatus(o), "status", statusName(appStatus(o)),
                "orderTime", o.get("createTime"), "paymentTime", o.get("paymentTime"), "payMethod", o.get("payMethod"),
                "quantity", o.get("quantity"), "actualPrice", o.get("actualPrice"), "coupon", o.get("coupon"),
                "promotionCodePrice", 0.0, "evaluate", o.get("evaluate"), "persons", persons);
        subject(store, o, t);
        return t;
    }

    /** What was ordered: "product" (a package), "fastReading" or "inquiry" (a doctor's service). */
    private static void subject(Store store, Map<String, Object> o, Map<String, Object> into) {
        int type = num(o.get("orderType"));
        if (type == 1) {
            JsonObject p = store.seedById("packages", str(o.get("productId")));
            JsonObject h = store.seedById("hospitals", str(o.get("hospitalId")));
            into.put("product", map("pName", o.get("productName"), "hName", o.get("hospitalName"),
                    "category", h == null ? "" : s(h, "grade"), "count", p == null ? 0 : p.getAsJsonArray("itemIds").size(),
                    "salePrice", o.get("price"), "originalPrice", p == null ? o.get("price") : d(p, "originalPrice"),
                    "url", p == null ? "" : s(p, "picture"), "reportId", 0,
                    "labes", p == null ? Collections.emptyList() : Collections.singletonList(map("name", s(p, "categoryName")))));
        } else if (type == 2) {
            into.put("fastReading", map("comment", o.get("message"), "dName", "", "price", o.get("price"), "url", ""));
        } else {
            JsonObject doc = store.seedById("doctors", str(o.get("doctorId")));
            JsonObject h = doc == null ? null : store.seedById("hospitals", s(doc, "hospitalId"));
            JsonObject dept = doc == null ? null : store.seedById("departments", s(doc, "departmentId"));
            into.put("inquiry", map("dName", doc == null ? "" : s(doc, "name"), "title", doc == null ? "" : s(doc, "title"),
                    "url", doc == null ? "" : s(doc, "picture"), "hName", h == null ? "" : s(h, "name"),
                    "department", dept == null ? "" : s(dept, "name"), "price", o.get("price")));
        }
    }

    private static Map<String, Object> order(Store.User u, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> o : snapshot(u.list("orders"))) {
            if (value.equals(str(o.get(key)))) {
                return o;
            }
        }
        return null;
    }

    /** CommentActivitynew sends no orderId when opened from the order's detail: the latest order waiting for one. */
    private static Map<String, Object> toComment(Store.User u) {
        List<Map<String, Object>> all = snapshot(u.list("orders"));
        for (int k = all.size() - 1; k >= 0; k--) {
            if (num(all.get(k).get("status")) == 6 && num(all.get(k).get("evaluate")) == 0) {
                return all.get(k);
            }
        }
        return null;
    }

    /** The order (type 1) or the doctor gift (type 0) that a pay request names, or a map with a "refusal". */
    private static Map<String, Object> payable(Store.User u, String type, String number) {
        if ("0".equals(type)) {
            for (Map<String, Object> r : snapshot(u.list("rewards"))) {
                if (str(r.get("tradeNumber")).equals(number)) {
                    return Boolean.TRUE.equals(r.get("paid")) ? map("refusal", "已支付") : r;
                }
            }
            return null;
        }
        Map<String, Object> o = order(u, "orderNumber", number);
        if (o != null && num(o.get("status")) != 0) {
            return map("refusal", "该订单不是待支付状态");
        }
        return o;
    }

    /** Keeps a payment request; nothing ever answers it paid. */
    private static void record(Store.User u, String way, Map<String, Object> o, String prepayId) {
        List<Map<String, Object>> payments = u.list("payments");
        synchronized (payments) {
            payments.add(map("way", way, "orderNumber", o.containsKey("orderNumber") ? o.get("orderNumber") : o.get("tradeNumber"),
                    "amount", o.containsKey("actualPrice") ? o.get("actualPrice") : o.get("money"), "prepayId", prepayId,
                    "time", now(), "paid", false));
        }
    }

    /** The user's health record for this examinee (same ID number, else same name): its phrId, or null. */
    private static String phrId(Store.User u, String name, String idNumber) {
        List<Map<String, Object>> persons = snapshot(u.list("persons"));
        for (Map<String, Object> p : persons) {
            if (idNumber != null && !idNumber.isEmpty() && idNumber.equalsIgnoreCase(str(p.get("idNumber")))) {
                return str(p.get("phrId"));
            }
        }
        for (Map<String, Object> p : persons) {
            if (name != null && name.equals(str(p.get("name")))) {
                return str(p.get("phrId"));
            }
        }
        return null;
    }

    private static JsonObject reservation(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** DocorderActivity's time slots (5..9). */
    private static String period(String id) {
        switch (id) {
            case "5":
                return "08:00-10:00";
            case "6":
                return "10:00-12:00";
            case "7":
                return "12:00-14:00";
            case "8":
                return "14:00-16:00";
            case "9":
                return "16:00-18:00";
            default:
                return "";
        }
    }

    // ---- coupons

    /** The user's coupons: the seed's, given on first use; "used" marks those spent on an order. */
    static List<Map<String, Object>> coupons(Store store, Store.User u) {
        List<Map<String, Object>> mine = u.list("coupons");
        synchronized (mine) {
            if (mine.isEmpty()) {
                for (JsonElement e : store.seed("coupons")) {
                    JsonObject k = e.getAsJsonObject();
                    mine.add(map("couponId", i(k, "id"), "name", s(k, "name"), "discount", d(k, "money"),
                            "theCondition", d(k, "minimum"), "startTime", s(k, "validFrom"), "endTime", s(k, "validUntil"),
                            "productIds", strings(k, "productIds"), "used", false));
                }
            }
        }
        return mine;
    }

    /** How many of the user's coupons can be used now (e.g. the "my" page's count). */
    static int couponCount(Store store, Store.User u) {
        int n = 0;
        for (Map<String, Object> k : snapshot(coupons(store, u))) {
            n += state(k) == 0 ? 1 : 0;
        }
        return n;
    }

    /** 0 usable, 1 used, 2 out of date (Youhuiquan's "available"). */
    private static int state(Map<String, Object> k) {
        String today = LocalDate.now().toString();
        if (Boolean.TRUE.equals(k.get("used"))) {
            return 1;
        }
        return str(k.get("endTime")).compareTo(today) < 0 || str(k.get("startTime")).compareTo(today) > 0 ? 2 : 0;
    }

    private static boolean usable(Map<String, Object> k, double amount, String productId) {
        List<?> only = (List<?>) k.get("productIds");
        return state(k) == 0 && amount >= dbl(k.get("theCondition"))
                && (only.isEmpty() || productId != null && only.contains(productId));
    }

    private static Map<String, Object> couponRow(Map<String, Object> k) {
        return map("couponId", k.get("couponId"), "name", k.get("name"), "discount", k.get("discount"),
                "isCondition", dbl(k.get("theCondition")) > 0 ? 1 : 0, "theCondition", k.get("theCondition"),
                "startTime", k.get("startTime"), "endTime", k.get("endTime"), "available", state(k));
    }

    private static void giveBack(Store.User u, Object couponId) {
        if (couponId == null) {
            return;
        }
        List<Map<String, Object>> mine = u.list("coupons");
        synchronized (mine) {
            for (Map<String, Object> k : mine) {
                if (str(couponId).equals(str(k.get("couponId")))) {
                    k.put("used", false);
                }
            }
        }
    }

    // ---- health coins

    static int coins(Store.User u) {
        Object n = u.profile.get("healthCoin");
        return n instanceof Number ? ((Number) n).intValue() : 0;
    }

    /** Adds coins to u.profile "healthCoin" and a line to the user's coin history. */
    static void addCoins(Store store, Store.User u, int n, String title) {
        synchronized (u.profile) {
            u.profile.put("healthCoin", coins(u) + n);
        }
        List<Map<String, Object>> credits = u.list("credits");
        synchronized (credits) {
            credits.add(map("creditId", store.nextId(), "creditNum", String.valueOf(n),
                    "ownDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), "title", title));
        }
    }

    // ---- the check-up card

    private static JsonObject card(Store store, String number) {
        for (JsonElement e : store.seed("cards")) {
            if (s(e.getAsJsonObject(), "number").equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> cardsOf(Store store, String mobile) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : store.seed("cards")) {
            if (mobile != null && s(e.getAsJsonObject(), "mobile").equals(mobile)) {
                cards.add(e.getAsJsonObject());
            }
        }
        return cards;
    }

    private static JsonObject firstPackage(Store store, JsonObject card) {
        List<String> ids = strings(card, "packageIds");
        return ids.isEmpty() ? null : store.seedById("packages", ids.get(0));
    }

    /** The centres where some package of the card is done, in the seed's order. */
    private static List<JsonObject> centres(Store store, JsonObject card) {
        List<String> at = new ArrayList<>();
        for (String id : strings(card, "packageIds")) {
            JsonObject p = store.seedById("packages", id);
            if (p != null) {
                at.addAll(strings(p, "hospitalIds"));
            }
        }
        List<JsonObject> centres = new ArrayList<>();
        for (JsonElement e : store.seed("hospitals")) {
            if (at.contains(s(e.getAsJsonObject(), "id"))) {
                centres.add(e.getAsJsonObject());
            }
        }
        return centres;
    }

    private static List<Map<String, Object>> reservations(Store store, String card) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : snapshot(store.list("cardReservations"))) {
            if (str(r.get("card")).equals(card)) {
                mine.add(r);
            }
        }
        return mine;
    }

    private static Map<String, Object> reservationRow(Map<String, Object> r) {
        return map("card", r.get("card"), "name", r.get("name"), "productName", r.get("productName"),
                "hospital", r.get("hospital"), "address", r.get("address"), "time", r.get("time"),
                "status", r.get("status"), "reportId", null);
    }

    /** Books the card (PutonfoActivity): number, cId, duty, name, idNumber, sex (m/f/g), mobile, code. The package is
     *  the card's one that the centre does and that fits the examinee's sex; the answer carries the consume code. */
    private static Object consumeCard(Store store, AppServer.Call c) {
        String number = c.get("number");
        JsonObject card = card(store, number);
        if (card == null) {
            return Reply.status(404, "卡号不存在");
        }
        if (i(card, "test") == 0) {
            return Reply.status(400, "内测卡不可预约");
        }
        if (s(card, "validTo").compareTo(LocalDate.now().toString()) < 0) {
            return Reply.status(400, "该卡已过期");
        }
        String name = c.get("name");
        String mobile = c.get("mobile");
        String duty = c.get("duty", "");
        if (name == null || mobile == null || c.get("idNumber") == null || !duty.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.status(400, "预约信息未完善");
        }
        if (duty.compareTo(LocalDate.now().toString()) <= 0) {
            return Reply.status(400, "请预约明天及以后的日期");
        }
        if (!store.checkCode(mobile, c.get("code"))) {
            return Reply.status(400, "验证码错误");
        }
        JsonObject h = store.seedById("hospitals", c.get("cId"));
        if (h == null) {
            return Reply.status(400, "请选择体检机构");
        }
        String sex = "m".equals(c.get("sex")) ? "1" : "2";
        JsonObject chosen = null;
        boolean here = false;
        for (String id : strings(card, "packageIds")) {
            JsonObject p = store.seedById("packages", id);
            if (p != null && strings(p, "hospitalIds").contains(s(h, "id"))) {
                here = true;
                if (chosen == null && (i(p, "sex") == 0 || String.valueOf(i(p, "sex")).equals(sex))) {
                    chosen = p;
                }
            }
        }
        if (chosen == null) {
            return Reply.status(400, here ? "此卡的套餐不适合该体检人" : "该机构不提供此卡的套餐");
        }
        List<Map<String, Object>> all = store.list("cardReservations");
        String code;
        synchronized (all) {
            for (Map<String, Object> r : all) {
                if (number.equals(r.get("card"))) {
                    return Reply.status(400, "该卡已预约");
                }
            }
            code = String.format("%012d", Math.abs(RANDOM.nextLong()) % 1000000000000L);
            all.add(map("card", number, "name", name, "idNumber", c.get("idNumber"), "sex", c.get("sex"), "mobile", mobile,
                    "hospitalId", s(h, "id"), "hospital", s(h, "name"), "address", s(h, "address"),
                    "productId", s(chosen, "id"), "productName", s(chosen, "name"), "time", duty, "status", "已预约",
                    "consumeCode", code, "createTime", now()));
        }
        return Reply.ok("consumeCode", code, "qrCode", "TJK:" + number + ":" + code);
    }

    // ---- small helpers

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    /** A stored number (an order's status, id ...), as the app's JSON or a form left it: number or text; 0 if none. */
    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(Object v) {
        return String.format("%.2f", dbl(v));
    }

    private static double balance(Store.User u) {
        return dbl(u.profile.get("balance"));
    }

    private static String userName(Store.User u) {
        Object nick = u.profile.get("nickname");
        if (nick != null && !str(nick).isEmpty()) {
            return str(nick);
        }
        String m = u.mobile == null ? "" : u.mobile;
        return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : "用户";
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte x : digest("MD5", text)) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
