/*
 * Base session that ties a lens session's lifetime to its camera components. Static blocks install
 * ErrorReporter2's mappers once at class load, and the constructor wraps a requests component
 * provider in a Lazy. close tears down the scheduler, the queue config and the held references,
 * then clears the CloseGuard site. finalize uses that guard to warn about sessions that were never
 * closed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import lens.model.EmptyLensesComponent;
import lens.model.LensesSession;
import resource.CloseableResource;

public abstract class AbstractSession2 implements CloseableResource, InternalSession, SessionComponent {

  public final CloseGuard sessionLog = new CloseGuard("Session", "close", false);
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
  public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  static {
    // These four static blocks run in order, once per class load and before any instance exists,
    // so ErrorReporter2 has its mappers set before any session is constructed.
    SharedFunctions lmToContentMapper = SharedFunctions.MAP_TO_CONTENT;
    ErrorReporter2.contentMapper = lmToContentMapper;
  }
  static {
    ErrorReporter2.emptyHandler = Operator.emptyHandler;
  }
  static {
    ErrorReporter2.resultStatusMapper = FunctionTable.resultStatusMapper;
  }
  static {
    ErrorReporter2.codeMapper = FunctionTable.codeMapper;
  }
  public final Lazy lazyRequests;

  public AbstractSession2() {
    super();
    LensComponentProvider componentProvider = new LensComponentProvider(this, 3);
    this.lazyRequests = new Lazy(componentProvider);
  }

  @Override
  public final void close() {
    Logger2[] logger2Arr = LogTags.loggers;
    Logger2.log("DefaultSession");
    // close assumes the concrete session is also a CameraComponents; any other subclass fails here
    // with ClassCastException.
    CameraComponents cameraComponents = (CameraComponents) this;
    ((CompositeDisposable) cameraComponents.schedulerProvider.get()).cancel();
    ((ConfigFactory) cameraComponents.queueProvider.get()).config.close();
    ((AtomicReference) cameraComponents.bundleProvider.get()).set(null);
    ((AtomicReference) cameraComponents.bundleOutputProvider.get()).set(null);
    cameraComponents.referenceHolder.set(null);
    // The open site is cleared on close; finalize warns through sessionLog when the object is collected unclosed.
    this.sessionLog.allocationSite = null;
  }

  @Override
  public final void finalize() {
    this.sessionLog.warnIfOpen();
  }

  @Override
  public final LensesSession getCurrentState() {
    // After close has set the bundle reference to null, this returns EmptyLensesComponent.INSTANCE
    // rather than null.
    LensesSession session =
        (LensesSession) ((AtomicReference) ((CameraComponents) this).bundleProvider.get()).get();
    return session == null ? EmptyLensesComponent.INSTANCE : session;
  }
}
