/* Stand-in for RxCache 1.x (com.github.VictorAlbertos.RxCache, jitpack only): a small disk cache for Observable providers, with expiry. */
package io.rx_cache;

/** True drops the record of the call's key and group before loading. */
public class EvictDynamicKeyGroup {
    private final boolean evict;

    public EvictDynamicKeyGroup(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
