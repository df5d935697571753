package unnamed;

/**
 * Builds a ModelLoader for one model/data pair; multiFactory gives loaders for other pairs.
 */
public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
