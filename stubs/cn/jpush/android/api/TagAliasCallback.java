// Stand-in for TagAliasCallback of the JPush Android SDK (cn.jpush.android.api), which no registry
// here serves. Written from its callers in this app.
package cn.jpush.android.api;

import java.util.Set;

/** Told the result code of an alias or tag request, with the alias and tags sent. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
