/*
 * Stand-in for the JPush SDK, written for this project. There is no push service: the alias and
 * tags are kept on the device and the callback reports success (code 0).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
