package load;

import java.util.List;

/**
 * A decode path from a data class through a resource class to a transcode class, holding its
 * load paths.
 */
public class DecodePath<Data, TResource, Transcode> {
    public final Class<Data> dataClass;
    public final Class<TResource> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<? extends LoadPath<Data, TResource, Transcode>> loadPaths;
    public final Object extra;

    public DecodePath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                      List<? extends LoadPath<Data, TResource, Transcode>> loadPaths, Object extra) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.loadPaths = loadPaths;
        this.extra = extra;
    }
}
