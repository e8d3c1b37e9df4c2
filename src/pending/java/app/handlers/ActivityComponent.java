/*
 * Builds a fixed graph of providers for one activity-level scope. The constructor turns its raw
 * inputs into instance providers, then layers factory and wrapper providers on top of them, each
 * taking only fields already assigned. Many fields feed several later providers. For example,
 * handler goes into sessionStore, cacheHolder, viewModels, scheduler, resolver, tracker and
 * loader. Nothing is requested from the providers here. FactoryProvider fields keep this component
 * and read its self field only when get runs. ServiceProvider and ScopedComponent reach the fields
 * listed here.
 */
package app.handlers;

import android.app.Application;

import androidx.lifecycle.d1_2;

import app.billboard3.DependencyProvider;
import app.contract.DependencyFactory;
import app.flags.FlagSource;
import app.flags.FlagValueProvider;
import app.launcher.LauncherFactory;
import app.mediator.SelectProvider;
import app.parcel2.SwitchProvider;
import app.payments.analytics.CombinedProvider;
import app.payments.analytics.ComponentFactory;
import app.payments.analytics.IndexedFunction;
import app.providers.InstanceProvider;
import app.providers.Provider2;
import app.providers.SingletonCache;
import app.requests.RequestProvider;
import app.scoped.ScopedProvider;
import app.service2.ServiceHelper;
import app.sessions.SavedStateProvider;
import app.sessions.SessionFactory;
import io.sentry.hints.i_2;
import java.util.LinkedHashSet;

public final class ActivityComponent {
  /**
   * Initialized before the constructor body runs, so the FactoryProvider objects created below
   * already hold a component whose self is non-null.
   */
  public final ActivityComponent self = this;
  public final Provider2 lifecycle;
  public final FactoryProvider activityBinding;
  public final InstanceProvider keyName;
  public final IndexedFunction hostFactory;
  public final DependencyFactory navigator;
  public final InstanceProvider application;
  public final ScopedProvider appBinding;
  public final IndexedFunction network;
  public final Provider2 handler;
  public final InstanceProvider extras;
  public final CombinedProvider viewState;
  public final Provider2 repository;
  public final DependencyFactory sessionStore;
  public final ComponentFactory cacheHolder;
  public final DependencyFactory settings;
  public final RequestProvider entryPoint;
  public final Provider2 dispatch;
  public final Provider2 clock;
  public final CombinedProvider viewModels;
  public final Provider2 logger;
  public final Provider2 cache;
  public final Provider2 scheduler;
  public final Provider2 binder;
  public final Provider2 resolver;
  public final InstanceProvider contextSource;
  public final ScopedProvider config;
  public final Provider2 tracker;
  public final Provider2 loader;
  public final ScopedProvider eventsSource;

  /**
   * application feeds most providers, while application2 feeds only contextSource. str becomes
   * keyName and handle becomes lifecycle. Fields are assigned in dependency order because the
   * compiler rejects reading a final field before its assignment, so a new provider must sit below
   * every field it takes.
   */
  public ActivityComponent(i_2 i2, ServiceHelper serviceHelper, FlagSource flagSource, FlagValueProvider flagValueProvider, Application application, Application application2, d1_2 handle, LinkedHashSet linkedHashSet, String str) {
    this.lifecycle = SingletonCache.of(new SavedStateProvider(InstanceProvider.of(handle), 6));
    // Receives this component while later fields are still unassigned. FactoryProvider only stores
    // it, and its kind 0 get later builds a ServiceProvider from the component's self.
    this.activityBinding = new FactoryProvider(this, 0);
    this.keyName = InstanceProvider.of(str);
    this.hostFactory = new IndexedFunction(i2, 0);
    this.navigator = new DependencyFactory(this.keyName, this.hostFactory, 7);
    this.application = InstanceProvider.of(application);
    this.appBinding = new ScopedProvider(this.application, 22);
    this.network = new IndexedFunction(this.appBinding, 9);
    this.handler = SingletonCache.of(new IndexedFunction(flagSource, 12));
    this.extras = InstanceProvider.of(linkedHashSet);
    this.viewState = new CombinedProvider(this.application, this.network, this.extras, 0);
    // A local wrapper of the shared slotD key, used only as repository's input.
    Provider2 of = SingletonCache.of(TypedKeys.slotD);
    this.repository = SingletonCache.of(new RequestProvider(flagValueProvider, of, 2));
    this.sessionStore = new DependencyFactory(this.repository, this.handler, 6);
    // cacheHolder takes eight earlier providers, so it must follow viewState, sessionStore and
    // repository.
    this.cacheHolder = new ComponentFactory(this.application, this.network, this.hostFactory, this.handler, this.extras, this.viewState, this.sessionStore, this.repository, 0);
    this.settings = new DependencyFactory(this.sessionStore, this.viewState, 0);
    DependencyFactory cacheSettings = new DependencyFactory(this.cacheHolder, this.settings, 8);
    // entryPoint combines navigator (keyName with hostFactory) and cacheSettings (cacheHolder with
    // settings), and serves only as an input to dispatch.
    this.entryPoint = new RequestProvider(this.navigator, cacheSettings);
    Provider2 applicationSwitch = SingletonCache.of(new SwitchProvider(this.application, 1));
    this.dispatch = SingletonCache.of(new SelectProvider(1, this.entryPoint, this.activityBinding, this.keyName, applicationSwitch));
    this.clock = SingletonCache.of(new IndexedFunction(serviceHelper, 8));
    this.viewModels = new CombinedProvider(this.application, this.handler, this.repository, 1);
    this.logger = SingletonCache.of(TypedKeys.slotC);
    // keyScope and applicationSource are locals built only for cache and are not kept as fields.
    ScopedProvider keyScope = new ScopedProvider(this.keyName, 24);
    SwitchProvider applicationSource = new SwitchProvider(this.application, 4);
    this.cache = SingletonCache.of(new SessionFactory(this.application, this.clock, this.sessionStore, this.viewModels, this.viewState, this.logger, keyScope, this.handler, applicationSource, 2));
    this.scheduler = SingletonCache.of(new DependencyProvider(this.cacheHolder, this.appBinding, this.repository, this.settings, this.handler, this.extras, 5));
    // A second FactoryProvider, kind 1, whose get yields a ComponentBinding with kind 0. binder
    // reaches it through two wrapper layers.
    FactoryProvider bindingProvider = new FactoryProvider(this, 1);
    Provider2 bindingSwitch = SingletonCache.of(new SwitchProvider(bindingProvider, 0));
    this.binder = SingletonCache.of(new ScopedProvider(bindingSwitch, 12));
    this.resolver = SingletonCache.of(new DependencyProvider(this.sessionStore, this.viewState, this.settings, this.handler, this.repository, this.logger, 4));
    // The second Application argument enters here. loader and eventsSource build on it, and
    // ScopedComponent reads it through contextSource.
    this.contextSource = InstanceProvider.of(application2);
    this.config = new ScopedProvider(this.appBinding, 23);
    this.tracker = SingletonCache.of(new DependencyFactory(this.repository, this.handler, 1));
    Provider2 flagValues = SingletonCache.of(new IndexedFunction(flagValueProvider, 11));
    // loader pulls from nine providers, including the local flagValues. ScopedComponent's kind 0
    // constructor hands it to SelectionFactory and EventBusFactory.
    this.loader = SingletonCache.of(new LauncherFactory(this.contextSource, this.hostFactory, this.network, this.config, this.cacheHolder, this.tracker, this.handler, flagValues, this.settings));
    this.eventsSource = new ScopedProvider(this.contextSource, 5);
  }
}
