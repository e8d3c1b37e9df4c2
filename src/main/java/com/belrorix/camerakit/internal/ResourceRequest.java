/*
 * Value object describing a resource request: a required payload, an optional priority and a flag
 * to open the content.
 */
package com.belrorix.camerakit.internal;

public final class ResourceRequest {

  public final ResourcePayload payload;

  public final DownloadProgress priority;

  public final boolean openContent;

  public ResourceRequest(

      ResourcePayload payload,

      DownloadProgress priority,

      boolean openContent
  ) {


    super();

    // payload must be non-null; priority may be null and is handled as null in equals, hashCode
    // and toString.
    Preconditions.checkNotNullParameter(payload, "payload");

    this.payload = payload;

    this.priority = priority;

    this.openContent = openContent;

  }

  @Override
  public final boolean equals(Object other) {


    if (this != other) {

      if (other instanceof ResourceRequest) {


        ResourceRequest request = (ResourceRequest)other;

        // Equal only when payload, priority (null-aware) and openContent all match.
        if (Preconditions.areEqual(this.payload, request.payload) && Preconditions.areEqual(this.priority, request.priority) && this.openContent == request.openContent) {

          return true;

        }

      }


      return false;

    }


    return true;

  }

  @Override
  public final int hashCode() {


    // Standard 31-multiplier hash. For example, a payload hash of 1, a null priority and
    // openContent true give (1*31 + 0)*31 + 1 = 962.
    int payloadHash = this.payload.hashCode();

    int result = payloadHash * 31;


    int priorityHash = this.priority == null ? 0 : this.priority.hashCode();

    result = (result + priorityHash) * 31;

    int open = this.openContent ? 1 : 0;

    return result + open;

  }

  @Override
  public final String toString() {

    return "ResourceRequest(payload=" + this.payload + ", priority=" + this.priority + ", openContent=" + this.openContent + ')';

  }
}
