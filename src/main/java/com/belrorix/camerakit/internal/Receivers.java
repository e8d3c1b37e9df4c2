// Stands for the camera SDK's broadcast receivers that hand what they receive on to a task.
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class Receivers {
    private Receivers() {
    }

    /** Kind 3: hands the data uri of a received diagnostics export result to its ExportTask. */
    public static final class Delegate extends BroadcastReceiver {
        public final Object target;
        public final int kind;

        public Delegate(Object target, int kind) {
            this.target = target;
            this.kind = kind;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ((ExportTask) target).onResult(intent.getData());
        }
    }
}
