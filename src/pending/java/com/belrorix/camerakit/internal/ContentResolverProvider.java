/*
 * Supplies a resource resolver for the "content" URI scheme, built from the held
 * ContentUriResolver and placed at the head of the resolver chain.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.io.LensCoreResources;

import java.io.Closeable;

public final class ContentResolverProvider extends AbstractSupplier implements ValueProvider3 {

    public final ContentUriResolver contentResolver;

    public ContentResolverProvider(ContentUriResolver context) {
        super(0);
        this.contentResolver = context;
    }

    @Override
    public final Object getValue2() {
        // Each call builds a new chained resolver and returns its Closeable to the caller
        // unclosed.
        LensCoreResources.Chaining chaining = LensCoreResources.Chaining.HEAD;
        Closeable chainResolverForScheme = LensCoreResources.chainResolverForScheme("content", this.contentResolver, chaining);
        Preconditions.checkNotNullExpressionValue(chainResolverForScheme, "chainResolverForScheme(\n…s.Chaining.HEAD\n        )");
        return chainResolverForScheme;
    }
}
