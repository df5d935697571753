/*
 * Contract that ties a model binder to GameListCallback and adds no members.
 */
package unnamed;

public interface ExtendedFeatureContract extends ModelBinder<GameListCallback> {
}
