package decode;

/**
 * Decoder from data of type T to a resource of type Z. The registries only create one.
 */
public class ResourceDecoder<T, Z> {
    public ResourceDecoder() {
    }
}
