/*
 * Describes a lens request by id, API spec id, endpoint id, ordered parameters and raw body, with
 * equality over all five and a text form that caps how much of the body it lists.
 */
package lens.model;

import app.camera2.ArrayTools;
import app.jalrinia.DrawHelpers;

import com.belrorix.camerakit.internal.qq1;

import j$.util.Objects;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class LensRequest implements com.belrorix.camerakit.lenses.g0_2 {

  public final String id;

  public final String apiSpecId;

  public final String endpointId;

  /**
   * LinkedHashMap keeps parameter insertion order for printing, but map equality still ignores
   * that order.
   */
  public final LinkedHashMap parameters;

  public final byte[] body;

  public LensRequest(String id, String apiSpecId, String endpointId, LinkedHashMap parameters, byte[] body) {
    this.id = id;
    this.apiSpecId = apiSpecId;
    this.endpointId = endpointId;
    this.parameters = parameters;
    this.body = body;
  }

  @Override public final boolean equals(Object o) {
    if (this == o)
      return true;
    Class cls = o != null ? o.getClass() : null;
    if (!LensRequest.class.equals(cls))
      return false;
    LensRequest other = (LensRequest) o;
    if (!Objects.equals(this.id, other.id))
      return false;
    if (!Objects.equals(this.apiSpecId, other.apiSpecId))
      return false;
    if (!Objects.equals(this.endpointId, other.endpointId))
      return false;
    // parameters must be non-null on this side; the body is then compared by content.
    if (!this.parameters.equals(other.parameters))
      return false;
    if (!Arrays.equals(body, other.body))
      return false;
    return true;
  }

  @Override public final int hashCode() {
    // id, apiSpecId, endpointId and parameters must be non-null for hashing; a null body adds 0.
    int hash = DrawHelpers.combineStringHash(DrawHelpers.combineStringHash(this.id.hashCode() * 31,
        31, this.apiSpecId),
        31,
        this.endpointId);
    hash = (this.parameters.hashCode() + hash) * 31;
    return Arrays.hashCode(body) + hash;
  }

  @Override public final String toString() {
    // body must be non-null here: bodies of up to 2048 bytes are listed in full, so a 3-byte body
    // prints as [1, 2, 3], while a 4096-byte body is shown only by its length.
    return qq1.j(new StringBuilder("Request(id='")
        .append(this.id)
        .append("', apiSpecId='")
        .append(this.apiSpecId)
        .append("', endpointId='")
        .append(this.endpointId)
        .append("', parameters=")
        .append(this.parameters)
        .append(", body="), this.body.length <= 2048 ? Arrays.toString(body)
        : ArrayTools.appendIntWithSuffix(new StringBuilder("{byte["), this.body.length, "]}"), ')');
  }

}
