/* Stand-in for RxCache 1.x (com.github.VictorAlbertos.RxCache, jitpack only): a small disk cache for Observable providers, with expiry. */
package io.rx_cache.internal;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKeyGroup;
import io.rx_cache.LifeCache;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Implements a provider interface: each method takes the loader Observable, then optionally a
 * DynamicKeyGroup and an EvictDynamicKeyGroup. Fresh records (see @LifeCache) are served from disk;
 * otherwise the loader runs and its result is written. When the loader fails, an expired record is
 * served if the builder allows it. Records are JSON files in the persistence directory; beyond the
 * size limit the oldest files are removed.
 */
public final class RxCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File directory;
    private final JolyglotGenerics jolyglot;
    private final long maxBytes;
    private final boolean useExpiredDataIfLoaderNotAvailable;

    private RxCache(Builder builder, File directory, JolyglotGenerics jolyglot) {
        this.directory = directory;
        this.jolyglot = jolyglot;
        this.maxBytes = (builder.maxMB == null ? 100 : builder.maxMB) * 1024L * 1024L;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args);
                    }
                });
    }

    private Observable<Object> provide(final Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKeyGroup key = null;
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKeyGroup) {
                key = (DynamicKeyGroup) arg;
            } else if (arg instanceof EvictDynamicKeyGroup) {
                evict = ((EvictDynamicKeyGroup) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        final File record = new File(directory, fileName(method.getName(), key));
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? 0 : life.timeUnit().toMillis(life.duration());
        final Type dataType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final Observable<Object> finalLoader = loader;
        final boolean finalEvict = evict;
        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                if (finalEvict) {
                    record.delete();
                }
                final JsonObject stored = read(record);
                if (stored != null && (lifeMillis == 0
                        || System.currentTimeMillis() - stored.get("savedAt").getAsLong() < lifeMillis)) {
                    return Observable.just(jolyglot.fromJson(stored.get("data").toString(), dataType));
                }
                return finalLoader
                        .map(new Func1<Object, Object>() {
                            @Override
                            public Object call(Object data) {
                                write(record, data);
                                return data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                            @Override
                            public Observable<Object> call(Throwable throwable) {
                                if (useExpiredDataIfLoaderNotAvailable && stored != null) {
                                    return Observable.just(jolyglot.fromJson(stored.get("data").toString(), dataType));
                                }
                                return Observable.error(throwable);
                            }
                        });
            }
        });
    }

    private static String fileName(String provider, DynamicKeyGroup key) {
        String name = provider;
        if (key != null) {
            name += "$d$" + key.getDynamicKey() + "$g$" + key.getGroup();
        }
        return name.replaceAll("[^A-Za-z0-9_$.-]", "_");
    }

    private synchronized JsonObject read(File record) {
        if (!record.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(record)) {
            byte[] bytes = new byte[(int) record.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            return new JsonParser().parse(new String(bytes, 0, off, UTF8)).getAsJsonObject();
        } catch (Exception e) {
            record.delete();
            return null;
        }
    }

    private synchronized void write(File record, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("savedAt", System.currentTimeMillis());
        json.add("data", new JsonParser().parse(jolyglot.toJson(data)));
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(record)) {
            out.write(json.toString().getBytes(UTF8));
        } catch (IOException e) {
            record.delete();
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private Integer maxMB;
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder setMaxMBPersistenceCache(Integer maxMgPersistenceCache) {
            this.maxMB = maxMgPersistenceCache;
            return this;
        }

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null || jolyglot == null) {
                throw new IllegalArgumentException("cacheDirectory and jolyglot are required");
            }
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}
