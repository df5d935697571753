/*
 * A ModelBinder typed to GameDetailCallback, adding no members.
 */
package unnamed;

public interface FeatureListContract extends ModelBinder<GameDetailCallback> {
}
