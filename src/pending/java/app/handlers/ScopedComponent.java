/*
 * Builds a scope around one ComponentArguments on top of one of three parent components, recording
 * which in kind: 0 for ActivityComponent, 1 for ApplicationComponent, 2 for
 * CustomerSheetComponent. Each constructor wraps the arguments in cache and derives itemsProvider
 * from it. It then builds selection, session, details and dispatcher providers that mix these
 * scope providers with the parent's. The wiring is the same in all three; only the parent fields
 * differ. For example, the activity's resolver, the application's repositoryLazy and the customer
 * sheet's selectorLazy fill the same slot.
 */
package app.handlers;

import app.billboard3.DependencyProvider;
import app.contract.DependencyFactory;
import app.events2.EventBusFactory;
import app.events2.EventBusHolder;
import app.parcel2.ComponentArguments;
import app.payment.ModelHolder;
import app.payment.Providers;
import app.payment2.SelectionFactory;
import app.payment5.PaymentAnalyticsKeys;
import app.providers.InstanceProvider;
import app.providers.Provider2;
import app.providers.SingletonCache;
import app.scoped.ScopedProvider;
import app.scoped.ScopedService;
import app.sheet.di.CustomerSheetComponent;
import app.compose2.StateHolders;

public final class ScopedComponent {
  public final int kind;
  public final InstanceProvider dispatcherProvider;
  public final Provider2 itemsProvider;
  public final Provider2 sessionProvider;
  public final InstanceProvider cache;
  public final Provider2 detailsProvider;
  public final ComponentArguments owner;

  /**
   * itemsProvider must exist before selectionProvider, and sessionProvider before detailsProvider
   * and dispatcherProvider, because each takes the earlier one as input.
   */
  public ScopedComponent(ActivityComponent activityComponent, ComponentArguments arguments) {
    this.kind = 0;
    this.owner = arguments;
    this.cache = InstanceProvider.of(arguments);
    // Besides backing itemsProvider, cache is passed directly to SelectionFactory,
    // EventBusFactory, DependencyProvider and StateHolders.
    this.itemsProvider = SingletonCache.of(new ScopedProvider(this.cache, 0));
    ScopedProvider scopedProvider = new ScopedProvider(activityComponent.contextSource, 14);
    Provider2 loader = activityComponent.loader;
    ScopedProvider eventsSource = activityComponent.eventsSource;
    DependencyFactory settings = activityComponent.settings;
    Provider2 selectionProvider = SingletonCache.of(new SelectionFactory(this.itemsProvider, loader, eventsSource, settings, this.cache, scopedProvider));
    // Providers.NULL_PROVIDER fills the same sixth EventBusFactory slot in all three constructors.
    this.sessionProvider = SingletonCache.of(new EventBusFactory(activityComponent.lifecycle, this.cache, activityComponent.loader, activityComponent.resolver, activityComponent.settings, Providers.NULL_PROVIDER, selectionProvider));
    this.detailsProvider = SingletonCache.of(new DependencyProvider(this.itemsProvider, activityComponent.eventsSource, this.sessionProvider, this.cache, activityComponent.settings, activityComponent.handler, 6));
    // InstanceProvider receives an already built ModelHolder, so that object is created during
    // construction rather than on demand.
    this.dispatcherProvider = InstanceProvider.of(new ModelHolder(new StateHolders(this.cache, this.sessionProvider, activityComponent.resolver, activityComponent.repository)));
  }

  /**
   * Casts sessionProvider's value to EventBusHolder. All three branches read the same provider, so
   * kind does not change the result.
   */
  public final EventBusHolder getSession() {
    switch (this.kind) {
      case 0:
        return (EventBusHolder) this.sessionProvider.get();
      case 1:
        return (EventBusHolder) this.sessionProvider.get();
      default:
        return (EventBusHolder) this.sessionProvider.get();
    }
  }

  /**
   * Casts itemsProvider's value to ScopedService, and every branch does the same.
   */
  public final ScopedService getSettings() {
    switch (this.kind) {
      case 0:
        return (ScopedService) this.itemsProvider.get();
      case 1:
        return (ScopedService) this.itemsProvider.get();
      default:
        return (ScopedService) this.itemsProvider.get();
    }
  }

  public ScopedComponent(ApplicationComponent applicationComponent, ComponentArguments arguments) {
    this.kind = 1;
    this.owner = arguments;
    this.cache = InstanceProvider.of(arguments);
    this.itemsProvider = SingletonCache.of(new ScopedProvider(this.cache, 0));
    // applicationInstance takes the place of the activity component's contextSource in the
    // ScopedProvider with kind 14.
    ScopedProvider scopedProvider = new ScopedProvider(applicationComponent.applicationInstance, 14);
    Provider2 loader = applicationComponent.loader;
    ScopedProvider eventsSource = applicationComponent.eventsSource;
    DependencyFactory settings = applicationComponent.settings;
    Provider2 selectionProvider = SingletonCache.of(new SelectionFactory(this.itemsProvider, loader, eventsSource, settings, this.cache, scopedProvider));
    // repositoryLazy stands where the kind 0 constructor uses resolver; both are built from
    // matching inputs in their components.
    this.sessionProvider = SingletonCache.of(new EventBusFactory(applicationComponent.lifecycle, this.cache, applicationComponent.loader, applicationComponent.repositoryLazy, applicationComponent.settings, Providers.NULL_PROVIDER, selectionProvider));
    this.detailsProvider = SingletonCache.of(new DependencyProvider(this.itemsProvider, applicationComponent.eventsSource, this.sessionProvider, this.cache, applicationComponent.settings, applicationComponent.handler, 6));
    this.dispatcherProvider = InstanceProvider.of(new ModelHolder(new StateHolders(this.cache, this.sessionProvider, applicationComponent.repositoryLazy, applicationComponent.repository)));
  }

  public ScopedComponent(CustomerSheetComponent customerSheetComponent, ComponentArguments arguments) {
    this.kind = 2;
    this.owner = arguments;
    this.cache = InstanceProvider.of(arguments);
    this.itemsProvider = SingletonCache.of(new ScopedProvider(this.cache, 0));
    // The customer sheet parent supplies viewModels where the others pass loader, and its cache
    // where they pass settings.
    ScopedProvider scopedProvider2 = new ScopedProvider(customerSheetComponent.contextSource, 14);
    Provider2 provider2 = customerSheetComponent.viewModels;
    ScopedProvider scopedProvider = customerSheetComponent.eventsSource;
    DependencyFactory dependencyFactory = customerSheetComponent.cache;
    Provider2 selectionProvider = SingletonCache.of(new SelectionFactory(this.itemsProvider, provider2, scopedProvider, dependencyFactory, this.cache, scopedProvider2));
    this.sessionProvider = SingletonCache.of(new EventBusFactory(customerSheetComponent.screenSource, this.cache, customerSheetComponent.viewModels, customerSheetComponent.selectorLazy, customerSheetComponent.cache, Providers.NULL_PROVIDER, selectionProvider));
    // PaymentAnalyticsKeys.analyticsA takes the slot that the other two constructors fill with the
    // parent's handler.
    this.detailsProvider = SingletonCache.of(new DependencyProvider(this.itemsProvider, customerSheetComponent.eventsSource, this.sessionProvider, this.cache, customerSheetComponent.cache, PaymentAnalyticsKeys.analyticsA, 6));
    this.dispatcherProvider = InstanceProvider.of(new ModelHolder(new StateHolders(this.cache, this.sessionProvider, customerSheetComponent.selectorLazy, customerSheetComponent.lazy)));
  }
}
