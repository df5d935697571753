package unnamed;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Time texts of the game lists: recharge durations in whole hours (platform hints), the open day
 * of a new server (今天 / 明天 / MM/dd) and the age of a news item (今天, 昨天, n天前).
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class TimeUtilTest {
    private static final long HOUR = 60L * 60L * 1000L;
    private static final long DAY = 24L * HOUR;

    @Test
    public void durationsRoundToHoursAndNeverShowZeroForSomeTime() {
        assertEquals(0L, TimeUtil.toHours(0L));
        assertEquals(1L, TimeUtil.toHours(60L * 1000L));
        assertEquals(2L, TimeUtil.toHours(90L * 60L * 1000L));
        assertEquals(2L, TimeUtil.toHours(2L * HOUR));
    }

    @Test
    public void serverOpenDayIsTodayTomorrowOrTheDate() {
        long todayNoon = TimeUtil.getTodayStartMillis() + 12L * HOUR;
        assertEquals("今天", TimeUtil.formatDayLabel(todayNoon / 1000L));
        assertEquals("明天", TimeUtil.formatDayLabel((todayNoon + DAY) / 1000L));
        long later = todayNoon + 10L * DAY;
        assertEquals(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(later)),
                TimeUtil.formatDayLabel(later / 1000L));
    }

    @Test
    public void newsAgeCountsCalendarDays() {
        long todayNoon = TimeUtil.getTodayStartMillis() + 12L * HOUR;
        assertEquals("今天", TimeUtil.formatRelativeDate(todayNoon / 1000L));
        assertEquals("昨天", TimeUtil.formatRelativeDate((todayNoon - DAY) / 1000L));
        assertEquals("前天", TimeUtil.formatRelativeDate((todayNoon - 2L * DAY) / 1000L));
        assertEquals("5天前", TimeUtil.formatRelativeDate((todayNoon - 5L * DAY) / 1000L));
    }
}
