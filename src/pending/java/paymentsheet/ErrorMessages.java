/*
 * Holds one shared instance and the resolvable expired-card message, both created once when the
 * class initializes.
 */
package paymentsheet;

import com.cytatro.R;
import common.Logger2;
import strings.StringResource;

public final class ErrorMessages {

    public static final ErrorMessages instance = new ErrorMessages();

    public static final StringResource expiredCardMessage =
            Logger2.resolvable(R.string.stripe_expired_card);
}
