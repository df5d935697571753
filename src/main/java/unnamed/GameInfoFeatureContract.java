package unnamed;

/**
 * Contract that ties a model binder to OrderChargeCallback and adds no members.
 */
public interface GameInfoFeatureContract extends ModelBinder<OrderChargeCallback> {
}
