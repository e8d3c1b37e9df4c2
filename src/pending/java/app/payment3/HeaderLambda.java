/*
 * Renders the current value of an ObservableValue in one of two ways, chosen by kind, as a
 * function of a Composer and a change mask. Kind 0 treats the value as a Label, resolves it with
 * ColorResolver and passes the result to ConfirmationMapper.render. Any other kind treats the
 * value as a String and shows it with TextFieldKt.TextField using defaults.
 */
package app.payment3;

import app.resolvers.ColorResolver;
import continuation.TextFieldKt;
import kotlin.Unit;
import app.confirmation.ConfirmationMapper;
import kotlin.jvm.functions.Function2;
import app.labels.Label;
import app.runtime.Composer;
import app.runtime.ObservableValue;

public final class HeaderLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public final ObservableValue state;

    public HeaderLambda(ObservableValue observableValue, int i) {
        this.kind = i;
        this.state = observableValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ObservableValue observableValue = this.state;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // The value is read only when the body runs, so a skipped call leaves it unread.
                // The body is skipped when the mask's low two bits are 2 and the composer is
                // skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    ConfirmationMapper.render(ColorResolver.resolve((Label) observableValue.getValue(), composer), null, composer, 0, 2);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextFieldKt.TextField((String) observableValue.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
