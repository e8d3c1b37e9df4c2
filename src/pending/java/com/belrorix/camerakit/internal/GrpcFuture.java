/*
 * Ties a future to one ClientCall: its cancellation hook cancels that call, and its pending
 * description names the call.
 */
package com.belrorix.camerakit.internal;

import app.multi.helper.MultiRoleHelper;

public final class GrpcFuture extends UnsafeAccess {
  public final ClientCall clientCall;

  public GrpcFuture(ClientCall clientCall) {
    this.clientCall = clientCall;
  }

  @Override
  public final void cancelled() {
    clientCall.cancel("GrpcFuture was cancelled", null);
  }

  @Override
  public final String pendingToString() {
    final MultiRoleHelper msh = new MultiRoleHelper(GrpcFuture.class.getSimpleName());
    msh.appendEntry(clientCall, "clientCall");
    return msh.toString();
  }
}
