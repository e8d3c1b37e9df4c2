/*
 * Stand-in for a minified merged class under the name the code calls. E is coroutines' read-only
 * state flow of a fixed value (its dependency-injection users build app.inject.InstanceHolder
 * themselves). Other callers may add the members they use.
 */
package com.bumptech.glide;

public final class f_2 {
    private f_2() {
    }

    /** The type of the image in buffer, from the first of parsers that knows it (Glide's ImageHeaderParserUtils). */
    @SuppressWarnings("unchecked")
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType v(java.util.List<?> parsers,
            java.nio.ByteBuffer buffer) throws java.io.IOException {
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(
                (java.util.List<com.bumptech.glide.load.ImageHeaderParser>) parsers, buffer);
    }

    /** The type of the image in stream, from the first of parsers that knows it (Glide's ImageHeaderParserUtils). */
    @SuppressWarnings("unchecked")
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType u(java.util.List<?> parsers,
            java.io.InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool)
            throws java.io.IOException {
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(
                (java.util.List<com.bumptech.glide.load.ImageHeaderParser>) parsers, stream, arrayPool);
    }

    /** modifier clipped to its bounds (Compose's clipToBounds, for app.signup.ui.UiHelpers); nothing is drawn here to clip. */
    public static j2.p_2 k(j2.p_2 modifier) {
        return modifier;
    }

    /** modifier clipped to shape (Compose's clip); nothing is drawn here to clip. */
    public static j2.p_2 j(j2.p_2 modifier, Object shape) {
        return modifier;
    }

    /** A read-only state flow that holds value (coroutines' MutableStateFlow(value).asStateFlow()). */
    public static flows.FlowOwner E(Object value) {
        return new flows.FlowOwner(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value));
    }

    /** An int size packed into one long: width in the high 32 bits, height in the low (Compose's IntSize). */
    public static long f(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** An int size (as f packs it) as a float size: each half holds the float bits (Compose's IntSize.toSize). */
    public static long F(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** The flow of transform's results for each value of flow (a payment sheet flow mapping, for app.checkout.SelectionStateReducer). */
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.flow.Flow<Object> z(kotlinx.coroutines.flow.Flow<?> flow,
            kotlin.jvm.functions.Function1<Object, Object> transform) {
        return (collector, continuation) -> ((kotlinx.coroutines.flow.Flow<Object>) flow).collect(
                (value, next) -> collector.emit(transform.invoke(value), next), continuation);
    }

    /** A state flow of transform's results for flow's value and each value it gives (a derived state flow, for app.payment3.SavePaymentState). */
    @SuppressWarnings("unchecked")
    public static app.coroutines2.BlockingValue z(flows.FlowSource<?> flow,
            kotlin.jvm.functions.Function1<Object, Object> transform) {
        hu.i_2<Object> mapped = (collector, continuation) -> ((kotlinx.coroutines.flow.Flow<Object>) flow).collect(
                (value, next) -> collector.d(transform.invoke(value), next), continuation);
        return new app.coroutines2.BlockingValue(mapped, () -> transform.invoke(flow.getValue()));
    }

    /** A state flow of transform's results for source's value and each value it gives (a derived state flow, for app.payment3.SavePaymentState). */
    public static app.coroutines2.BlockingValue z(app.coroutines2.BlockingValue source,
            kotlin.jvm.functions.Function1<Object, Object> transform) {
        hu.i_2<Object> mapped = (collector, continuation) -> source.a(
                (value, next) -> collector.d(transform.invoke(value), next), continuation);
        return new app.coroutines2.BlockingValue(mapped, () -> transform.invoke(source.getValue()));
    }

    /** A state flow of transform's results for the latest values of first and second (a combined state flow, for app.payment3.SavePaymentState). */
    public static app.coroutines2.BlockingValue q(hu.h1_2<?> first, hu.h1_2<?> second,
            kotlin.jvm.functions.Function2<Object, Object, Object> transform) {
        hu.i_2<Object> combined = new hu.n0_2(new hu.i_2<?>[] {first, second},
                values -> transform.invoke(values[0], values[1]), 0);
        return new app.coroutines2.BlockingValue(combined, () -> transform.invoke(first.getValue(), second.getValue()));
    }
}
