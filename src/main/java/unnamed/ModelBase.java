package unnamed;

/** Base of AbstractModelBase and ModelBase2: a model type that declares no members of its own. */
public abstract class ModelBase {
}
