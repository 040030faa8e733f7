/* Stand-in for Jolyglot (com.github.VictorAlbertos.Jolyglot, jitpack only), the JSON adapter RxCache persists with. */
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
