/*
 * Part of the stand-in for the app's server (see AppServer): the health file. The personal health records (examinees,
 * u.list("persons")); the measurements the health-file tab sends (blood pressure, blood sugar, heart rate, and height
 * and weight from the record's edit: u.list("records")) and their charts; the step counter's days (u.list("exercise"));
 * the physical-examination reports (u.list("reports"): a check-up centre uploads them, here one or two are made from
 * seed.json's "reports" templates when a person is added, and without any the templates are shown as samples) with
 * their sections and items; the health questionnaire (seed "questions", answers in u.list("surveys")); and the older
 * screens' lists of these (Api.docip's "/zobj/" search, Api.relist, Api.getordertime).
 */
package stubserver;

import static stubserver.Reply.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HealthHandlers {

    private static final String ARCHIVE = "/service/patient/product/Archive/";
    private static final String INQUIRY = "/health/health/v2_0/Inquiry/";
    private static final long DAY = 24L * 3600 * 1000;
    /** The fields of a person that the app sends and reads back (besides "phrId"). */
    private static final String[] PERSON = {"name", "gender", "age", "height", "weight", "idNumber", "mobile",
            "maritalStatus"};
    private static final String[] LABELS = {"姓名", "性别", "年龄", "身高", "体重", "身份证号", "手机号", "婚姻状况"};
    /** The values of a measurement (updatePressure). */
    private static final String[] VALUES = {"highPressure", "lowPressure", "glu", "glu2", "heartRate"};

    private HealthHandlers() {
    }

    static void register(AppServer server) {
        server.on(ARCHIVE + "getPersonalHealthRecord", c -> healthFile(c, false));
        server.on(ARCHIVE + "choosePersonalHealthRecord", c -> healthFile(c, true));
        server.on(ARCHIVE + "addPersonalHealthRecord", HealthHandlers::addPerson);
        server.on(ARCHIVE + "updatePersonalHealthRecord", HealthHandlers::updatePerson);
        server.on(ARCHIVE + "updatePressure", HealthHandlers::addMeasurement);
        server.on(ARCHIVE + "getPressure", HealthHandlers::measurements);
        server.on(ARCHIVE + "getHealthExamById", HealthHandlers::reportList);
        server.on(ARCHIVE + "getUserHealthExam", HealthHandlers::reportDetail);
        server.on(ARCHIVE + "getUserHealthExamItemById", HealthHandlers::sectionItems);
        server.on("/service/patient/user/queryMyReport", HealthHandlers::myReports);
        server.on(ARCHIVE + "getSubjectById", HealthHandlers::survey);
        server.on(ARCHIVE + "saveHealthSurvey", HealthHandlers::saveSurvey);
        server.on(ARCHIVE + "addUserExercise", HealthHandlers::addExercise);
        server.on(ARCHIVE + "getUserExercise", HealthHandlers::exercise);
        server.on(ARCHIVE + "getUserSevenDayExercise", HealthHandlers::sevenDays);
        server.on("/zobj/", HealthHandlers::zobj);
        server.on(INQUIRY + "getInquiryByConsumerId", HealthHandlers::readings);
        server.on(INQUIRY + "getResidueTime", HealthHandlers::readingTime);
    }

    /** A token that was sent but is not known (calls whose token is optional). */
    private static boolean badToken(AppServer.Call c) {
        return c.get("token") != null && c.user() == null;
    }

    // ---- personal health records

    private static Object healthFile(AppServer.Call c, boolean chosen) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        List<Map<String, Object>> persons = u.list("persons");
        Map<String, Object> p = chosen ? person(u, c.get("phrId", "")) : persons.isEmpty() ? null : persons.get(0);
        if (chosen && p == null) {
            return Reply.status(404, "健康档案不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> one : persons) {
            list.add(phrDto(c.store, u, one));
        }
        return Reply.ok("phrDto", phrDto(c.store, u, p), "userHealth", latest(u, p), "phrList", list);
    }

    /** A person as the health file shows it; with none, the user's own record still to be filled in. */
    private static Map<String, Object> phrDto(Store store, Store.User u, Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p == null ? 0 : Integer.parseInt((String) p.get("phrId")));
        for (String k : PERSON) {
            m.put(k, p == null ? "" : p.get(k));
        }
        if (p == null) {
            m.put("gender", "m");
            m.put("mobile", u.mobile);
        }
        List<Map<String, Object>> reports = p == null ? new ArrayList<>() : reportsOf(u, p.get("phrId"));
        m.put("healthExamCount", reports.size());
        m.put("healthExamId", reports.isEmpty() ? "" : reports.get(0).get("reportId"));
        m.put("examDate", reports.isEmpty() ? "" : reports.get(0).get("examDate"));
        m.put("healthSchemeCount", 0);
        m.put("healthSchemeId", "");
        int surveyId = p == null ? 0 : (Integer) p.get("healthSurveyId");
        m.put("healthSurveyId", surveyId);
        m.put("surveyCount", p == null ? 0 : store.seed("questions").size() - answers(u, surveyId).size());
        Map<String, Object> e = today(u);
        m.put("stepTarget", e == null ? null : e.get("stepTarget"));
        m.put("isExercised", e == null ? "" : e.get("isExercised"));
        return m;
    }

    private static Map<String, Object> person(Store.User u, Object phrId) {
        for (Map<String, Object> p : u.list("persons")) {
            if (p.get("phrId").equals(phrId)) {
                return p;
            }
        }
        return null;
    }

    private static Object addPerson(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        Map<String, Object> p = new LinkedHashMap<>();
        String wrong = fill(c, u, p, "name", "age", "height", "weight", "idNumber", "mobile");
        if (wrong != null) {
            return Reply.status(400, wrong);
        }
        newPerson(c, u, p);
        return Reply.with(Reply.status(200, "添加成功"), "phrId", p.get("phrId"));
    }

    private static Object updatePerson(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        String phrId = c.get("phrId", "0");
        Map<String, Object> p = person(u, phrId);
        if (p == null && "0".equals(phrId) && u.list("persons").isEmpty()) {
            // the user's own record, filled in for the first time (its id number and mobile may still be missing)
            p = new LinkedHashMap<>();
            String wrong = fill(c, u, p, "name", "age", "height", "weight");
            if (wrong != null) {
                return Reply.status(400, wrong);
            }
            p.putIfAbsent("idNumber", "");
            p.putIfAbsent("mobile", u.mobile);
            newPerson(c, u, p);
            return Reply.status(200, "保存成功");
        }
        if (p == null) {
            return Reply.status(404, "健康档案不存在");
        }
        Object height = p.get("height");
        Object weight = p.get("weight");
        String wrong = fill(c, u, p);
        if (wrong != null) {
            return Reply.status(400, wrong);
        }
        if (!p.get("height").equals(height)) {
            addBody(c, u, p, "height");
        }
        if (!p.get("weight").equals(weight)) {
            addBody(c, u, p, "weight");
        }
        return Reply.status(200, "保存成功");
    }

    /** Checks the person's fields sent and puts them into p; says what is wrong, or null. A new person needs some. */
    private static String fill(AppServer.Call c, Store.User u, Map<String, Object> p, String... need) {
        Map<String, Object> sent = new LinkedHashMap<>();
        for (String k : PERSON) {
            String v = c.get(k);
            if (v != null) {
                sent.put(k, v.trim());
            }
        }
        if (need.length > 0) {
            sent.putIfAbsent("gender", "m");
            sent.putIfAbsent("maritalStatus", "0");
        }
        for (String k : need) {
            if (sent.get(k) == null) {
                return LABELS[Arrays.asList(PERSON).indexOf(k)] + "不能为空";
            }
        }
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            String v = e.getValue().toString();
            switch (e.getKey()) {
                case "name":
                    if (v.isEmpty() || v.length() > 20) {
                        return "姓名不正确";
                    }
                    break;
                case "gender":
                    if (!v.equals("m") && !v.equals("f")) {
                        return "性别不正确";
                    }
                    break;
                case "age":
                    if (!number(v, 0, 150) || v.contains(".")) {
                        return "年龄不正确";
                    }
                    break;
                case "height":
                    if (!number(v, 30, 250)) {
                        return "身高不正确";
                    }
                    break;
                case "weight":
                    if (!number(v, 2, 300)) {
                        return "体重不正确";
                    }
                    break;
                case "idNumber":
                    if (!v.matches("\\d{15}|\\d{17}[\\dXx]")) {
                        return "身份证号不正确";
                    }
                    for (Map<String, Object> other : u.list("persons")) {
                        if (other != p && v.equalsIgnoreCase(other.get("idNumber").toString())) {
                            return "身份证号已存在";
                        }
                    }
                    break;
                case "mobile":
                    if (!v.matches("1\\d{10}")) {
                        return "手机号不正确";
                    }
                    break;
                default:
                    break;
            }
        }
        p.putAll(sent);
        return null;
    }

    /** Keeps a new person: its ids, its height and weight as measurements, and its reports. */
    private static void newPerson(AppServer.Call c, Store.User u, Map<String, Object> p) {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("phrId", String.valueOf(c.store.nextId()));
        all.putAll(p);
        all.put("healthSurveyId", c.store.nextId());
        all.put("createTime", time(System.currentTimeMillis()));
        p.clear();
        p.putAll(all);
        u.list("persons").add(p);
        addBody(c, u, p, "height");
        addBody(c, u, p, "weight");
        makeReports(c, u, p);
    }

    // ---- measurements

    private static void addBody(AppServer.Call c, Store.User u, Map<String, Object> p, String type) {
        u.list("records").add(map("id", c.store.nextId(), "phrId", p.get("phrId"), "type", type,
                "value", p.get(type), "createdTime", time(System.currentTimeMillis())));
    }

    /** A blood pressure, blood sugar or heart rate as the rulers send it (the other values come empty). */
    private static Object addMeasurement(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        Map<String, Object> p = person(u, c.get("phrId", ""));
        if (p == null) {
            return Reply.status(404, "请先完善个人健康档案");
        }
        String high = c.get("highPressure");
        String low = c.get("lowPressure");
        String glu = c.get("glu");
        String glu2 = c.get("glu2");
        String rate = c.get("heartRate");
        if ((high != null || low != null) && !(whole(high, 320) && whole(low, 320))) {
            return Reply.status(400, "血压值不正确");
        }
        if ((glu != null && !number(glu, 0.1, 32)) || (glu2 != null && !number(glu2, 0.1, 32))) {
            return Reply.status(400, "血糖值不正确");
        }
        if (rate != null && !whole(rate, 240)) {
            return Reply.status(400, "心率值不正确");
        }
        String type = high != null ? "pressure" : glu != null || glu2 != null ? "sugar" : rate != null ? "heartRate" : null;
        if (type == null) {
            return Reply.status(400, "请填写测量值");
        }
        Map<String, Object> r = map("id", c.store.nextId(), "phrId", p.get("phrId"), "type", type);
        for (String k : VALUES) {
            r.put(k, c.get(k, ""));
        }
        r.put("createdTime", time(System.currentTimeMillis()));
        u.list("records").add(r);
        return Reply.status(200, "保存成功");
    }

    /** The person's charts: the measurements of the last 7, 14 and 30 days, oldest first. */
    private static Object measurements(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        Map<String, Object> p = person(u, c.get("phrId", ""));
        if (p == null) {
            return Reply.status(404, "健康档案不存在");
        }
        return Reply.ok("dto", latest(u, p), "seventhList", since(u, p, 7), "fourteenList", since(u, p, 14),
                "thirtyList", since(u, p, 30));
    }

    private static List<Object> since(Store.User u, Map<String, Object> p, int days) {
        String from = day(System.currentTimeMillis() - (days - 1) * DAY);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : u.list("records")) {
            if (r.get("phrId").equals(p.get("phrId")) && measure(r)
                    && r.get("createdTime").toString().compareTo(from) >= 0) {
                list.add(measurement(r, r));
            }
        }
        return list;
    }

    /** The person's latest value of each measurement (all empty without any). */
    private static Map<String, Object> latest(Store.User u, Map<String, Object> p) {
        Map<String, Object> h = map("id", 0, "phrId", p == null ? 0 : Integer.parseInt((String) p.get("phrId")));
        for (String k : VALUES) {
            h.put(k, "");
        }
        h.put("createdTime", "");
        Map<String, Object> last = null;
        for (Map<String, Object> r : p == null ? new ArrayList<Map<String, Object>>() : u.list("records")) {
            if (r.get("phrId").equals(p.get("phrId")) && measure(r)) {
                for (String k : VALUES) {
                    if (!"".equals(r.get(k))) {
                        h.put(k, r.get(k));
                    }
                }
                last = r;
            }
        }
        return last == null ? measurement(h, h) : measurement(last, h);
    }

    /** A blood pressure, sugar or heart rate record (not a height or weight). */
    private static boolean measure(Map<String, Object> r) {
        return r.containsKey("glu");
    }

    private static Map<String, Object> measurement(Map<String, Object> r, Map<String, Object> values) {
        Map<String, Object> m = map("id", r.get("id"), "phrId", Integer.parseInt(r.get("phrId").toString()));
        for (String k : VALUES) {
            m.put(k, values.get(k));
        }
        m.put("createdTime", r.get("createdTime"));
        m.put("modifiedTime", r.get("createdTime"));
        m.put("status", "1");
        return m;
    }

    // ---- reports

    /** One or two reports for a new person, from the templates whose package fits the person's sex. */
    private static void makeReports(AppServer.Call c, Store.User u, Map<String, Object> p) {
        int sex = "f".equals(p.get("gender")) ? 2 : 1;
        int n = 0;
        for (JsonElement e : c.store.seed("reports")) {
            JsonObject t = e.getAsJsonObject();
            int fits = c.store.seedById("packages", t.get("packageId").getAsString()).get("sex").getAsInt();
            if (n == 2 || (fits != 0 && fits != sex)) {
                continue;
            }
            long now = System.currentTimeMillis();
            u.list("reports").add(map("reportId", String.valueOf(c.store.nextId()), "phrId", p.get("phrId"),
                    "templateId", t.get("id").getAsInt(), "examDate", day(now - (30 + 365L * n) * DAY),
                    "subscriberName", p.get("name"), "subscriberGender", p.get("gender"), "subscriberMobile",
                    p.get("mobile"), "age", p.get("age"), "height", p.get("height"), "weight", p.get("weight"),
                    "createTime", time(now)));
            n++;
        }
    }

    /** The person's reports, newest first. */
    private static List<Map<String, Object>> reportsOf(Store.User u, Object phrId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : u.list("reports")) {
            if (phrId == null || r.get("phrId").equals(phrId)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> b.get("examDate").toString().compareTo(a.get("examDate").toString()));
        return list;
    }

    /** A template shown as a sample report (to one who has none of their own). */
    private static Map<String, Object> sample(Store store, JsonObject t) {
        boolean f = store.seedById("packages", t.get("packageId").getAsString()).get("sex").getAsInt() == 2;
        long now = System.currentTimeMillis();
        return map("reportId", t.get("id").getAsString(), "phrId", "0", "templateId", t.get("id").getAsInt(),
                "examDate", day(now - 30 * DAY), "subscriberName", "样例", "subscriberGender", f ? "f" : "m",
                "subscriberMobile", "", "age", "35", "height", f ? "160" : "172", "weight", f ? "52" : "66",
                "createTime", time(now));
    }

    /** The report of this id: the user's own, or else a sample; null when there is neither. */
    private static Map<String, Object> report(Store store, Store.User u, String reportId) {
        if (u != null) {
            for (Map<String, Object> r : u.list("reports")) {
                if (r.get("reportId").equals(reportId)) {
                    return r;
                }
            }
        }
        JsonObject t = reportId == null ? null : store.seedById("reports", reportId);
        return t == null ? null : sample(store, t);
    }

    private static JsonObject template(Store store, Map<String, Object> r) {
        return store.seedById("reports", r.get("templateId").toString());
    }

    private static String seedName(Store store, String list, JsonElement id) {
        JsonObject o = store.seedById(list, id.getAsString());
        return o == null ? "" : o.get("name").getAsString();
    }

    private static int abnormal(JsonArray results) {
        int n = 0;
        for (JsonElement e : results) {
            if (e.getAsJsonObject().has("abnormal") && e.getAsJsonObject().get("abnormal").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    private static int abnormal(JsonObject t) {
        int n = 0;
        for (JsonElement s : t.getAsJsonArray("sections")) {
            n += abnormal(s.getAsJsonObject().getAsJsonArray("results"));
        }
        return n;
    }

    private static Map<String, Object> listBean(Store store, Map<String, Object> r) {
        JsonObject t = template(store, r);
        return map("id", Integer.parseInt(r.get("reportId").toString()), "phrId",
                Integer.parseInt(r.get("phrId").toString()), "reportId", Integer.parseInt(r.get("reportId").toString()),
                "examCenter", seedName(store, "hospitals", t.get("hospitalId")), "examDate", r.get("examDate"),
                "abnomalCount", abnormal(t), "subscriberName", r.get("subscriberName"),
                "subscriberGender", r.get("subscriberGender"));
    }

    /** The health file's report cards: the reports of the person whose report the app names, or the samples. */
    private static Object reportList(AppServer.Call c) {
        if (badToken(c)) {
            return Reply.noLogin();
        }
        Store.User u = c.user();
        Map<String, Object> own = u == null ? null : report(c.store, u, c.get("reportId"));
        List<Object> list = new ArrayList<>();
        if (own != null && !"0".equals(own.get("phrId"))) {
            for (Map<String, Object> r : reportsOf(u, own.get("phrId"))) {
                list.add(listBean(c.store, r));
            }
        } else {
            for (JsonElement e : c.store.seed("reports")) {
                list.add(listBean(c.store, sample(c.store, e.getAsJsonObject())));
            }
        }
        return Reply.ok("list", list);
    }

    private static Object reportDetail(AppServer.Call c) {
        if (badToken(c)) {
            return Reply.noLogin();
        }
        Map<String, Object> r = report(c.store, c.user(), c.get("reportId"));
        if (r == null) {
            return Reply.status(404, "报告不存在");
        }
        JsonObject t = template(c.store, r);
        int reportId = Integer.parseInt(r.get("reportId").toString());
        Map<String, Object> dto = map("id", reportId, "examCenterId", t.get("hospitalId").getAsInt(),
                "examCenter", seedName(c.store, "hospitals", t.get("hospitalId")), "orgName",
                seedName(c.store, "hospitals", t.get("hospitalId")), "productTypeId", t.get("packageId").getAsInt(),
                "productType", seedName(c.store, "packages", t.get("packageId")), "examDate", r.get("examDate"),
                "examSummary", t.get("summary").getAsString(), "examAdvice", t.get("advice").getAsString());
        for (String k : new String[]{"subscriberName", "subscriberGender", "subscriberMobile", "age", "height", "weight"}) {
            dto.put(k, r.get(k));
        }
        dto.put("subscriberId", r.get("phrId"));
        List<Object> abnormal = new ArrayList<>();
        List<Object> sections = new ArrayList<>();
        int i = 0;
        for (JsonElement e : t.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            for (Map<String, Object> item : items(reportId, s)) {
                if ("1".equals(item.get("abnomal"))) {
                    abnormal.add(item);
                }
            }
            sections.add(map("id", s.get("itemId").getAsInt(), "name", seedName(c.store, "items", s.get("itemId")),
                    "picture", "", "comment", "", "abnomalCount", abnormal(s.getAsJsonArray("results")),
                    "productHealthExamSectionId", s.get("itemId").getAsInt(), "sequenceId", ++i,
                    "userHealthExamId", reportId));
        }
        return Reply.ok("dto", dto, "abnomalList", abnormal, "sectionList", sections);
    }

    private static List<Map<String, Object>> items(int reportId, JsonObject section) {
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : section.getAsJsonArray("results")) {
            JsonObject o = e.getAsJsonObject();
            boolean bad = o.has("abnormal") && o.get("abnormal").getAsBoolean();
            String scope = o.get("scope").getAsString();
            list.add(map("id", section.get("itemId").getAsInt() * 100 + ++i, "name", o.get("name").getAsString(),
                    "result", o.get("result").getAsString(), "unit", o.has("unit") ? o.get("unit").getAsString() : "",
                    "scope", scope, "isScope", scope.isEmpty() ? "0" : "1", "abnomal", bad ? "1" : "0",
                    "explanation", o.has("explanation") ? o.get("explanation").getAsString() : "",
                    "cause", o.has("cause") ? o.get("cause").getAsString() : "", "urlGroup", new ArrayList<>(),
                    "userHealthExamId", reportId, "userHealthExamReportSectionId", section.get("itemId").getAsInt()));
        }
        return list;
    }

    /** The items of one section (check-up item) of a report. */
    private static Object sectionItems(AppServer.Call c) {
        if (badToken(c)) {
            return Reply.noLogin();
        }
        Map<String, Object> r = report(c.store, c.user(), c.get("reportId"));
        if (r == null) {
            return Reply.status(404, "报告不存在");
        }
        for (JsonElement e : template(c.store, r).getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("itemId").getAsString().equals(c.get("sectionId"))) {
                return Reply.ok("abnomalCount", abnormal(s.getAsJsonArray("results")),
                        "list", items(Integer.parseInt(r.get("reportId").toString()), s));
            }
        }
        return Reply.status(404, "项目不存在");
    }

    /** "My reports": the reports of all the user's persons (type 0: check-up reports, the only kind here). */
    private static Object myReports(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        List<Object> list = new ArrayList<>();
        if ("0".equals(c.get("type", "0"))) {
            for (Map<String, Object> r : reportsOf(u, null)) {
                list.add(listBean(c.store, r));
            }
        }
        return Reply.ok("list", list);
    }

    // ---- health questionnaire

    /** The stored answers of this survey (subject id -> answer or list of answers); empty when none. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(Store.User u, int surveyId) {
        Map<String, Object> s = surveyOf(u, surveyId);
        return s == null ? new LinkedHashMap<>() : (Map<String, Object>) s.get("answers");
    }

    private static Map<String, Object> surveyOf(Store.User u, int surveyId) {
        for (Map<String, Object> s : u.list("surveys")) {
            if (s.get("healthSurveyId").equals(surveyId)) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> personOfSurvey(Store.User u, int surveyId) {
        for (Map<String, Object> p : u.list("persons")) {
            if (p.get("healthSurveyId").equals(surveyId)) {
                return p;
            }
        }
        return null;
    }

    /** The questions by kind, with the person's answers (the survey named by surveyId, when it is the user's). */
    private static Object survey(AppServer.Call c) {
        if (badToken(c)) {
            return Reply.noLogin();
        }
        Store.User u = c.user();
        int surveyId = c.getInt("surveyId", 0);
        if (u == null || personOfSurvey(u, surveyId) == null) {
            surveyId = 0;
        }
        Map<String, Object> answers = u == null ? new LinkedHashMap<>() : answers(u, surveyId);
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        for (JsonElement e : c.store.seed("questions")) {
            JsonObject q = e.getAsJsonObject();
            String type = q.get("type").getAsString();
            Map<String, Object> group = types.computeIfAbsent(type, k -> map("id", types.size() + 1,
                    "subjectType", k, "text", "", "status", "1", "countSubject", 0,
                    "userHealthSurveySubjectList", new ArrayList<>()));
            Object answer = answers.get(q.get("id").getAsString());
            boolean multiple = q.get("multiple").getAsBoolean();
            List<Object> options = new ArrayList<>();
            for (JsonElement a : q.getAsJsonArray("answers")) {
                options.add(map("answer", a.getAsString(), "ans_state", 0));
            }
            if (answer != null) {
                group.put("countSubject", (Integer) group.get("countSubject") + 1);
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) group.get("userHealthSurveySubjectList");
            list.add(map("id", q.get("id").getAsInt(), "userHealthSurveyId", surveyId, "subjectTypeId", group.get("id"),
                    "subjectType", type, "optType", multiple ? "m" : "s", "title", q.get("title").getAsString(),
                    "single", !multiple && answer != null ? answer : "",
                    "multiple", multiple && answer != null ? answer : new ArrayList<>(), "status", "1",
                    "answerList", options));
        }
        return Reply.ok("dto", map("id", surveyId, "status", "1",
                "healthSurveySubjectTypeDtoList", new ArrayList<>(types.values())));
    }

    /** Answers of one kind of questions: str = {"healthSurveyId":n,"list":[{"subjectId":"501","single":"否"},
     *  {"subjectId":"504","multiple":["甜食"]}]}; an empty answer clears it. */
    private static Object saveSurvey(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject str;
        int surveyId;
        try {
            str = JsonParser.parseString(c.get("str", "")).getAsJsonObject();
            surveyId = str.get("healthSurveyId").getAsInt();
        } catch (RuntimeException e) {
            return Reply.status(400, "问卷内容不正确");
        }
        Map<String, Object> p = personOfSurvey(u, surveyId);
        if (p == null) {
            return Reply.status(404, "问卷不存在");
        }
        Map<String, Object> answers = new LinkedHashMap<>(answers(u, surveyId));
        for (JsonElement e : str.has("list") ? str.getAsJsonArray("list") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String id = a.has("subjectId") ? a.get("subjectId").getAsString() : "";
            JsonObject q = c.store.seedById("questions", id);
            if (q == null) {
                return Reply.status(400, "题目不存在");
            }
            List<String> chosen = new ArrayList<>();
            JsonElement sent = q.get("multiple").getAsBoolean() ? a.get("multiple") : a.get("single");
            if (sent == null || sent.isJsonNull()) {
                sent = new JsonArray();
            }
            for (JsonElement one : sent.isJsonArray() ? sent.getAsJsonArray() : single(sent)) {
                String v = one.getAsString();
                if (v.isEmpty()) {
                    continue;
                }
                if (!q.getAsJsonArray("answers").contains(one)) {
                    return Reply.status(400, "答案不正确");
                }
                chosen.add(v);
            }
            if (chosen.isEmpty()) {
                answers.remove(id);
            } else {
                answers.put(id, q.get("multiple").getAsBoolean() ? chosen : chosen.get(0));
            }
        }
        Map<String, Object> s = surveyOf(u, surveyId);
        if (s == null) {
            s = map("healthSurveyId", surveyId, "phrId", p.get("phrId"));
            u.list("surveys").add(s);
        }
        s.put("answers", answers);
        s.put("answerTime", time(System.currentTimeMillis()));
        return Reply.status(200, "保存成功");
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- steps

    private static Map<String, Object> today(Store.User u) {
        String today = day(System.currentTimeMillis());
        for (Map<String, Object> e : u.list("exercise")) {
            if (e.get("day").equals(today)) {
                return e;
            }
        }
        return null;
    }

    /** The step counter's day so far (sent again and again: the day's entry is replaced). */
    private static Object addExercise(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        int steps = c.getInt("dailyStep", -1);
        if (steps < 0) {
            return Reply.status(400, "步数不正确");
        }
        Map<String, Object> e = today(u);
        if (e == null) {
            long now = System.currentTimeMillis();
            e = map("id", c.store.nextId(), "day", day(now), "createdTime", time(now));
            u.list("exercise").add(e);
        }
        e.put("dailyStep", steps);
        e.put("stepTarget", c.getInt("stepTarget", 0));
        e.put("dailyDistance", c.get("dailyDistance", ""));
        e.put("dailyEnergy", c.get("dailyEnergy", ""));
        e.put("isExercised", c.get("isExercised", "0"));
        e.put("modifiedTime", time(System.currentTimeMillis()));
        return Reply.ok();
    }

    /** The latest day with the week's averages; stepTarget 0 when the user never sent one. */
    private static Map<String, Object> exerciseDto(Store.User u) {
        List<Map<String, Object>> days = u.list("exercise");
        Map<String, Object> m = days.isEmpty() ? map("stepTarget", 0, "isExercised", "")
                : new LinkedHashMap<>(days.get(days.size() - 1));
        m.put("userId", u.id);
        String from = day(System.currentTimeMillis() - 6 * DAY);
        int n = 0;
        double steps = 0;
        double distance = 0;
        double energy = 0;
        for (Map<String, Object> e : days) {
            if (e.get("day").toString().compareTo(from) >= 0) {
                n++;
                steps += (Integer) e.get("dailyStep");
                distance += decimal(e.get("dailyDistance"));
                energy += decimal(e.get("dailyEnergy"));
            }
        }
        m.put("averageStep", n == 0 ? 0 : Math.round(steps / n));
        m.put("averageDistance", n == 0 ? 0 : Math.round(distance / n * 100) / 100.0);
        m.put("averageEnergy", n == 0 ? 0 : Math.round(energy / n * 10) / 10.0);
        m.put("weeklyDistance", Math.round(distance * 100) / 100.0);
        return m;
    }

    private static Object exercise(AppServer.Call c) {
        Store.User u = c.user();
        return u == null ? Reply.noLogin() : Reply.ok("exerciseDto", exerciseDto(u));
    }

    /** The last seven days, oldest first (0 steps on a day without an entry). */
    private static Object sevenDays(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.noLogin();
        }
        List<Object> list = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String day = day(System.currentTimeMillis() - i * DAY);
            Map<String, Object> m = map("id", 0, "createdTime", day + " 00:00:00", "dailyStep", 0, "dailyDistance", "",
                    "dailyEnergy", "", "isExercised", "0");
            for (Map<String, Object> e : u.list("exercise")) {
                if (e.get("day").equals(day)) {
                    m.putAll(e);
                }
            }
            m.put("createdBy", u.id);
            list.add(m);
        }
        return Reply.ok("userSevenDayExercise", list, "exerciseDto", exerciseDto(u));
    }

    // ---- the older screens (Api)

    /** Api.docip: the old object service; "health_report" rows (a report, or an answered questionnaire) of the
     *  user whose id is consumerid (page nextPage of pageSize, or the first pagesize), and a doctor. */
    private static Object zobj(AppServer.Call c) {
        String md = c.get("md", "");
        String object = c.get("object", "");
        if (md.equals("apisearch") && object.equals("health_report")) {
            Store.User u = c.store.byId(c.get("consumerid"));
            List<Object> rows = new ArrayList<>();
            if (u != null) {
                for (Map<String, Object> r : reportsOf(u, null)) {
                    JsonObject t = template(c.store, r);
                    rows.add(row(r.get("reportId"), r.get("subscriberName"), r.get("subscriberGender"), "已出报告",
                            seedName(c.store, "hospitals", t.get("hospitalId")),
                            seedName(c.store, "packages", t.get("packageId")), r.get("examDate"), "", r.get("createTime")));
                }
                for (Map<String, Object> s : u.list("surveys")) {
                    Map<String, Object> p = person(u, s.get("phrId"));
                    if (p != null && !answers(u, (Integer) s.get("healthSurveyId")).isEmpty()) {
                        rows.add(row(s.get("healthSurveyId"), p.get("name"), p.get("gender"), "已答卷", "", "健康问卷",
                                "", s.get("answerTime").toString().substring(0, 10), s.get("answerTime")));
                    }
                }
            }
            int size = c.getInt("pageSize", c.getInt("pagesize", 20));
            return map("status", "ok", "data", map("total", rows.size(),
                    "rows", CatalogueHandlers.slice(rows, size, c.getInt("nextPage", 0))));
        }
        if (md.equals("apiget") && object.equals("doctor")) {
            JsonObject d = c.store.seedById("doctors", c.get("id", ""));
            if (d == null) {
                return map("status", "error", "message", "医生不存在");
            }
            return map("status", "ok", "data", map("id", d.get("id").getAsString(), "fullname",
                    d.get("name").getAsString(), "title", d.get("title").getAsString(), "icon",
                    d.get("picture").getAsString(), "good_at", d.get("goodAt").getAsString()));
        }
        return map("status", "error", "message", "不支持的请求");
    }

    private static Map<String, Object> row(Object id, Object name, Object gender, String status, String center,
                                           String set, Object reportDate, String answerDate, Object created) {
        long seconds;
        try {
            seconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created.toString()).getTime() / 1000;
        } catch (Exception e) {
            seconds = System.currentTimeMillis() / 1000;
        }
        return map("id", String.valueOf(id), "fullname", name, "gender", "f".equals(gender) ? "女" : "男",
                "status", status, "mcenter_name", center, "medical_set_name", set, "mreport_date", reportDate,
                "hreport_date", "", "sanswer_date", answerDate, "timecreated", String.valueOf(seconds));
    }

    /** Api.relist, "quick reading" of reports: the user's quick-reading orders (orderType 2) by stored status, 0 as
     *  待支付, 6 or 7 (what OrderDetailActivity shows as 已解读) as 已回复, the rest as 解读中. */
    private static Object readings(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.code(0, "请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : u.list("orders")) {
            if ("2".equals(String.valueOf(o.get("orderType")))) {
                int status = OrderHandlers.num(o.get("status"));
                boolean answered = status == 6 || status == 7;
                list.add(map("orderId", String.valueOf(o.get("orderId")), "doctorId", OrderHandlers.num(o.get("doctorId")),
                        "doctorName", text(o.get("doctorName")), "icon", text(o.get("icon")),
                        "symptom", text(o.get("message")), "createAtStr", text(o.get("createTime")),
                        "status", answered ? 1 : 0, "statusDesc", status == 0 ? "待支付" : answered ? "已回复" : "解读中"));
            }
        }
        return Reply.code1("object", CatalogueHandlers.slice(list, Math.max(1, c.getInt("pageSize", 10)), c.getInt("nextPage", 0)));
    }

    /** Api.getordertime: what is left of a quick reading's 24 hours, in milliseconds. */
    private static Object readingTime(AppServer.Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.code(0, "请先登录");
        }
        for (Map<String, Object> o : u.list("orders")) {
            if (String.valueOf(o.get("orderId")).equals(c.get("orderId"))) {
                long created;
                try {
                    created = o.get("createTime") instanceof Number ? ((Number) o.get("createTime")).longValue()
                            : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(o.get("createTime"))).getTime();
                } catch (Exception e) {
                    created = 0;
                }
                return Reply.code1("map", map("surplus", Math.max(0, created + DAY - System.currentTimeMillis())));
            }
        }
        return Reply.code(0, "订单不存在");
    }

    // ---- small helpers

    private static String text(Object o) {
        return o == null ? "" : o.toString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static boolean number(String v, double min, double max) {
        try {
            double d = Double.parseDouble(v);
            return d >= min && d <= max;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean whole(String v, int max) {
        return v != null && v.matches("\\d{1,3}") && number(v, 1, max);
    }

    private static double decimal(Object v) {
        try {
            return Double.parseDouble(v.toString());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
