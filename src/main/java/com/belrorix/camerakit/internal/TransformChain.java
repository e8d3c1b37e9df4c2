/*
 * Chains transformers: apply passes the observer through each transformer's withTransformer in
 * array order, each result feeding the next. An empty array returns the observer unchanged.
 */
package com.belrorix.camerakit.internal;

public final class TransformChain implements LensContentTransformer {

    public final LensContentTransformer[] transforms;

    public TransformChain(final LensContentTransformer[] lensContentTransformerArr) {
        this.transforms = lensContentTransformerArr;
    }

    @Override // com.belrorix.camerakit.internal.LensContentTransformer
    public final MessageCallback apply(kj_2 observer) {
        for (LensContentTransformer lensContentTransformer : this.transforms) {
            observer = observer.withTransformer(lensContentTransformer);
        }
        return observer;
    }
}
