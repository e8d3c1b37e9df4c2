/*
 * Provider that builds one ComponentHolder per get call. It reads its injected values, fills a
 * SessionState with them and lets registered extensions replace that state. An optional consumer
 * from the external options can then adjust it, and that consumer may itself be replaced by an
 * extension. The required fields are then checked, the holder is built from the final state, and
 * it is tied to disposeOnClose. get returns the holder inside a new AtomicReference.
 */
package com.belrorix.camerakit.internal;

import collections.EmptyMap;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.extension.Extension;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ExtensionSessionFactory implements Provider3 {

  /**
   * OptionsHolder fields are read through their value field and Provider3 fields through get(),
   * both on every get call.
   */
  public final OptionsHolder externalOptions;

  public final OptionsHolder session;

  public final Provider3 lensesComponentViewStub;

  public final Provider3 appInBackground;

  public final Provider3 legalPromptAccepted;

  public final Provider3 watermarkEnabled;

  public final OptionsHolder applicationInfo;

  public final Provider3 extensionRegistry;

  public final Provider3 disposeOnClose;

  public final Provider3 profiler;

  public final OptionsHolder additionalConfiguration;

  public ExtensionSessionFactory(
      OptionsHolder externalOptions,
      OptionsHolder session,
      Provider3 lensesComponentViewStub,
      Provider3 appInBackground,
      Provider3 legalPromptAccepted,
      Provider3 watermarkEnabled,
      OptionsHolder applicationInfo,
      Provider3 extensionRegistry,
      Provider3 disposeOnClose,
      Provider3 profiler,
      OptionsHolder additionalConfiguration
  ) {

    this.externalOptions = externalOptions;

    this.session = session;

    this.lensesComponentViewStub = lensesComponentViewStub;

    this.appInBackground = appInBackground;

    this.legalPromptAccepted = legalPromptAccepted;

    this.watermarkEnabled = watermarkEnabled;

    this.applicationInfo = applicationInfo;

    this.extensionRegistry = extensionRegistry;

    this.disposeOnClose = disposeOnClose;

    this.profiler = profiler;

    this.additionalConfiguration = additionalConfiguration;

  }

  /**
   * Builds the session in a fixed order: gather inputs, fill defaults, apply injected values, run
   * registry extensions, run the consumer, then validate and build. Validation comes after the
   * consumer so that its changes are checked too. Any throwable, checked ones included, is
   * rethrown unchanged.
   */
  @Override
  public final Object get() {

    try {

      AtomicReference externalOptions = (AtomicReference)this.externalOptions.value;

      AbstractSession2 session = (AbstractSession2)this.session.value;

      Observable3 lensesComponentViewStub = (Observable3)this.lensesComponentViewStub.get();

      Observable3 appInBackground = (Observable3)this.appInBackground.get();

      Observable3 legalPromptAccepted = (Observable3)this.legalPromptAccepted.get();

      Observable4 watermarkEnabled = (Observable4)this.watermarkEnabled.get();

      ApplicationInfo2 applicationInfo = (ApplicationInfo2)this.applicationInfo.value;

      Extension.Registry registry = (Extension.Registry)this.extensionRegistry.get();

      CompositeDisposable disposeOnClose = (CompositeDisposable)this.disposeOnClose.get();

      ValueConsumer profiler = (ValueConsumer)this.profiler.get();

      Map additionalConfiguration = (Map)this.additionalConfiguration.value;

      // registry and profiler are not checked here; a null registry skips both extension steps
      // below, and profiler goes into listener unchecked.
      Preconditions.checkNotNullParameter(externalOptions, "externalOptions");

      Preconditions.checkNotNullParameter(session, "session");

      Preconditions.checkNotNullParameter(lensesComponentViewStub, "lensesComponentViewStub");

      Preconditions.checkNotNullParameter(appInBackground, "appInBackground");

      Preconditions.checkNotNullParameter(legalPromptAccepted, "legalPromptAccepted");

      Preconditions.checkNotNullParameter(watermarkEnabled, "watermarkEnabled");

      Preconditions.checkNotNullParameter(applicationInfo, "applicationInfo");

      Preconditions.checkNotNullParameter(disposeOnClose, "disposeOnClose");

      Preconditions.checkNotNullParameter(additionalConfiguration, "additionalConfiguration");

      ReadContext readContext = DefaultLensesComponent.glFinishFlag;

      // The defaults set on the fresh state are overwritten a few lines below, apart from the
      // assignments made only here.
      SessionState state = new SessionState();

      state.transport = session;

      state.primaryChannel = EmptyObservable.INSTANCE;

      Boolean disabled = Boolean.FALSE;

      state.secondaryChannel = Observable3.just(disabled);

      state.fallbackChannel = Observable3.just(Boolean.TRUE);

      Observable4.just(disabled);

      state.enabled = disabled;

      state.headers = EmptyMap.INSTANCE;

      // Injected values replace the defaults; enabled comes from applicationInfo.enabled and
      // headers from the additional configuration map.
      state.primaryChannel = lensesComponentViewStub;

      state.secondaryChannel = appInBackground;

      state.fallbackChannel = legalPromptAccepted;

      state.pending = watermarkEnabled;

      state.enabled = applicationInfo.enabled;

      state.listener = profiler;

      state.headers = additionalConfiguration;

      // let registered extensions replace the session state
      if (registry != null) {

        // The extension key is the class reference's string form with the " (Kotlin reflection is
        // not available)" suffix removed and each '$' turned into '.', so a nested name written
        // Outer$Inner becomes Outer.Inner.
        Extension.Point point = registry.extend(state,
            kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(TypeTokens.classRef(SessionState.class).toString(), " (Kotlin reflection is not available)", "", false), "$", ".", false),
            null);

        if (point != null) {

          // The point is closed before its value is read; a null value keeps the state built
          // above.
          point.close();
          SessionState extended = (SessionState)point.getValue();

          if (extended != null) {

            state = extended;
          }

        }

      }

      // The external options and their consumer are both optional. If either is null, the state
      // goes to validation without any adjustment.
      ExternalOptions options = (ExternalOptions)externalOptions.get();

      if (options != null) {

        Consumer consumer = options.consumer;

        if (consumer != null) {


          // Works like the state extension above, except the key is built from a Consumer class
          // reference with one SessionState type argument. An extension can therefore swap the
          // consumer, and a null result keeps the original.
          if (registry != null) {

            int kind = TypeProjection.kind;

            ClassRef sessionType = TypeTokens.classRef(SessionState.class);

            ClassRefHolder projection = new ClassRefHolder(1, sessionType);

            kotlin.reflect.KClass consumerClass = TypeTokens.typeToken(Consumer.class);

            List arguments = Collections.singletonList(projection);

            Extension.Point point = registry.extend(consumer,
                kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(new ClassRef(consumerClass, arguments).toString(), " (Kotlin reflection is not available)", "", false), "$", ".", false),
                null);

            if (point != null) {

              point.close();
              Consumer extended = (Consumer)point.getValue();

              if (extended != null) {

                consumer = extended;
              }

            }

          }

          // The consumer may change any field of the state, including replacing required ones,
          // before the checks below run.
          consumer.accept(state);

        }

      }

      // The error reference is created after the consumer runs and starts from state.lock, so any
      // error value the consumer set is replaced.
      state.error = new AtomicReference<>(state.lock);

      // Each required field is checked against its expected type. listener is not passed to these
      // checks.
      BuilderChecks.checkBuilderRequirement(AbstractSession2.class, state.transport);

      BuilderChecks.checkBuilderRequirement(Observable3.class, state.primaryChannel);

      BuilderChecks.checkBuilderRequirement(Observable3.class, state.secondaryChannel);

      BuilderChecks.checkBuilderRequirement(Observable3.class, state.fallbackChannel);

      BuilderChecks.checkBuilderRequirement(Observable4.class, state.pending);

      BuilderChecks.checkBuilderRequirement(Boolean.class, state.enabled);

      BuilderChecks.checkBuilderRequirement(Map.class, state.headers);

      BuilderChecks.checkBuilderRequirement(AtomicReference.class, state.error);

      ComponentHolder holder = new ComponentHolder(state.transport, state.primaryChannel, state.secondaryChannel, state.fallbackChannel, state.pending, state.enabled, state.listener, state.headers, state.error);

      // The holder is added to disposeOnClose as a disposable, so it is disposed when that
      // composite is disposed.
      disposeOnClose.add(Assertions.asDisposable(holder));

      return new AtomicReference<>(holder);

    } catch (Throwable thrown) {

      // The helper's unchecked cast lets a checked exception leave get without being declared or
      // wrapped.
      throw sneakyThrow(thrown);

    }

  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as-is. The
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
