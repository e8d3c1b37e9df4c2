// The camera SDK's lens core session (LensCore.session): the core manager bound to the thread that first uses it, the work posted for that thread, and the sink of the core's commands.
package session;

import com.belrorix.camerakit.internal.CommandType;
import com.belrorix.camerakit.internal.GroupRepositoryProvider;
import com.belrorix.camerakit.internal.Lazy;
import com.belrorix.camerakit.internal.LensCore;
import com.belrorix.camerakit.internal.LensSource;
import com.belrorix.camerakit.internal.OutputSink;
import com.belrorix.camerakit.internal.ThreadSession;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import java.util.concurrent.LinkedBlockingDeque;

public final class LensSession {
    /** The session's ThreadSession, made on first use: the calling thread owns the core manager from then on. */
    public final Lazy coreHolder = new Lazy(() -> new ThreadSession(Thread.currentThread().getId(), new LSCoreManagerWrapper()));
    /** Work posted for the core manager, run on its thread at the next bind. */
    public final LinkedBlockingDeque<GroupRepositoryProvider> pendingWork = new LinkedBlockingDeque<>();
    /** Commands (such as DISPOSE) go into the core's command queue. */
    public final OutputSink commandSink;
    /** The opened lens source the session applies lenses from. */
    public LensSource lensSource;

    public LensSession(LensCore core) {
        this.commandSink = event -> core.commandQueue.submit(core.createCommand((CommandType) event));
    }

    /** Binds the session to the core manager on its own thread: the work posted meanwhile runs on it, in order. */
    public static void bind(LensSession session, LSCoreManagerWrapper coreManager) {
        GroupRepositoryProvider work;
        while ((work = session.pendingWork.poll()) != null) {
            work.get(coreManager);
        }
    }
}
