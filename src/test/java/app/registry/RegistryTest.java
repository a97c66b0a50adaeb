/*
 * Checks two registries keyed by an ordered triple of classes. ClassListRegistry returns a stored
 * list only for its exact triple. DecodePathRegistry turns a stored null into its shared
 * emptyLoadPath, while triples never stored still give null. Each test looks up once before
 * putting, then mixes reads of different keys, so a key object that is reused must take fresh
 * classes on each lookup.
 */
package app.registry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RegistryTest {

    @Test
    public void classListComesBackOnlyForItsOwnTriple() {
        ClassListRegistry registry = new ClassListRegistry();
        List<Class<?>> list = Arrays.asList(String.class, Integer.class);
        List<Class<?>> other = Collections.singletonList(Long.class);
        // A lookup first, so the key put away in the pool is refilled by the lookups after the puts.
        assertNull(registry.getClassList(String.class, Integer.class, Long.class));
        registry.putClassList(String.class, Integer.class, Long.class, list);
        // The same three classes in another order must be a separate entry, since the key depends
        // on order.
        registry.putClassList(Long.class, Integer.class, String.class, other);
        assertSame(list, registry.getClassList(String.class, Integer.class, Long.class));
        assertSame(other, registry.getClassList(Long.class, Integer.class, String.class));
        // Read again after the lookup of another key, to show that the earlier lookup left no old
        // classes in the reused key.
        assertSame(list, registry.getClassList(String.class, Integer.class, Long.class));
        // Each of these differs from a stored triple in one position only, and all of them must
        // miss.
        assertNull(registry.getClassList(String.class, Long.class, Integer.class));
        assertNull(registry.getClassList(String.class, Integer.class, Object.class));
        assertNull(registry.getClassList(Object.class, Integer.class, Long.class));
    }

    @Test
    public void loadPathKeepsNullAsTheEmptySentinel() {
        DecodePathRegistry registry = new DecodePathRegistry();
        LoadPath<String, Integer, Long> path = new LoadPath<>(String.class, Integer.class, Long.class,
                Collections.singletonList(new DecodePath<>(String.class, Integer.class, Long.class,
                        Collections.emptyList(), (resource, options) -> null, null)), null);
        assertNull(registry.getLoadPath(String.class, Integer.class, Long.class));
        registry.putLoadPath(String.class, Integer.class, Long.class, path);
        // A null put here must read back as the empty sentinel, not as absent.
        registry.putLoadPath(Long.class, Integer.class, String.class, null);
        LoadPath<Long, Integer, String> empty = registry.getLoadPath(Long.class, Integer.class, String.class);
        // It is the very same instance as the static emptyLoadPath, so it can be compared by
        // identity.
        assertSame(DecodePathRegistry.emptyLoadPath, empty);
        assertTrue(registry.isEmptyLoadPath(empty));
        assertSame(path, registry.getLoadPath(String.class, Integer.class, Long.class));
        assertFalse(registry.isEmptyLoadPath(path));
        assertSame(empty, registry.getLoadPath(Long.class, Integer.class, String.class));
        // Triples that were never stored still return null, which keeps them apart from a stored
        // null.
        assertNull(registry.getLoadPath(Integer.class, String.class, Long.class));
        assertNull(registry.getLoadPath(String.class, Integer.class, Object.class));
    }
}
