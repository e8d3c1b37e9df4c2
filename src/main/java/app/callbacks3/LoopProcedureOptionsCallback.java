/*
 * Routes the result of a loop-procedure options request to a listener, with kind choosing which
 * success callback fires: 0 for migration, 1 for sign-up, any other value for renewal. On invoke,
 * finishService always goes first; then a non-null error from the response goes to onError,
 * otherwise the whole response goes to the kind's callback. A null listener turns each listener
 * call into a no-op, but the response is read in every branch and must not be null. invoke always
 * returns Unit.INSTANCE.
 */
package app.callbacks3;

import kotlin.Unit;

import com.teldarex.trinum.trinumdal.managers.UserManager;
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse;
import com.teldarex.trinum.trinumdal.service.TrinumError;

public final class LoopProcedureOptionsCallback implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Only 0 and 1 are matched exactly; every other value, including negatives such as -1, falls
     * to the renewal branch.
     */
    public final int kind;
    public final UserManager.UserManagerInterface listener;
    public final LoopProcedureOptionsResponse response;

    public LoopProcedureOptionsCallback(UserManager.UserManagerInterface userManagerInterface, LoopProcedureOptionsResponse loopProcedureOptionsResponse, int i) {
        this.kind = i;
        this.listener = userManagerInterface;
        this.response = loopProcedureOptionsResponse;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LoopProcedureOptionsResponse loopProcedureOptionsResponse = this.response;
        UserManager.UserManagerInterface userManagerInterface = this.listener;
        switch (i) {
            case 0:
                // finishService is called before the error check, so the listener is told the call
                // ended whether it failed or succeeded.
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error = loopProcedureOptionsResponse.getError();
                // Error and success are exclusive: when an error is present, the options callback
                // is never called for this response.
                if (error != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error);
                    }
                } else if (userManagerInterface != null) {
                    userManagerInterface.onPostLoopMigrationOptions(loopProcedureOptionsResponse);
                }
                return unit;
            case 1:
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error2 = loopProcedureOptionsResponse.getError();
                if (error2 != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error2);
                    }
                } else if (userManagerInterface != null) {
                    userManagerInterface.onPostLoopSignUpOptions(loopProcedureOptionsResponse);
                }
                return unit;
            default:
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error3 = loopProcedureOptionsResponse.getError();
                if (error3 != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error3);
                    }
                } else if (userManagerInterface != null) {
                    userManagerInterface.onPostLoopRenewalOptions(loopProcedureOptionsResponse);
                }
                return unit;
        }
    }
}
