/*
 * Exercises PaymentSheetManager against a PaymentSheet whose last presented instance is kept in
 * the static current field. Presenting copies the client secret, amount, payment intent and name
 * into the sheet. Finishing the sheet routes Completed to the confirm callback and Failed to the
 * error callback. Presenting without a client secret shows no sheet and reports an error.
 */
package app.stripe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card step of checkout: the sheet opens for the intent, and its outcome reaches the checkout. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSheetManagerTest {
    private final List<Throwable> errors = new ArrayList<>();
    private int confirmed;
    private PaymentSheetManager manager;

    @Before
    public void setUp() {
        // current is static and outlives a test, so it is cleared before every test.
        PaymentSheet.current = null;
        // The error callback comes first and the confirm callback second; each returns
        // Unit.INSTANCE because they are Kotlin function types seen from Java.
        manager = new PaymentSheetManager(new Fragment(), new PaymentCallbacks(
                e -> { errors.add(e); return Unit.INSTANCE; },
                () -> { confirmed++; return Unit.INSTANCE; }));
    }

    @Test
    public void twoTicketsPaidByCardConfirmTheCheckout() {
        // Amounts are in cents: 2 x 8500 = 17000.
        manager.presentPaymentSheet("order_41", "Ana Ruiz", 2 * 8500L, Arrays.asList("visa"), "pi_1_secret");
        PaymentSheet sheet = PaymentSheet.current;
        assertEquals("pi_1_secret", sheet.clientSecret);
        assertEquals(17000L, sheet.configuration.amount);
        assertEquals("order_41", sheet.configuration.paymentIntent);
        assertEquals("Ana Ruiz", sheet.configuration.paymentName);
        sheet.finish(new PaymentSheetResult.Completed());
        assertEquals(1, confirmed);
        assertEquals(0, errors.size());
    }

    @Test
    public void aDeclinedCardReportsTheErrorAndConfirmsNothing() {
        manager.presentPaymentSheet("order_42", "Ana Ruiz", 8500L, new ArrayList<>(), "pi_2_secret");
        Exception declined = new Exception("Your card was declined.");
        PaymentSheet.current.finish(new PaymentSheetResult.Failed(declined));
        assertEquals(0, confirmed);
        assertSame(declined, errors.get(0));

        PaymentSheet.current = null;
        // A null client secret reports a second error instead of opening a sheet.
        manager.presentPaymentSheet("order_42", "Ana Ruiz", 8500L, new ArrayList<>(), null);
        assertNull("no sheet without a payment intent", PaymentSheet.current);
        assertEquals(2, errors.size());
    }
}
