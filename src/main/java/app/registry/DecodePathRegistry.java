/*
 * Caches Glide LoadPaths keyed by a data, resource and transcode class triple, and uses a shared
 * sentinel path to record that a triple has no path. getLoadPath borrows a pooled key, so it
 * allocates only when the pool is empty. putLoadPath stores null as the sentinel, and callers use
 * isEmptyLoadPath to tell a "no path" entry apart from a missing one, which comes back as null.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.collection.ArrayMap;

public class DecodePathRegistry {
    /**
     * The sentinel is an Object-typed LoadPath with one DecodePath that has no decoders and a unit
     * transcoder, and it is built once for all instances.
     */
    public static final LoadPath<?, ?, ?> emptyLoadPath =
            new LoadPath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder<Object>(), null)), null);
    /**
     * The map is read and written only while its own monitor is held.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
    /**
     * This holds one reusable lookup key, or null while a lookup is using it.
     */
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        // Reuse the pooled lookup key when one is available
        MultiClassKey key = cachedKey.getAndSet(null);
        // A pooled key and a new one are both filled by the same set call that follows.
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        synchronized (loadPathCache) {
            // The unchecked cast relies on putLoadPath having stored a path for the same class
            // triple. The sentinel can also come back here under any triple.
            result = (LoadPath<Data, TResource, Transcode>) loadPathCache.get(key);
        }
        // Putting the key back lets the next lookup reuse it, so putLoadPath must never store this
        // key.
        cachedKey.set(key);
        return result;
    }

    public void putLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                            LoadPath<?, ?, ?> path) {
        synchronized (loadPathCache) {
            // The stored key is always new so that later getLoadPath calls, which change the
            // pooled key, cannot alter a key inside the map.
            loadPathCache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? emptyLoadPath : path);
        }
    }

    /**
     * A null from getLoadPath means not cached, which differs from this sentinel.
     */
    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
        // The stored sentinel is compared with equals, and a null argument gives false, which
        // means "not cached".
        return emptyLoadPath.equals(path);
    }
}
