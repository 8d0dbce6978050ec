package com.ralratro.palmhospital.testsupport;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The tests' stand-in for the app's server, on this machine (surefire points Apis.IP and Api.ip at it, and the JVM's
 * HTTP proxy, so that it also answers Qiniu's upload host):
 * answers each path that a test gives an answer for with that JSON, 404 otherwise, and records the form bodies it got.
 * Its state lives in JDK objects kept in the system properties, so every Robolectric sandbox shares one server.
 */
public final class FakeApi {

    private static final String ANSWERS = "fakeapi.answers";
    private static final String REQUESTS = "fakeapi.requests";
    private static final String[] LOCATION = {"province", "city", "district", "latitude", "longitude"};

    private FakeApi() {
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> answers() {
        Map<String, String> answers = (Map<String, String>) System.getProperties().get(ANSWERS);
        if (answers == null) {
            answers = new ConcurrentHashMap<>();
            List<String> requests = Collections.synchronizedList(new ArrayList<String>());
            start(answers, requests);
            System.getProperties().put(REQUESTS, requests);
            System.getProperties().put(ANSWERS, answers);
        }
        return answers;
    }

    @SuppressWarnings("unchecked")
    private static List<String> requestLog() {
        answers();
        return (List<String>) System.getProperties().get(REQUESTS);
    }

    private static void start(final Map<String, String> answers, final List<String> requests) {
        try {
            URI base = URI.create(System.getProperty("palmhospital.api"));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
            server.createContext("/", exchange -> {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
                String path = exchange.getRequestURI().getPath();
                String json = answers.get(path);
                byte[] out = json == null ? new byte[0] : json.getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.getResponseHeaders().add("X-Reqid", "fake"); // Qiniu's SDK takes an answer without it for a failure
                exchange.sendResponseHeaders(json == null ? 404 : 200, out.length == 0 ? -1 : out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
                // recorded once answered: a test that waits for a request and then changes the answers (or scrolls
                // for the next page) finds that request's answer already on its way to the app
                requests.add(path + "?" + body.toString("UTF-8"));
            });
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server answers the path of this endpoint URL with this JSON. */
    public static void answer(String url, String json) {
        answers().put(URI.create(url.trim()).getPath(), json);
    }

    /** Forgets all answers and recorded requests. Also clears the click guards that outlive a test in static fields
     *  (a real process starts with them clear): ButterKnife's debouncing, which a test ending right after a click leaves
     *  off, and Commonutil's last click times, which Robolectric's clock (restarting at the same time every test) would
     *  take for a double click. And the app's Volley queue: a request whose answer the last test's looper never delivered
     *  would hold back every later request to its address. And the local broadcasts, whose receivers in the last tests'
     *  screens would still answer. And the last test's location fix. */
    public static void reset() {
        answers().clear();
        requestLog().clear();
        for (String part : LOCATION) {
            System.clearProperty("palmhospital.location." + part);
        }
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            for (String last : new String[]{"lastClickTime", "lastPayTime", "lastNumberTime"}) {
                setStatic(com.ralratro.palmhospital.ui.erban.utils.Commonutil.class, last, 0L);
            }
            java.lang.reflect.Field queue = appQueue();
            if (queue.get(null) != null) {
                ((com.android.volley.RequestQueue) queue.get(null)).stop();
            }
            queue.set(null, null);
            setStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Listed in META-INF/services, so Robolectric calls it as it sets up each test's application: it cancels what the
     *  last test's screens still wait for on the app's Volley queue. Those answers would otherwise be delivered on the
     *  main looper while the next application is not yet made, and a screen's toast or dialog would find none. */
    public static final class LateAnswers implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                java.lang.reflect.Field queue = appQueue();
                if (queue.get(null) != null) {
                    ((com.android.volley.RequestQueue) queue.get(null)).cancelAll(request -> true);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The phone's location fix, as name/value pairs of its parts ("city", "南京市", "latitude", "32.06" ...): the Baidu
     *  location stand-in reads them; reset() clears them. */
    public static void locate(String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            System.setProperty("palmhospital.location." + pairs[i], pairs[i + 1]);
        }
    }

    /** RequestManager's static field that holds the app's Volley queue. */
    private static java.lang.reflect.Field appQueue() throws ReflectiveOperationException {
        java.lang.reflect.Field queue = com.ralratro.palmhospital.http.request.RequestManager.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        return queue;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The form fields of the last request to this endpoint URL, or null if none came. */
    public static Map<String, String> lastForm(String url) {
        String path = URI.create(url.trim()).getPath() + "?";
        List<String> log = requestLog();
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i).startsWith(path)) {
                    Map<String, String> form = new LinkedHashMap<>();
                    for (String pair : log.get(i).substring(path.length()).split("&")) {
                        if (pair.isEmpty()) {
                            continue;
                        }
                        String[] kv = pair.split("=", 2);
                        try {
                            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                        } catch (java.io.UnsupportedEncodingException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return form;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (Volley delivers its answers there); fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s; requests so far: " + requestLog());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
