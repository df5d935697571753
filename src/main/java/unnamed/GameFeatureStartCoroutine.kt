package unnamed

import com.fenrelor.wzgame.client.game.GameFeatureFragment

private suspend fun GameFeatureStartCoroutine(game: GameFeatureFragment) {
    // Loading is handed entirely to the fragment's presenter.
    game.presenter.loadData()
}
