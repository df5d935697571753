/*
 * Checks how GameInfo turns raw values into display text, building each instance through one
 * helper that varies only the discount, the download count and the comma-joined picture string.
 */
package com.fenrelor.wzgame.client.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The game card's texts: discount, played count and screenshots as the lists show them. */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class GameInfoTest {

    /**
     * Only the 1st, 7th and 12th constructor arguments vary between tests; every other field is
     * fixed.
     */
    private static GameInfo game(int discount, int downloads, String pictures) {
        return new GameInfo(discount, "com.example.game", "RPG", 7, "hot", "Game", pictures,
                "short", "long", "120M", "icon.png", downloads, 3, 0L, 0L, 0L, 1);
    }

    @Test
    public void discountIsShownInTenths() {
        // The discount is divided by ten and printed with one decimal, so 34 gives "3.4" and 100
        // gives "10.0".
        assertEquals("3.4", game(34, 0, "").getDiscountByString());
        assertEquals("10.0", game(100, 0, "").getDiscountByString());
    }

    @Test
    public void playedCountSwitchesToWanFromTenThousand() {
        // Below 10000 the plain integer is printed; from 10000 up the count is divided by ten
        // thousand, kept to one decimal and followed by 万, so 123456 becomes "12.3万".
        assertEquals("9999", game(0, 9999, "").getPlayedHumanFormated());
        assertEquals("1.0万", game(0, 10000, "").getPlayedHumanFormated());
        assertEquals("12.3万", game(0, 123456, "").getPlayedHumanFormated());
    }

    @Test
    public void picturesSplitOnCommas() {
        assertEquals(Arrays.asList("a.png", "b.png"), game(0, 0, "a.png,b.png").getPictureUrlList());
    }
}
