package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrelor.wzgame.http.EmptyResult;
import com.fenrelor.wzgame.http.Head;
import com.fenrelor.wzgame.http.SDKResult;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * How every request's reply reaches a screen (shared by all jobs that load data): the envelope
 * is unwrapped, a negative result code or a transport failure becomes an ApiException whose
 * code the screens test (-1001 no network, -1008 timeout, -200 phone already registered).
 */
@RunWith(com.fenrelor.wzgame.testing.ApiStubRunner.class)
public class ViewUtilsRequestTest {

    @Before
    public void setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication());
    }

    private static SDKResult<Object> reply(Object body, String result, String message) {
        return new SDKResult<>(body, new Head(message, result, 0L));
    }

    @Test
    public void successfulReplyGivesItsBody() {
        Object body = new Object();
        assertSame(body, ViewUtils.unwrapItem(reply(body, "0", "ok")));
        assertTrue(ViewUtils.unwrapItem(reply(null, "0", "ok")) instanceof EmptyResult);
        assertSame("event", ViewUtils.unwrapItem("event"));
    }

    @Test
    public void negativeResultBecomesApiExceptionWithServerMessage() {
        try {
            ViewUtils.unwrapItem(reply(null, "-200", "已注册"));
            fail();
        } catch (ApiException e) {
            assertEquals(Integer.valueOf(-200), e.code);
            assertEquals("已注册", e.getMessage());
        }
    }

    @Test
    public void transportFailuresGetTheNetworkCodes() {
        assertEquals(Integer.valueOf(-1008), ViewUtils.toApiException(new SocketTimeoutException()).code);
        assertEquals(Integer.valueOf(-1001), ViewUtils.toApiException(new ConnectException()).code);
        ApiException other = ViewUtils.toApiException(new IOException("broken"));
        assertNull(other.code);
        assertEquals("broken", other.getMessage());
    }

    @Test
    public void errorMessageOfApiExceptionIsItsMessage() {
        assertEquals("已注册", StringUtils.getErrorMessage(null, new ApiException(-200, "已注册"), "it"));
    }
}
