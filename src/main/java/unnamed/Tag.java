package unnamed;

/** Base of the Marker interface: declares no members of its own. */
public interface Tag {
}
