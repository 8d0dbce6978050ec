/*
 * Part of the stand-in for the app's server (see AppServer): photo uploads. The app's server hands out Qiniu upload
 * tokens, keys and the photos' domain (Apis.getQiniuToken); Qiniu's cloud can't be had, so this also answers Qiniu's
 * form upload (the SDK posts to http://upload.qiniu.com/, which the start reaches through the JVM's proxy settings):
 * it checks the token, keeps the file under its key in memory and answers {"hash":...,"key":...} as Qiniu does.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class QiniuHandlers {

    static final String BUCKET = "palmhospital";
    /** The bucket's domain: the screens build a photo's address as "http://" + domain + "/" + key. */
    static final String DOMAIN = "img.qiniu.server.example";
    static final String ACCESS_KEY = "stubserver";
    private static final byte[] SECRET_KEY = new byte[20];
    private static final int BLOCK = 4 * 1024 * 1024;

    static {
        new SecureRandom().nextBytes(SECRET_KEY);
    }

    private QiniuHandlers() {
    }

    static void register(AppServer server) {
        // the three photo screens: {"number": how many photos, "type": 7}; no token is sent
        server.on("/service/patient/qiniu/getQiniuToken", call -> {
            int number = Math.max(1, Math.min(9, call.getInt("number", 1)));
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                keys.add(BUCKET + "/" + call.get("type", "0") + "/" + UUID.randomUUID().toString().replace("-", ""));
            }
            return Reply.ok("token", upToken(System.currentTimeMillis() / 1000 + 3600), "key", keys, "domin", DOMAIN);
        });
        // Qiniu's form upload (multipart: token, key, crc32, file)
        server.on("qiniu:/", QiniuHandlers::upload);
    }

    /** An upload token as Qiniu's are made: accessKey:sign:policy (url-safe Base64; HMAC-SHA1 of the policy). */
    static String upToken(long deadline) {
        String json = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}";
        String policy = b64(json.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(sign(policy)) + ":" + policy;
    }

    private static Object upload(AppServer.Call call) {
        Map<String, Part> parts = multipart(call);
        String token = parts.containsKey("token") ? parts.get("token").text() : null;
        Part file = parts.get("file");
        if (token == null || file == null) {
            throw refused(400, "invalid multipart format");
        }
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(b64(sign(t[2])))) {
            throw refused(401, "bad token");
        }
        String policy = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
        Matcher deadline = Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        if (!deadline.find() || Long.parseLong(deadline.group(1)) < System.currentTimeMillis() / 1000) {
            throw refused(401, "token out of date");
        }
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(file.data);
            if (!parts.get("crc32").text().equals(String.valueOf(crc.getValue()))) {
                throw refused(406, "crc32 not match");
            }
        }
        String hash = etag(file.data);
        String key = parts.containsKey("key") ? parts.get("key").text() : hash;
        // the stored files: key, hash, fsize, mimeType, fname, putTime, data
        List<Map<String, Object>> files = call.store.list("qiniuFiles");
        synchronized (files) {
            Map<String, Object> old = find(files, key);
            if (old != null && !hash.equals(old.get("hash"))) {
                throw refused(614, "file exists");
            }
            if (old == null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("key", key);
                f.put("hash", hash);
                f.put("fsize", file.data.length);
                f.put("mimeType", file.type);
                f.put("fname", file.filename);
                f.put("putTime", System.currentTimeMillis());
                f.put("data", file.data);
                files.add(f);
            }
        }
        System.out.println("[server] qiniu: stored " + key + " (" + file.data.length + " bytes)");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hash", hash);
        answer.put("key", key);
        return answer;
    }

    private static Map<String, Object> find(List<Map<String, Object>> files, String key) {
        for (Map<String, Object> f : files) {
            if (key.equals(f.get("key"))) {
                return f;
            }
        }
        return null;
    }

    /** A refused upload. Qiniu answers this status with {"error":message}; AppServer can only answer 500 for it. */
    private static RuntimeException refused(int status, String message) {
        return new IllegalArgumentException("[qiniu] upload refused (Qiniu: " + status + " " + message + ")");
    }

    /** Qiniu's file hash (qetag): url-safe Base64 of 0x16 + SHA-1 of a file up to 4 MB, else 0x96 + SHA-1 of the
     *  blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest;
            byte prefix;
            if (data.length <= BLOCK) {
                prefix = 0x16;
                digest = sha1.digest(data);
            } else {
                prefix = (byte) 0x96;
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += BLOCK) {
                    sha1.update(data, off, Math.min(BLOCK, data.length - off));
                    all.update(sha1.digest());
                }
                digest = all.digest();
            }
            byte[] out = new byte[digest.length + 1];
            out[0] = prefix;
            System.arraycopy(digest, 0, out, 1, digest.length);
            return b64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String filename;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, Part> multipart(AppServer.Call call) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/form-data") || !b.find()) {
            return parts;
        }
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int head = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, head + 4);
            if (head < 0 || next < 0) {
                break;
            }
            String headers = new String(call.body, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part p = new Part();
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                p.filename = filename.find() ? filename.group(1) : null;
                Matcher ctype = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                p.type = ctype.find() ? ctype.group(1) : null;
                p.data = new byte[next - head - 4];
                System.arraycopy(call.body, head + 4, p.data, 0, p.data.length);
                parts.put(name.group(1), p);
            }
            at = next + 2;
        }
        return parts;
    }
}
