/*
 * Creates a ConfigProvider from its source component, whose type must match kind: 0 for
 * ActivityComponent, 1 for ApplicationComponent, any other for CustomerSheetComponent. Each branch
 * builds a new holder. It then assigns that holder a provider wrapping the component's resolver,
 * repositoryLazy or selectorLazy in a SwitchProvider with kind 3.
 */
package app.handlers;

import app.payment.ConfigProvider;
import app.parcel2.SwitchProvider;
import app.providers.SingletonCache;
import app.sheet.di.CustomerSheetComponent;
import io.sentry.android.core.internal.util.f_2;

public final class ServiceProvider {
  public final int kind;
  public final Object source;

  public ServiceProvider(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }

  public final ConfigProvider create() {
    switch (this.kind) {
      case 0:
        ActivityComponent activityComponent = (ActivityComponent) this.source;
        // f_2 gets its provider through field b after construction, just as MultiHandler gets
        // target and LazyProvider gets provider below.
        f_2 f2 = new f_2((char) 0, 19);
        f2.b = SingletonCache.of(new SwitchProvider(activityComponent.resolver, 3));
        return f2;
      case 1:
        ApplicationComponent applicationComponent = (ApplicationComponent) this.source;
        MultiHandler multiHandler = new MultiHandler(0, false);
        multiHandler.target = SingletonCache.of(new SwitchProvider(applicationComponent.repositoryLazy, 3));
        return multiHandler;
      default:
        CustomerSheetComponent customerSheetComponent = (CustomerSheetComponent) this.source;
        LazyProvider lazyProvider = new LazyProvider(1);
        lazyProvider.provider = SingletonCache.of(new SwitchProvider(customerSheetComponent.selectorLazy, 3));
        return lazyProvider;
    }
  }
}
