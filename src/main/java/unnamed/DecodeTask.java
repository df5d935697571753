package unnamed;

/**
 * The job that decodes a load's data: its ResourceCallback is the DecodePath.DecodeCallback it
 * hands to LoadPath, told of each decoded resource.
 */
public interface DecodeTask {
    interface ResourceCallback<Z> extends DecodePath.DecodeCallback<Z> {
    }
}
