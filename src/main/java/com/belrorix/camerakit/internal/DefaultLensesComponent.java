/*
 * Sets up native library loading once per class and serves the lenses API and subscriber from
 * components built on demand. The static block configures the native loaders and declares a
 * rendering flag before any instance exists. Each getter asks its Lazy for the value, which is
 * produced by a ComponentInitializer bound to this object. Closing disposes the media reporter and
 * clears the session reference held through ComponentHolder.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.libraries.NativeLibraries;
import com.belrorix.nloader.android.DefaultLoadComponentDelegate;
import com.belrorix.nloader.android.NLOader;
import lens.model.LensSubscriber;
import lens.model.LensesApi;
import lens.model.LensesSession;

public abstract class DefaultLensesComponent implements LensesSession, LensesComponentApi, Cancellable, LensesComponentScope, LensesComponentContract, LensesComponentHost {
  public static final ReadContext glFinishFlag;
  public final Lazy lensesComponentLazy;
  public final Lazy lensesFeatureLazy;

  static {
    // Runs once at class initialization, so the loader delegates and native layout are set before
    // any component is constructed.
    NLOader.setLoadComponentDelegate(new DefaultLoadComponentDelegate());
    NLOader.setNativeComponentsLayout(new CameraKitNativeComponentsLayout());
    NativeLibraries.setNativeLibraryLoaderDelegate(NativeLibraries.defaultNativeLibraryLoader(SharedUtils.toSingletonMap(new Pair2("games_client", "games_client"))));
    // The flag defaults to true and is registered under the same key string it is read by.
    OptionDefault spec = new OptionDefault(Boolean.TYPE, Boolean.valueOf(true));
    spec.key = "CAMERA_KIT_USE_GL_FINISH_FOR_RENDERING";
    glFinishFlag = new ReadContext("CAMERA_KIT_USE_GL_FINISH_FOR_RENDERING", spec);
  }

  public DefaultLensesComponent() {
    this.lensesComponentLazy = new Lazy(new ComponentInitializer(this, 1));
    this.lensesFeatureLazy = new Lazy(new ComponentInitializer(this, 2));
    new Lazy(new ComponentInitializer(this, 0));
  }

  @Override
  public final LensesApi getLensesApi() {
    return (LensesApi) this.lensesComponentLazy.getValue();
  }

  @Override
  public final LensSubscriber getSubscriber() {
    return (LensSubscriber) this.lensesFeatureLazy.getValue();
  }

  @Override
  public final void close() {
    MediaUtils[] reporters = ErrorReporterHolder.reporters;
    MediaUtils.logWarn("DefaultLensesComponent");
    // close casts this object to ComponentHolder, so each concrete subclass must be one or close
    // throws ClassCastException; the reporter is disposed before the session reference is cleared.
    ComponentHolder holder = (ComponentHolder) this;
    ((MediaReporter) holder.mediaReporterProvider.get()).dispose();
    holder.sessionReference.set(null);
    MediaUtils.logWarn("DefaultLensesComponent");
  }
}
