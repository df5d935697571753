/*
 * Reacts to each edit of the search text. Empty text restores the recommended games. Non-blank
 * text filters the presenter's game names by case-insensitive substring, orders the hits by match
 * position and replaces the fragment's items with them. Whitespace-only text changes nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.fenrelor.wzgame.client.game.GameSearchFragment
import com.fenrelor.wzgame.client.model.GameNameSelectInfo

class GameSearchTextWatcher(private val gameSearchFragment: GameSearchFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (editable.isEmpty()) {
            val presenter = gameSearchFragment.presenter
            val nowView = presenter.view
            val nowList = presenter.gameInfoList
            if (nowView != null && nowList != null) {
                (nowView as GameCardView).showSearchRecommend(nowList)
            }
        } else if (editable.toString().isBlank().not()) {
            val now = editable.toString()
            val presenter = gameSearchFragment.presenter
            val gameList: List<GameNameSelectInfo>?
            if (presenter.gameNameSelectList?.gameNameInfoList.isNullOrEmpty()) {
                gameList = ArrayList()
            } else {
                // Non-matches (-1) are dropped; "ab" matches "Abyss" at 0 and "Crab" at 2, so
                // "Abyss" comes first, and hits at equal positions keep their list order.
                gameList = presenter.gameNameSelectList?.gameNameInfoList?.map { Pair(indexOfIgnoreCase(it.gameName, now), it) }?.filter { it.first >= 0 }?.let { it.sortedWith(Comparator { a, b -> a.first - b.first })?.map { it.second } }
            }
            if (gameList != null && gameList.isNotEmpty()) {
                // Items are cleared first so that only the current matches show.
                GameSearchFragment.`access$resetItems`(gameSearchFragment)
                GameSearchFragment.`access$appendItems`(gameSearchFragment, gameList)
                GameSearchFragment.`access$finishLoading`(gameSearchFragment)
            }
        }
    }

    /**
     * KMP search of [pattern] in [text], letters compared without case; returns the match start or -1.
     */
    private fun indexOfIgnoreCase(text: String, pattern: String): Int {
        val textChars = text.toCharArray()
        val patternChars = pattern.toCharArray()
        val textLength = textChars.size
        val patternLength = patternChars.size
        // next gives where the pattern resumes after a mismatch, with -1 meaning skip this text
        // character. The pattern must be non-empty, since next[0] is always written.
        val next = IntArray(patternLength)
        var index = -1
        next[0] = -1
        var k = -1
        var j = 0
        while (j < patternLength - 1) {
            if (k != -1 && !patternChars[j].equals(patternChars[k], ignoreCase = true)) {
                k = next[k]
                continue
            }
            k++
            j++
            if (!patternChars[j].equals(patternChars[k], ignoreCase = true)) {
                next[j] = k
                continue
            }
            // When the next characters are also equal, they would mismatch again at k, so k's own
            // fallback is copied; "abab" yields [-1, 0, -1, 0].
            next[j] = next[k]
        }
        var patternPos = 0
        var textPos = 0
        while (textPos < textLength && patternPos < patternLength) {
            // Characters are compared without regard to letter case.
            if (patternPos != -1 && !textChars[textPos].equals(patternChars[patternPos], ignoreCase = true)) {
                patternPos = next[patternPos]
                continue
            }
            textPos++
            patternPos++
        }
        // A full match ends just before textPos; "LL" in "hello" stops at textPos 4, giving index
        // 2.
        if (patternPos == patternLength) {
            index = textPos - patternPos
        }
        return index
    }
}
