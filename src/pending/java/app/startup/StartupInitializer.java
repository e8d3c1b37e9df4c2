/*
 * At class load, registers an f_2 built from an IndexedTask(2) and 9 with the shared scheduler,
 * through ServiceRegistry's registrar; listener is a volatile slot that starts null.
 */
package app.startup;

import app.registry.ServiceRegistry;
import app.tasks.IndexedTask;
import app.transcode.ValueTree;
import app.ui3.AppUiUtils;

import io.sentry.android.core.internal.util.f_2;

public abstract class StartupInitializer {

    public static volatile ValueTree listener = null;

    static {
        final ServiceRegistry instance = ServiceRegistry.INSTANCE;
        final m0.a_2 sharedScheduler = AppUiUtils.getSharedScheduler();
        final IndexedTask task = new IndexedTask(2);
        instance.registrar.register(sharedScheduler, new f_2(task, 9));
    }
}
