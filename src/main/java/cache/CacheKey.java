package cache;

import java.util.Objects;

/**
 * Lookup key of the registries: three classes, compared by value. The fields stay mutable so a
 * pooled key can be refilled for each lookup.
 */
public class CacheKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public CacheKey() {
    }

    public CacheKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) o;
        return Objects.equals(first, other.first)
                && Objects.equals(second, other.second)
                && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
