/*
 * Part of the stand-in for the app's server (see AppServer): the two answer shapes the app reads. The newer screens
 * (Apis) read {"status":200,"message":...}; the older ones (Api, InterfaceFinals) read {"code":1,"message":...}.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    private Reply() {
    }

    /** {"status":200,"message":"成功"} plus these name/value pairs. */
    public static Map<String, Object> ok(Object... pairs) {
        return with(status(200, "成功"), pairs);
    }

    /** A refusal of the newer screens: a status other than 200 and the message that the screen shows. */
    public static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /** The refusal of a call whose token is missing or unknown. */
    public static Map<String, Object> noLogin() {
        return status(401, "请先登录");
    }

    /** {"code":1,"message":"成功"} plus these pairs (the older screens). */
    public static Map<String, Object> code1(Object... pairs) {
        return with(code(1, "成功"), pairs);
    }

    /** A refusal of the older screens. */
    public static Map<String, Object> code(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** A map of these name/value pairs, in their order. */
    public static Map<String, Object> map(Object... pairs) {
        return with(new LinkedHashMap<>(), pairs);
    }

    static Map<String, Object> with(Map<String, Object> m, Object... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
