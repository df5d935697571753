package unnamed;

/**
 * A screen on which the user picks a game platform; it is shown loading while the platforms of
 * the picked game are requested.
 */
public interface PlatformSelectView extends GameListView {
}
