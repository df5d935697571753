package unnamed;

/** A change of an item that SimpleListener's onItemChange is told of. */
public class ItemChangeEvent {
}
