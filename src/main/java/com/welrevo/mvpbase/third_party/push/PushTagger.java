/*
 * Operations to initialize push, set its alias and tags, and stop or resume delivery.
 */
package com.welrevo.mvpbase.third_party.push;

import java.util.Set;

public interface PushTagger {
    void init();

    void setAlias(String alias);

    void setTags(Set<String> set);

    void stopPush();

    void resumePush();
}
