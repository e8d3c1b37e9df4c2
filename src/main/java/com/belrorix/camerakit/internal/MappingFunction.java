package com.belrorix.camerakit.internal;

import android.view.View;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.concurrent.TimeUnit;

/**
 * Function whose behavior is chosen by its kind:
 * 0. Maps a View to a TouchViewDispatcher.
 * 1. Runs a TimedCleanupTask for cache entries older than the given age in milliseconds.
 * 2. Maps a LensCore instance into a LensStatusSource.
 * 3. Tests whether a string differs from the filter id.
 * 4. Installs a HintsProcessor as the hints listener of an LSCoreManagerWrapper.
 */
public final class MappingFunction extends AbstractSupplier
    implements GroupRepositoryProvider {

  public final int kind;
  public final Object context;

  public MappingFunction(Object context, int kind) {
    // One input argument per call.
    super(1);
    this.kind = kind;
    this.context = context;
  }

  @Override
  public Object get(Object input) {
    switch (kind) {
      case 0: {
        View view = (View) input;
        final ObservableStream source = (ObservableStream) context;
        va2.r(view);
        return new TouchViewDispatcher(source, view);
      }
      case 1: {
        long ttlMillis = ((Number) input).longValue();
        final LazyStatSource iCache = (LazyStatSource) context;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        va2.G(timeUnit, "timeUnit");
        // Converting milliseconds to milliseconds changes nothing, so this is now minus the age;
        // for example 10000 - 3000 gives 7000.
        long cutOffTimeInMills = timeUnit.convert(
            System.currentTimeMillis(), timeUnit) -
            ttlMillis;
        PreferenceStore restCache = (PreferenceStore) iCache.first;
        // Entries older than the cutoff are the ones handed to the cleanup task.
        TimedCleanupTask cleanUpTask = new TimedCleanupTask(
            restCache, 1, cutOffTimeInMills);
        TimedTaskRunner taskExecutor = new TimedTaskRunner(
            cleanUpTask, 3);
        return taskExecutor.run(
            restCache.value);
      }
      case 2: {
        final LensCore lensCore = (LensCore) input;
        va2.G(lensCore,
            "lensCore");
        ResolutionProvider scope = (ResolutionProvider) context;
        return new LensStatusSource(lensCore, scope);
      }
      case 3: {
        String item = (String) input;
        va2.G(item, "it");
        // Returns true for any string other than the filter id.
        return !item.equals(((FilterInfo) this.context).id.text);
      }
      default: {
        LSCoreManagerWrapper manager = (LSCoreManagerWrapper) input;
        va2.G(manager,
            "$this$postAndAddToDispose");
        LensCoreSubscriber subscriber = (LensCoreSubscriber) context;
        HintsProcessor processor = new HintsProcessor(subscriber, 18);
        Logger2.logWarn("DefaultHintProcessor");
        // The processor becomes the manager's hints listener.
        manager.setHintsListener(processor);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
