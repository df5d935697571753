package unnamed;

/** Base of the Callback interface: declares no members of its own. */
public interface BaseCallback {
}
