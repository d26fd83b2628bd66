// Stand-in for the JPush client SDK's alias result callback.
package cn.jpush.android.api;

public interface TagAliasCallback {
}
