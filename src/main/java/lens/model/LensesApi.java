package lens.model;

import callbacks.LensApplyCallback;

import com.belrorix.camerakit.lenses.LensesComponent.Lens;

import lensapi.LensesEventApi;
import lensapi.LensesListApi;
import lensapi.LensesQueryApi;

/**
 * A collection of APIs available to access and interact with Lenses.
 */
public interface LensesApi extends LensesQueryApi, LensesListApi, LensesEventApi {

  /**
   * The only method added beyond the query, list and event APIs it inherits.
   */
  void applyLens(Lens lens, LensApplyCallback callback);

}
