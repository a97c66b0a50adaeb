package app.registry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import decode.ResourceDecoder;

import load.DecodePath;
import load.LoadPath;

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
        registry.putClassList(Long.class, Integer.class, String.class, other);
        assertSame(list, registry.getClassList(String.class, Integer.class, Long.class));
        assertSame(other, registry.getClassList(Long.class, Integer.class, String.class));
        assertSame(list, registry.getClassList(String.class, Integer.class, Long.class));
        assertNull(registry.getClassList(String.class, Long.class, Integer.class));
        assertNull(registry.getClassList(String.class, Integer.class, Object.class));
        assertNull(registry.getClassList(Object.class, Integer.class, Long.class));
    }

    @Test
    public void decodePathKeepsNullAsTheEmptySentinel() {
        DecodePathRegistry registry = new DecodePathRegistry();
        DecodePath<String, Integer, Long> path = new DecodePath<>(String.class, Integer.class, Long.class,
                Collections.singletonList(new LoadPath<>(String.class, Integer.class, Long.class,
                        Collections.emptyList(), new ResourceDecoder<String, Integer>(), null)), null);
        assertNull(registry.getDecodePath(String.class, Integer.class, Long.class));
        registry.putDecodePath(String.class, Integer.class, Long.class, path);
        registry.putDecodePath(Long.class, Integer.class, String.class, null);
        DecodePath<Long, Integer, String> empty = registry.getDecodePath(Long.class, Integer.class, String.class);
        assertSame(DecodePathRegistry.emptyDecodePath, empty);
        assertTrue(registry.isEmptyDecodePath(empty));
        assertSame(path, registry.getDecodePath(String.class, Integer.class, Long.class));
        assertFalse(registry.isEmptyDecodePath(path));
        assertSame(empty, registry.getDecodePath(Long.class, Integer.class, String.class));
        assertNull(registry.getDecodePath(Integer.class, String.class, Long.class));
        assertNull(registry.getDecodePath(String.class, Integer.class, Object.class));
    }
}
