/* Stand-in for RxCache 1.x (com.github.VictorAlbertos.RxCache, jitpack only): a small disk cache for Observable providers, with expiry. */
package io.rx_cache;

/** Keys one cached record of a provider by a key and a group. */
public class DynamicKeyGroup {
    private final Object dynamicKey;
    private final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}
