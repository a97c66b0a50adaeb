/*
 * Caches lists of classes keyed by a data, resource and transcode class triple, and access to the
 * map is guarded by a lock. Lookups borrow one pooled MultiClassKey and give it back, so a
 * repeated lookup does not allocate a new key each time. Stores always use a newly built key.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class ClassListRegistry {

    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> classListCache = new ArrayMap<>();

    public List<Class<?>> getClassList(Class<?> dataClass, Class<?> resourceClass,
                                       Class<?> transcodeClass) {
        // Reuse the pooled lookup key when one is available
        MultiClassKey key = cachedKey.getAndSet(null);
        // getAndSet(null) takes the pooled key out of the reference. While one thread holds it, a
        // concurrent caller finds null and builds its own key, so no two threads change the same
        // key at once.
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        final List<Class<?>> result;
        // ArrayMap is not thread-safe, so reads and writes both lock on the map itself.
        synchronized (classListCache) {
            result = classListCache.get(key);
        }
        // Returning the key lets the next lookup reuse it, so putClassList must store a new
        // key.
        cachedKey.set(key);
        // The result is null when no list was stored for this exact triple.
        return result;
    }

    public void putClassList(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                             List<Class<?>> transcoders) {
        synchronized (classListCache) {
            // A new key is built so that the key held by the map is never the pooled one that
            // getClassList changes later.
            classListCache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), transcoders);
        }
    }
}
