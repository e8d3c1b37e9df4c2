/*
 * Composable content for the SEPA mandate screen, built as three nested layers selected by kind.
 * Any kind other than 0 or 1 wraps the app theme around a kind 1 instance. Kind 1 builds a bottom
 * sheet, handed the activity's finish as a callback, around a kind 0 instance. Kind 0 shows the
 * mandate section with text and two callbacks on the activity. Each layer creates the next one on
 * every invoke and passes text and activity down.
 */
package paymentsheet;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import mandate.MandateSection;
import references.FinishReference;
import session.SessionStore;
import sheet.ModifierState;
import theme.ThemeKt;

public final class SepaMandateContent implements Function2 {

    public final int kind;
    public final String text;
    public final SepaMandateActivity activity;

    /**
     * This constructor always yields kind 0, while the three-argument one takes any kind.
     */
    public SepaMandateContent(String text, SepaMandateActivity activity) {
        this.kind = 0;
        this.text = text;
        this.activity = activity;
    }

    public SepaMandateContent(SepaMandateActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                x1.o_2 composer = (x1.o_2) obj;
                // When the low two bits of the second argument equal 2 and composer.z() is true,
                // only composer.Q() runs and nothing is built.
                if ((2 == (((Number) obj2).intValue() & 3) && composer.z())) {
                    composer.Q();
                } else {
                    composer.W(-3848641);
                    SepaMandateActivity activity = this.activity;
                    // The value from composer.K() is reused unless f(activity) reports true or the
                    // value is the x1.k.a marker. Only then is a new MandateCallback built and
                    // handed to h0, and the W and p(false) calls surround this lookup.
                    boolean changed = composer.f(activity);
                    Object value = composer.K();
                    x1.s0_2 empty = x1.k.a;
                    if (changed || value == empty) {
                        value = new MandateCallback(activity, 0);
                        composer.h0(value);
                    }
                    Function0 first = (Function0) value;
                    composer.p(false);

                    composer.W(-3836662);
                    boolean changed2 = composer.f(activity);
                    Object value2 = composer.K();
                    if (changed2 || value2 == empty) {
                        // The same lookup under a different key produces the mode 1 callback,
                        // which fills the second callback slot of MandateSection.content.
                        value2 = new MandateCallback(activity, 1);
                        composer.h0(value2);
                    }
                    Function0 second = (Function0) value2;
                    composer.p(false);

                    MandateSection.content(0, text, first, second, composer);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                x1.o_2 composer = (x1.o_2) obj;
                if ((2 == (((Number) obj2).intValue() & 3) && composer.z())) {
                    composer.Q();
                } else {
                    ModifierState sheetState = io.sentry.config.a_2.u(null, composer, 3);
                    composer.W(-934017577);
                    SepaMandateActivity activity = this.activity;
                    boolean changed = composer.f(activity);
                    Object value = composer.K();
                    if (changed || (value == x1.k.a)) {
                        // The stored reference points at finish() on this activity and is replaced
                        // in the same way when f(activity) reports true.
                        FinishReference finishRef = new FinishReference(
                                0, activity, SepaMandateActivity.class, "finish", "finish()V", 0, 4);
                        composer.h0(finishRef);
                        value = finishRef;
                    }
                    KFunction finish = (KFunction) value;
                    composer.p(false);

                    SessionStore.bottomSheet(
                            sheetState, null, 0.0f,
                            (Function0) finish,
                            f2.l_2.d(740170406, new SepaMandateContent(text, activity), composer),
                            composer, 24584, 6
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                x1.o_2 composer = (x1.o_2) obj;
                if ((2 == (((Number) obj2).intValue() & 3) && composer.z())) {
                    composer.Q();
                } else {
                    String text = this.text;
                    SepaMandateActivity activity = this.activity;
                    ThemeKt.appTheme(
                            null, null, null, null, null, null, null,
                            f2.l_2.d(324657918, new SepaMandateContent(activity, text, 1), composer),
                            composer,
                            12582912, 127
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
