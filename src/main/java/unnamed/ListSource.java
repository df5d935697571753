package unnamed;

/**
 * The list a game item is shown in; GameInfoBinder records item and download clicks under the
 * page of its list.
 */
public enum ListSource {
    GameSearchList,
    GameMainRecommGameListMore,
    BTGameList,
    H5GameList,
    GameMainOthersTabList
}
