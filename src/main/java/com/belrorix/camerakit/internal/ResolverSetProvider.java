/*
 * Builds one of two objects from the set a CombinedSetSupplier returns, chosen by kind. Kind 0
 * gives a CompositeResourceResolver over ResourceFactory elements; any other kind gives a delegate
 * transformer built around a TransformApplier of Function3 elements. Each get call builds a new
 * object.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public final class ResolverSetProvider implements ValueProvider2 {
  public final int kind;
  public final CombinedSetSupplier supplier;

  public ResolverSetProvider(CombinedSetSupplier supplier, int kind) {
    this.kind = kind;
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        Collection resourceResolvers = (Set) supplier.get();
        Preconditions.checkNotNull(
          resourceResolvers,
          "resourceResolvers");

        // toArray with a zero-length typed array allocates an array of the right size; an element
        // that is not a ResourceFactory throws ArrayStoreException, and the set's iteration order
        // fixes resolver order.
        ResourceFactory[] resolvers = (ResourceFactory[]) resourceResolvers
          .toArray(new ResourceFactory[0]);

        return new CompositeResourceResolver(
          Arrays.copyOf(resolvers, resolvers.length));
      }
      default: {
        Collection filterRequestSingleTransformers =
          (Set) supplier.get();

        Preconditions.checkNotNull(
          filterRequestSingleTransformers,
          "filterRequestSingleTransformers");

        Function3[] transformers = (Function3[]) filterRequestSingleTransformers
          .toArray(new Function3[0]);

        Function3[] singleTransformers =
          Arrays.copyOf(transformers, transformers.length);

        Preconditions.checkNotNull(
          singleTransformers,
          "singleTransformers");

        TransformApplier applier = new TransformApplier(
          singleTransformers,
          1
        );
        // A Triple with selector 14 receives the applier as primary; its secondary and tertiary
        // values are cast and passed to the transformer.
        Triple triple = new Triple(14);
        triple.primary = applier;
        return new DelegateLensCoreObservableTransformer(
          (FunctionAdapter) triple.secondary,
          (PresetProcessorValidator) triple.tertiary);
      }
    }
  }
}
