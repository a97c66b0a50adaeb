package load;

import decode.ResourceDecoder;

import java.util.List;

/**
 * One load path of a decode path: its three classes, a list of entries and its decoder.
 */
public class LoadPath<Data, TResource, Transcode> {
    public final Class<Data> dataClass;
    public final Class<TResource> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<?> entries;
    public final ResourceDecoder<Data, TResource> decoder;
    public final Object extra;

    public LoadPath(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                    List<?> entries, ResourceDecoder<Data, TResource> decoder, Object extra) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.entries = entries;
        this.decoder = decoder;
        this.extra = extra;
    }
}
