// The camera SDK's run-then-dispose task: the action to run and the disposable cancelled once it has run.
package com.belrorix.camerakit.internal;

import kotlin.jvm.functions.Function0;

public final class DisposingTask {
    public final Cancellable3 disposable;
    public final Function0 action;

    public DisposingTask(Cancellable3 disposable, Function0 action) {
        this.disposable = disposable;
        this.action = action;
    }
}
