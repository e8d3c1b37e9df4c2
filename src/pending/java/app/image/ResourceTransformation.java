package app.image;

import android.content.Context;

import app.engine.Resource;

/**
 * An interface for restyling resources.
 *
 * @param <T> The type of resource handled by this transformation.
 */
public interface ResourceTransformation<T> extends Key {
  /**
   * Apply a transformation to the given resource and return a new transformed {@link Resource}.
   *
   * @param context Context.
   * @param resource The resource to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  Resource<T> transform(Context context, Resource<T> resource,
         int outWidth,  int outHeight);
}
