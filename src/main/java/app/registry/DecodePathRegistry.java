package app.registry;

import cache.CacheKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import load.DecodePath;
import load.LoadPath;

import decode.ResourceDecoder;

import androidx.collection.ArrayMap;

public class DecodePathRegistry {
    /**
     * This sentinel is stored in place of a null path. A cached "no path" result stays distinct
     * from a key never stored, for which get returns null.
     */
    public static final DecodePath<?, ?, ?> emptyDecodePath =
            new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(new LoadPath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new ResourceDecoder<Object,Object>(), null)), null);
    public final ArrayMap<CacheKey, DecodePath<?, ?, ?>> decodePathCache = new ArrayMap<>();
    public final AtomicReference<CacheKey> cachedKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> DecodePath<Data, TResource, Transcode> getDecodePath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        DecodePath<Data, TResource, Transcode> result;
        // Reuse the pooled lookup key when one is available
        CacheKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new CacheKey();
        }
        // The key was taken with getAndSet, so no other thread can mutate it while it is filled.
        key.first = dataClass;
        key.second = resourceClass;
        key.third = transcodeClass;
        synchronized (decodePathCache) {
            result = (DecodePath<Data, TResource, Transcode>) decodePathCache.get(key);
        }
        // Returns the key to the pool. A concurrent caller that finds the pool empty allocates its
        // own key.
        cachedKey.set(key);
        return result;
    }

    public void putDecodePath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                              DecodePath<?, ?, ?> path) {
        synchronized (decodePathCache) {
            // Stores a new key because the pooled key is overwritten by later lookups.
            decodePathCache.put(
                    new CacheKey(dataClass, resourceClass, transcodeClass),
                    path == null ? emptyDecodePath : path);
        }
    }

    /**
     * A null from getDecodePath means not cached, which differs from this sentinel.
     */
    public boolean isEmptyDecodePath(DecodePath<?, ?, ?> path) {
        return emptyDecodePath.equals(path);
    }
}
