/*
 * Checks that three response types parse the body handed to serviceSuccess once build runs, and
 * call their completion only after their fields are filled. buildAndWait drives the main looper
 * until the completion sets a flag or a deadline passes. That lets any work the parse posts to the
 * main thread run before the getters are read.
 */
package app.response.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse;
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse;
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse;
import com.teldarex.trinum.trinumdal.responses.BaseResponse;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A response's parse runs through the continuation it launches, then reaches its completion. */
@RunWith(RobolectricTestRunner.class)
public class ResponseContinuationTest {

    private static void buildAndWait(BaseResponse response, String body) throws Exception {
        response.serviceSuccess(body);
        AtomicBoolean done = new AtomicBoolean();
        // The completion is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        response.build(() -> { done.set(true); return Unit.INSTANCE; });
        // The deadline is 5000 ms. Each pass idles the looper and sleeps 10 ms, which gives at
        // most about 500 passes.
        long end = System.currentTimeMillis() + 5000;
        while (!done.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // If the deadline passes first, the flag is still false and this assertion fails.
        assertTrue("completion not reached", done.get());
    }

    @Test
    public void loopPaymentIntentIsParsedBeforeCompletion() throws Exception {
        LoopStripeCreatePaymentIntentResponse response = new LoopStripeCreatePaymentIntentResponse();
        // "action":"complete" is the value that isCompleteAction is expected to report as true.
        buildAndWait(response, "{\"client_secret\":\"cs_1\",\"transaction_id\":\"t9\",\"action\":\"complete\"}");
        assertEquals("cs_1", response.getClientSecret());
        assertEquals("t9", response.getTransactionId());
        assertTrue(response.isCompleteAction());
    }

    @Test
    public void walletBalanceIsParsedBeforeCompletion() throws Exception {
        GetWalletCardBalanceResponse response = new GetWalletCardBalanceResponse();
        // The numeric money value 120 comes back as Integer 120, and the date string is kept as
        // given.
        buildAndWait(response, "{\"money\":120,\"tickets\":2,\"combos\":1,\"expirationDate\":\"2027-01-31\"}");
        assertEquals(Integer.valueOf(120), response.getBalance().getMoney());
        assertEquals("2027-01-31", response.getBalance().getExpirationDate());
    }

    @Test
    public void paymentIntentWithoutDataObjectStillCompletes() throws Exception {
        // The body is a JSON array rather than an object, so only reaching completion is checked.
        buildAndWait(new StripeCreatePaymentIntentResponse(), "[]");
    }
}
