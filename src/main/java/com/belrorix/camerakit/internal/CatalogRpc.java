// The camera SDK's descriptor of its lens catalog call.
// The method path is this program's own ("CatalogRpc/ListLenses"): no maker's server is reachable; the main lens repository's catalog
// (Adapters.FunctionAdapter kind 21) sends on it to the in-process service stand-in, so it carries no marshallers.
package com.belrorix.camerakit.internal;

public final class CatalogRpc {
    private static final CacheSink LIST_LENSES = unary("ListLenses");

    private CatalogRpc() {
    }

    private static CacheSink unary(String method) {
        MethodDescriptorBuilder builder = CacheSink.newBuilder();
        builder.type = MethodType.UNARY;
        builder.fullMethodName = CacheSink.generateFullMethodName("CatalogRpc", method);
        return builder.build();
    }

    public static CacheSink listLensesMethod() {
        return LIST_LENSES;
    }
}
