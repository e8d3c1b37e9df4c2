/*
 * Builds the application-level provider graph, largely parallel to ActivityComponent, with extra
 * inputs: a ConfigSource, LaunchOptions and a second FlagSource. TypedKeys.slotH stands where
 * ActivityComponent takes a caller-supplied set. The constructor assigns each field from providers
 * already assigned above it. Afterwards, createContractDependencies and createRequestClient pull
 * live objects out of repository, handler, appBinding and slotHProvider to build a
 * ContractDependencies. ApplicationFactoryProvider objects keep this component and pass its self
 * to ComponentBinding and ServiceProvider. ScopedComponent's kind 1 constructor reads
 * applicationInstance, loader, eventsSource, settings, lifecycle, repositoryLazy, repository and
 * handler.
 */
package app.handlers;

import android.app.Application;

import androidx.lifecycle.d1_2;

import app.billboard3.DependencyProvider;
import app.config.ConfigSource;
import app.context.ExecutionContext;
import app.contract.ContractDependencies;
import app.contract.DependencyFactory;
import app.flags.FlagSource;
import app.flags.FlagValueProvider;
import app.launch.LaunchOptions;
import app.launcher.LauncherFactory;
import app.mediator.SelectProvider;
import app.network.RequestClient;
import app.parcel2.SwitchProvider;
import app.parcel2.ViewModelDependencies;
import app.payments.analytics.AnalyticsContext;
import app.payments.analytics.CombinedProvider;
import app.payments.analytics.ComponentFactory;
import app.payments.analytics.IndexedFunction;
import app.providers.InstanceProvider;
import app.providers.Provider2;
import app.providers.SingletonCache;
import app.requests.RequestProvider;
import app.scoped.ScopedProvider;
import app.sessions.SavedStateProvider;
import app.sessions.SessionBinder;
import app.sessions.SessionFactory;
import app.sessions.SessionModule;
import app.transport.RequestExecutor;
import io.sentry.hints.i_2;
import java.util.Set;

public final class ApplicationComponent {
  /**
   * Set before the constructor body, so the ApplicationFactoryProvider objects built during
   * construction store a component whose self is already non-null.
   */
  public final ApplicationComponent self = this;
  public final Application application;
  public final InstanceProvider applicationInstance;
  public final Provider2 slotGProvider;
  public final Provider2 slotDProvider;
  public final Provider2 repository;
  public final Provider2 handler;
  public final DependencyFactory sessionStore;
  public final CombinedProvider viewModels;
  public final ScopedProvider appBinding;
  public final IndexedFunction network;
  public final Provider2 slotHProvider;
  public final CombinedProvider viewState;
  public final Provider2 slotCProvider;
  public final InstanceProvider keyName;
  public final SwitchProvider applicationSwitch;
  public final SessionFactory sessionFactory;
  public final Provider2 cache;
  public final DependencyFactory preferences;
  public final DependencyFactory settings;
  public final CombinedProvider flagsProvider;
  public final IndexedFunction hostFactory;
  public final ComponentFactory cacheHolder;
  public final IndexedFunction configFactory;
  public final SessionBinder sessionBinder;
  public final Provider2 scheduler;
  public final Provider2 sessionCache;
  public final Provider2 bindingSwitch;
  public final SwitchProvider bindingSource;
  public final SwitchProvider schedulerSource;
  public final Provider2 applicationSwitchProvider;
  public final CombinedProvider combinedSources;
  public final ScopedProvider config;
  public final Provider2 flagValues;
  public final IndexedFunction launcher;
  public final SwitchProvider settingsSwitch;
  public final Provider2 slotFProvider;
  public final ScopedProvider eventsSource;
  public final Provider2 viewModelDependencies;
  public final Provider2 binder;
  public final Provider2 slotEProvider;
  public final Provider2 dispatch;
  public final Provider2 lifecycle;
  public final Provider2 repositoryLazy;
  public final Provider2 loader;

  /**
   * flagSource2 builds handler, while flagSource goes only to flagsProvider. handle reaches only
   * lifecycle, and str becomes keyName. Statement order follows dependencies, since a final field
   * cannot be read before its assignment.
   */
  public ApplicationComponent(i_2 i2, FlagSource flagSource, FlagSource flagSource2, FlagValueProvider flagValueProvider, ConfigSource configSource, LaunchOptions launchOptions, Application application, d1_2 handle, String str) {
    // The raw Application is read only by createContractDependencies. Every provider in the graph
    // takes applicationInstance instead.
    this.application = application;
    this.applicationInstance = InstanceProvider.of(application);
    this.slotGProvider = SingletonCache.of(TypedKeys.slotG);
    this.slotDProvider = SingletonCache.of(TypedKeys.slotD);
    // repository is consumed by sessionStore, viewModels, cacheHolder, scheduler, SessionModule,
    // ViewModelDependencies and repositoryLazy, among others, and createRequestClient reads it
    // directly.
    this.repository = SingletonCache.of(new RequestProvider(flagValueProvider, this.slotDProvider, 2));
    this.handler = SingletonCache.of(new IndexedFunction(flagSource2, 12));
    this.sessionStore = new DependencyFactory(this.repository, this.handler, 6);
    this.viewModels = new CombinedProvider(this.applicationInstance, this.handler, this.repository, 1);
    this.appBinding = new ScopedProvider(this.applicationInstance, 22);
    this.network = new IndexedFunction(this.appBinding, 9);
    this.slotHProvider = SingletonCache.of(TypedKeys.slotH);
    this.viewState = new CombinedProvider(this.applicationInstance, this.network, this.slotHProvider, 0);
    this.slotCProvider = SingletonCache.of(TypedKeys.slotC);
    this.keyName = InstanceProvider.of(str);
    ScopedProvider keyScope = new ScopedProvider(this.keyName, 24);
    this.applicationSwitch = new SwitchProvider(this.applicationInstance, 4);
    // sessionFactory is one object wrapped twice, as cache and as sessionCache. cache goes into
    // SessionModule and sessionCache into ViewModelDependencies.
    this.sessionFactory = new SessionFactory(this.applicationInstance, this.slotGProvider, this.sessionStore, this.viewModels, this.viewState, this.slotCProvider, keyScope, this.handler, this.applicationSwitch, 2);
    this.cache = SingletonCache.of(this.sessionFactory);
    this.preferences = new DependencyFactory(this.applicationInstance, this.handler, 3);
    this.settings = new DependencyFactory(this.sessionStore, this.viewState, 0);
    this.flagsProvider = new CombinedProvider(flagSource, this.applicationInstance, this.repository, this.settings);
    this.hostFactory = new IndexedFunction(i2, 0);
    this.cacheHolder = new ComponentFactory(this.applicationInstance, this.network, this.hostFactory, this.handler, this.slotHProvider, this.viewState, this.sessionStore, this.repository, 0);
    this.configFactory = new IndexedFunction(configSource, 4);
    ScopedProvider applicationScope = new ScopedProvider(this.applicationInstance, 14);
    this.sessionBinder = new SessionBinder(this.cacheHolder, this.appBinding, this.handler, this.configFactory, applicationScope);
    this.scheduler = SingletonCache.of(new DependencyProvider(this.cacheHolder, this.appBinding, this.repository, this.settings, this.handler, this.slotHProvider, 5));
    this.sessionCache = SingletonCache.of(this.sessionFactory);
    // Kind 0 makes get return a ComponentBinding with kind 1. bindingSwitch, bindingSource and
    // binder all build on this one provider.
    ApplicationFactoryProvider bindingProvider = new ApplicationFactoryProvider(this, 0);
    this.bindingSwitch = SingletonCache.of(new SwitchProvider(bindingProvider, 0));
    this.bindingSource = new SwitchProvider(this.bindingSwitch, 5);
    this.schedulerSource = new SwitchProvider(this.scheduler, 6);
    this.applicationSwitchProvider = SingletonCache.of(new SwitchProvider(this.applicationInstance, 1));
    // combinedSources joins bindingSource, schedulerSource and applicationSwitchProvider, each
    // built on a SwitchProvider over an earlier field.
    this.combinedSources = new CombinedProvider(this.bindingSource, this.schedulerSource, this.applicationSwitchProvider, 6);
    this.config = new ScopedProvider(this.appBinding, 23);
    this.flagValues = SingletonCache.of(new IndexedFunction(flagValueProvider, 11));
    // This LauncherFactory also takes launchOptions and repository, and is used only inside
    // SessionModule. loader below gets a separate LauncherFactory with a shorter argument list.
    LauncherFactory launcherFactory = new LauncherFactory(launchOptions, this.applicationInstance, this.network, this.config, this.hostFactory, this.cacheHolder, this.handler, this.repository, this.flagValues, this.settings);
    SessionModule sessionModule = new SessionModule(this.cache, launcherFactory, this.configFactory, this.handler, this.schedulerSource, this.bindingSwitch, this.slotGProvider, this.repository);
    // launchOptions reaches the graph twice: through launcherFactory inside sessionModule, and
    // directly as launcher's first argument.
    this.launcher = new IndexedFunction(launchOptions, sessionModule, 7);
    this.settingsSwitch = new SwitchProvider(this.settings, 2);
    this.slotFProvider = SingletonCache.of(TypedKeys.slotF);
    this.eventsSource = new ScopedProvider(this.applicationInstance, 5);
    ScopedProvider bindingScope = new ScopedProvider(this.appBinding, 25);
    // ViewModelDependencies takes fifteen providers plus a trailing 1, so every one of them must
    // be assigned above this line.
    this.viewModelDependencies = SingletonCache.of(new ViewModelDependencies(this.preferences, this.flagsProvider, this.sessionBinder, this.scheduler, this.repository, this.sessionCache, this.settings, this.handler, this.combinedSources, this.launcher, this.settingsSwitch, this.applicationSwitch, this.slotFProvider, this.eventsSource, bindingScope, 1));
    this.binder = SingletonCache.of(new ScopedProvider(this.bindingSwitch, 12));
    this.slotEProvider = SingletonCache.of(TypedKeys.slotE);
    // Kind 1 makes get return a ServiceProvider with kind 1. Its create reads repositoryLazy,
    // which is assigned further down, but the component is only stored here and its fields are
    // read when create runs.
    ApplicationFactoryProvider serviceProvider = new ApplicationFactoryProvider(this, 1);
    // keyHost, cacheSettings and requestProvider repeat ActivityComponent's navigator and
    // entryPoint wiring but stay locals, reaching the graph only through dispatch.
    DependencyFactory keyHost = new DependencyFactory(this.keyName, this.hostFactory, 7);
    DependencyFactory cacheSettings = new DependencyFactory(this.cacheHolder, this.settings, 8);
    RequestProvider requestProvider = new RequestProvider(keyHost, cacheSettings);
    this.dispatch = SingletonCache.of(new SelectProvider(1, requestProvider, serviceProvider, this.keyName, this.applicationSwitchProvider));
    InstanceProvider handleInstance = InstanceProvider.of(handle);
    this.lifecycle = SingletonCache.of(new SavedStateProvider(handleInstance, 6));
    // repositoryLazy matches ActivityComponent's resolver: the same six inputs in the same order,
    // with slotCProvider in logger's place.
    this.repositoryLazy = SingletonCache.of(new DependencyProvider(this.sessionStore, this.viewState, this.settings, this.handler, this.repository, this.slotCProvider, 4));
    Provider2 tracker = SingletonCache.of(new DependencyFactory(this.repository, this.handler, 1));
    // tracker is a local here, unlike the field of that name in ActivityComponent.
    this.loader = SingletonCache.of(new LauncherFactory(this.applicationInstance, this.hostFactory, this.network, this.config, this.cacheHolder, tracker, this.handler, this.flagValues, this.settings));
  }

  /**
   * createRequestClient runs first, since Java evaluates arguments left to right. Then appBinding
   * is resolved and slotHProvider is read. The slotH value must be a Set, or the cast throws
   * ClassCastException.
   */
  public static ContractDependencies createContractDependencies(ApplicationComponent component) {
    return new ContractDependencies(component.createRequestClient(), new AnalyticsContext(component.application, IndexedFunction.resolve(component.appBinding), (Set) component.slotHProvider.get()));
  }

  /**
   * Each call builds a new RequestClient around whatever repository and handler return. The casts
   * throw ClassCastException if those providers yield other types.
   */
  public final RequestClient createRequestClient() {
    return new RequestClient((RequestExecutor) this.repository.get(), (ExecutionContext) this.handler.get());
  }
}
