/*
 * No-argument callback that runs an action and disposes a session ticket. Constructor argument
 * order picks which of the two comes first, and a null disposable is skipped.
 */
package app.flow2;

import app.callbacks2.Disposable;
import app.callbacks2.SessionTicket;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DisposeAfterAction implements Function0<Object> {

    public final int mode;

    public final Disposable disposable;

    public final Function0<Object> action;

    /**
     * Disposable first in the argument list selects mode 1, which disposes before the action runs.
     */
    public DisposeAfterAction(Disposable disposable, Function0<Object> action) {

        this.mode = 1;

        this.disposable = disposable;

        this.action = action;
    }

    /**
     * Action first in the argument list selects mode 0, which runs the action and then disposes.
     */
    public DisposeAfterAction(Function0<Object> action, Disposable disposable) {

        this.mode = 0;

        this.action = action;

        this.disposable = disposable;
    }

    @Override
    public final Object invoke() {

        switch (this.mode) {

            case 0:

                // If the action throws in mode 0, the dispose below does not run.
                this.action.invoke();

                Disposable disposable = this.disposable;

                if (disposable != null) {

                    ((SessionTicket) disposable).dispose();
                }

                return Unit.INSTANCE;

            default:

                disposable = this.disposable;

                if (disposable != null) {

                    ((SessionTicket) disposable).dispose();
                }

                // In mode 1 the ticket is already disposed even if this action throws.
                this.action.invoke();

                return Unit.INSTANCE;
        }
    }
}
