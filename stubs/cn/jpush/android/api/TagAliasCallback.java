/* Stand-in for JPush (cn.jpush, push service): no push server is reachable here; the answer to an alias/tags request. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
