/*
 * Each instance is fixed to one api index at construction. Every get call casts provider and reads
 * the matching CameraComponents member afresh, so callers receive whatever that provider hands
 * out. For example, new ComponentSupplier(components, 3).get() returns
 * components.cameraProvider.get() after the null check.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Hands out one CameraComponents dependency chosen by the api index. provider must be a
 * CameraComponents, or every call fails on the cast. Each result passes through
 * Checks.checkNotNullResult before it is returned.
 */
public final class ComponentSupplier implements Provider3, ValueProvider2 {
  /**
   * Indexes 0 to 20 select a member; any other value, including a negative one, takes the default
   * branch.
   */
  public final int api;
  /**
   * Declared as AbstractSession2 but cast to CameraComponents on every get, so a different subtype
   * fails only when get is called, not at construction.
   */
  public final AbstractSession2 provider;

  public ComponentSupplier(AbstractSession2 provider, int api) {
    this.api = api;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Several indexes share a source: 4, 10 and the default all return executorProvider, and 8 and
    // 12 both return context.
    switch (api) {
      case 0:
        {
          Object instance = ((CameraComponents) provider).scaleProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 1:
        {
          Object instance = ((CameraComponents) provider).lensProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 2:
        {
          Object instance = ((CameraComponents) provider).ratioProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 3:
        {
          Object instance = ((CameraComponents) provider).cameraProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 4:
        {
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 5:
        {
          Object instance = ((CameraComponents) provider).extensionProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 6:
        {
          Object instance = ((CameraComponents) provider).sessionProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 7:
        {
          Object instance = ((CameraComponents) provider).pipelineProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 8:
        {
          // context is a plain field rather than a provider, so it is read directly and checked
          // with checkNotNull instead of checkNotNullResult.
          Context context = ((CameraComponents) provider).context;
          Checks.checkNotNull(context);
          return context;
        }
      case 9:
        {
          Object instance = ((CameraComponents) provider).deferredHolder.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 10:
        {
          // Same source as index 4.
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 11:
        {
          Object instance = ((CameraComponents) provider).textureProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 12:
        {
          // Same as index 8: the context field is returned directly.
          Context context = ((CameraComponents) provider).context;
          Checks.checkNotNull(context);
          return context;
        }
      case 13:
        {
          Object instance = ((CameraComponents) provider).responseProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 14:
        {
          Object instance = ((CameraComponents) provider).renderProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 15:
        {
          Object instance = ((CameraComponents) provider).sizeProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 16:
        {
          Object instance = ((CameraComponents) provider).clockProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 17:
        {
          Object instance = ((CameraComponents) provider).previewProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 18:
        {
          Object instance = ((CameraComponents) provider).mediaProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 19:
        {
          Object instance = ((CameraComponents) provider).dispatcherProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      case 20:
        {
          Object instance = ((CameraComponents) provider).outputProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
      default:
        {
          // Reached for every index outside 0 to 20.
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Checks.checkNotNullResult(instance);
          return instance;
        }
    }
  }
}
