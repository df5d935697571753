package unnamed;

/**
 * Chained text setter of a NestFullListView row holder.
 */
public interface ViewHolderApi {
    ViewHolderApi setText4(int viewId, CharSequence value);
}
