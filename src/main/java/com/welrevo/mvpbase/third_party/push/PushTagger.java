package com.welrevo.mvpbase.third_party.push;

import java.util.Set;

/**
 * Tag operations; whether each call reaches a push service is up to the implementation.
 */
public interface PushTagger {
    void clearTags();

    void addTag(String msgId);

    void setTags(Set<String> set);

    void syncTags();

    void refreshTags();
}
