/*
 * Part of the stand-in for the app's server (see AppServer): photo uploads. The app's server hands out Qiniu upload
 * tokens, keys and the photos' domain (Apis.getQiniuToken); Qiniu's cloud can't be had, so this also answers Qiniu's
 * upload host (the SDK posts to http://upload.qiniu.com/, which the start reaches through the JVM's proxy settings):
 * the form upload (files up to 512 KB) and the block upload of larger files (/mkblk, /bput, /mkfile). It checks the
 * token, keeps the file under its key in memory and answers {"hash":...,"key":...} as Qiniu does; a refused upload gets
 * Qiniu's status (400, 401, 406, 614, 701) and {"error":message}.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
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
        // Qiniu's block upload of a file over 512 KB (the token in "Authorization: UpToken <token>"), in blocks of
        // 4 MB sent in chunks of 256 KB: /mkblk/<blockSize> (first chunk), /bput/<ctx>/<offset> (next chunks),
        // /mkfile/<fileSize>/mimeType/<b64>/fname/<b64>/key/<b64> (body: the blocks' last ctx, comma-joined)
        server.on("qiniu:/mkblk", QiniuHandlers::chunk);
        server.on("qiniu:/bput", QiniuHandlers::chunk);
        server.on("qiniu:/mkfile", QiniuHandlers::mkfile);
    }

    /** An upload token as Qiniu's are made: accessKey:sign:policy (url-safe Base64; HMAC-SHA1 of the policy). */
    static String upToken(long deadline) {
        String json = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}";
        String policy = b64(json.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(sign(policy)) + ":" + policy;
    }

    /** Why the token is refused (Qiniu answers 401), or null for a good one. */
    private static String badToken(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(b64(sign(t[2])))) {
            return "bad token";
        }
        String policy = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
        Matcher deadline = Pattern.compile("\"deadline\":(\\d+)").matcher(policy);
        if (!deadline.find() || Long.parseLong(deadline.group(1)) < System.currentTimeMillis() / 1000) {
            return "token out of date";
        }
        return null;
    }

    private static Object upload(AppServer.Call call) {
        Map<String, Part> parts = multipart(call);
        String token = parts.containsKey("token") ? parts.get("token").text() : null;
        Part file = parts.get("file");
        if (token == null || file == null) {
            return refused(call, 400, "invalid multipart format");
        }
        String why = badToken(token);
        if (why != null) {
            return refused(call, 401, why);
        }
        if (parts.containsKey("crc32") && !parts.get("crc32").text().equals(String.valueOf(crc32(file.data)))) {
            return refused(call, 406, "crc32 not match");
        }
        return keep(call, parts.containsKey("key") ? parts.get("key").text() : null, file.data, file.type, file.filename);
    }

    /** A chunk of a block: /mkblk/<blockSize> starts a block with it, /bput/<ctx>/<offset> adds it at offset. The block
     *  is kept in store.list("qiniuBlocks") (id, size, data, length, expiredAt) until mkfile; its ctx is "<id>.<length>". */
    private static Object chunk(AppServer.Call call) {
        String why = badToken(upTokenHeader(call));
        if (why != null) {
            return refused(call, 401, why);
        }
        String[] p = call.path.split("/");
        List<Map<String, Object>> blocks = call.store.list("qiniuBlocks");
        Map<String, Object> block;
        int offset;
        synchronized (blocks) {
            if (p[1].equals("mkblk")) {
                int size = p.length == 3 && p[2].matches("\\d{1,8}") ? Integer.parseInt(p[2]) : 0;
                if (size <= 0 || size > BLOCK) {
                    return refused(call, 400, "invalid block size");
                }
                block = new LinkedHashMap<>();
                block.put("id", UUID.randomUUID().toString().replace("-", ""));
                block.put("size", size);
                block.put("data", new byte[size]);
                block.put("length", 0);
                block.put("expiredAt", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
                offset = 0;
            } else {
                block = p.length == 4 ? block(blocks, p[2]) : null;
                offset = p.length == 4 && p[3].matches("\\d{1,8}") ? Integer.parseInt(p[3]) : -1;
                if (block == null || offset != (int) block.get("length")) {
                    return refused(call, 701, "invalid context or offset");
                }
            }
            if (call.body.length == 0 || offset + call.body.length > (int) block.get("size")) {
                return refused(call, 400, "invalid chunk size");
            }
            System.arraycopy(call.body, 0, block.get("data"), offset, call.body.length);
            block.put("length", offset + call.body.length);
            if (offset == 0) {
                blocks.add(block);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ctx", block.get("id") + "." + block.get("length"));
        answer.put("checksum", sha1(call.body));
        answer.put("crc32", crc32(call.body));
        answer.put("offset", block.get("length"));
        answer.put("host", "http://" + call.host);
        answer.put("expired_at", block.get("expiredAt"));
        return answer;
    }

    /** The block of this ctx, if it is the block's last and the block has not expired; else null. */
    private static Map<String, Object> block(List<Map<String, Object>> blocks, String ctx) {
        for (Map<String, Object> b : blocks) {
            if (ctx.equals(b.get("id") + "." + b.get("length"))
                    && (long) b.get("expiredAt") >= System.currentTimeMillis() / 1000) {
                return b;
            }
        }
        return null;
    }

    /** The file made of the blocks whose ctx the body lists; the path gives its size and the rest as name/b64 pairs. */
    private static Object mkfile(AppServer.Call call) {
        String why = badToken(upTokenHeader(call));
        if (why != null) {
            return refused(call, 401, why);
        }
        String[] p = call.path.split("/");
        Map<String, String> params = new LinkedHashMap<>();
        try {
            for (int i = 3; i + 1 < p.length; i += 2) {
                params.put(p[i], new String(Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            return refused(call, 400, "invalid base64 in the path");
        }
        long size = p.length > 2 && p[2].matches("\\d{1,10}") ? Long.parseLong(p[2]) : -1;
        List<Map<String, Object>> blocks = call.store.list("qiniuBlocks");
        List<Map<String, Object>> used = new ArrayList<>();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        synchronized (blocks) {
            for (String ctx : new String(call.body, StandardCharsets.UTF_8).split(",")) {
                Map<String, Object> b = block(blocks, ctx.trim());
                if (b == null) {
                    return refused(call, 701, "invalid context");
                }
                // every block but the last is a full 4 MB one, and each is complete
                if ((int) b.get("length") != (int) b.get("size") || data.size() % BLOCK != 0) {
                    return refused(call, 400, "incomplete block");
                }
                data.write((byte[]) b.get("data"), 0, (int) b.get("length"));
                used.add(b);
            }
            if (data.size() != size) {
                return refused(call, 400, "file size " + size + " is not the blocks' " + data.size());
            }
            blocks.removeAll(used);
        }
        return keep(call, params.get("key"), data.toByteArray(), params.get("mimeType"), params.get("fname"));
    }

    /** The token of the "Authorization: UpToken <token>" header, or null. */
    private static String upTokenHeader(AppServer.Call call) {
        String auth = call.exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("UpToken ") ? auth.substring(8).trim() : null;
    }

    /** Keeps a finished upload under its key (the hash when none is given) and answers {"hash","key"}. */
    private static Object keep(AppServer.Call call, String key, byte[] data, String mimeType, String fname) {
        String hash = etag(data);
        key = key != null ? key : hash;
        // the stored files: key, hash, fsize, mimeType, fname, putTime, data
        List<Map<String, Object>> files = call.store.list("qiniuFiles");
        synchronized (files) {
            Map<String, Object> old = find(files, key);
            if (old != null && !hash.equals(old.get("hash"))) {
                return refused(call, 614, "file exists");
            }
            if (old == null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("key", key);
                f.put("hash", hash);
                f.put("fsize", data.length);
                f.put("mimeType", mimeType);
                f.put("fname", fname);
                f.put("putTime", System.currentTimeMillis());
                f.put("data", data);
                files.add(f);
            }
        }
        System.out.println("[server] qiniu: stored " + key + " (" + data.length + " bytes)");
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

    /** A refused upload: Qiniu's status and {"error":message}. */
    private static Object refused(AppServer.Call call, int status, String message) {
        System.out.println("[server] qiniu: " + call.path + " refused (Qiniu: " + status + " " + message + ")");
        call.status = status;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", message);
        return answer;
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    private static String sha1(byte[] data) {
        try {
            return b64(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
