/*
 * Supplies an operational metric reporter: each get call pulls one value from each of its three
 * providers and hands them to SessionComponentFactory.createOperationalMetricReporter.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class OperationalMetricReporterProvider implements ValueProvider2 {
   public final CheckoutFragment requestProvider;
   public final ValueProvider2 configProvider;
   public final ValueProvider2 registryProvider;

   public OperationalMetricReporterProvider(CheckoutFragment requestProvider, ValueProvider2 configProvider, ValueProvider2 registryProvider) {
      this.requestProvider = requestProvider;
      this.configProvider = configProvider;
      this.registryProvider = registryProvider;
   }

   public final Object get() {
      Object request = this.requestProvider.get();
      Object config = this.configProvider.get();
      Object registry = this.registryProvider.get();
      // The casts throw ClassCastException if a provider returns a value of another type.
      return SessionComponentFactory.createOperationalMetricReporter((ResourceHolder)request, (CompositeDisposable)config, (Extension.Registry)registry);
   }
}
