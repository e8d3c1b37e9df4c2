package com.belrorix.camerakit.internal;

import android.content.Context;

/**
 * Hands out one CameraComponents dependency chosen by the api index. provider must be a
 * CameraComponents, or every call fails on the cast. Each result passes through
 * Requirements.requireNonNull before it is returned.
 */
public final class ComponentSupplier implements Provider3 {
  public final int api;
  public final ComponentBase provider;

  public ComponentSupplier(ComponentBase provider, int api) {
    this.api = api;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Several indexes share a source. Cases 4, 10 and default all read executorProvider, and cases
    // 8 and 12 both return context. Any index outside 0 to 20 falls to default instead of failing,
    // so a mistyped index still returns an executor.
    switch (api) {
      case 0:
        {
          // Nothing is cached here. Each get() asks the underlying provider again, so whether the
          // instance is shared depends on that provider.
          Object instance = ((CameraComponents) provider).scaleProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 1:
        {
          Object instance = ((CameraComponents) provider).lensProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 2:
        {
          Object instance = ((CameraComponents) provider).ratioProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 3:
        {
          Object instance = ((CameraComponents) provider).cameraProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 4:
        {
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 5:
        {
          Object instance = ((CameraComponents) provider).extensionProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 6:
        {
          Object instance = ((CameraComponents) provider).sessionProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 7:
        {
          Object instance = ((CameraComponents) provider).pipelineProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 8:
        {
          // context is a plain field rather than a provider, so the same object comes back on
          // every call.
          Context context = ((CameraComponents) provider).context;
          Requirements.requireNonNull(context);
          return context;
        }
      case 9:
        {
          Object instance = ((CameraComponents) provider).deferredHolder.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 10:
        {
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 11:
        {
          Object instance = ((CameraComponents) provider).textureProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 12:
        {
          Context context = ((CameraComponents) provider).context;
          Requirements.requireNonNull(context);
          return context;
        }
      case 13:
        {
          Object instance = ((CameraComponents) provider).responseProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 14:
        {
          Object instance = ((CameraComponents) provider).renderProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 15:
        {
          Object instance = ((CameraComponents) provider).sizeProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 16:
        {
          Object instance = ((CameraComponents) provider).clockProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 17:
        {
          Object instance = ((CameraComponents) provider).previewProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 18:
        {
          Object instance = ((CameraComponents) provider).mediaProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 19:
        {
          Object instance = ((CameraComponents) provider).dispatcherProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      case 20:
        {
          Object instance = ((CameraComponents) provider).outputProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
      default:
        {
          Object instance = ((CameraComponents) provider).executorProvider.get();
          Requirements.requireNonNull(instance);
          return instance;
        }
    }
  }
}
