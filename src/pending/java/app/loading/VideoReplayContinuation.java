/*
 * Holds suspension state for Loader.replay: the loader, key, video object and last result.
 * invokeSuspend records the result, flags the resume and re-enters replay with null arguments.
 */
package app.loading;

public final class VideoReplayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Loader loader;
    public String key;
    public io.sentry.android.replay.video.d_2 video;
    public Object result;
    public int resumeLabel;
    public final Loader this$0;

    /**
     * completion is resumed once replay finishes; owner is the Loader re-entered.
     */
    public VideoReplayContinuation(Loader owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption of the suspended function.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.replay(null, null, null, this);
    }
}
