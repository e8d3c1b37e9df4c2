/*
 * Runs one of nine small tasks chosen by type, each using the two objects passed in. The tasks
 * deliver a computed result, complete a codec flush, apply a playback-info update to a player,
 * forward image-spec and analytics events, or publish a media source's timeline. Others pass a
 * message to a subscriber, or dispose or match a serial disposable. first and second are cast
 * differently for each type, so callers must pass the matching kinds or get a ClassCastException.
 * Types outside 0 to 7 take the default branch.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object first;
  public final Object second;

  public TaskRunnable(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    int type = this.type;
    // Defaults for case 2: positionUs starts at the sentinel Long.MIN_VALUE + 1, which case 6 also
    // treats as no known duration, and positionChanged starts true until disproved.
    long positionUs = -9223372036854775807L;
    boolean positionChanged = true;
    switch (type) {
        case 0:
            // Computes on the running thread and hands the result straight to the callback; an
            // exception from compute propagates out of run.
            ResultSupplier resultSupplier = (ResultSupplier) this.first;
            ((ResultCallback) this.second).onResult(resultSupplier.compute());
            return;
        case 1:
            AsyncCodecCallback codecCallback = (AsyncCodecCallback) this.first;
            MediaCodec mediaCodec = (MediaCodec) this.second;
            // All flush bookkeeping runs under the callback's lock, and nothing happens once
            // shutDown is set.
            synchronized (codecCallback.lock) {
                if (!codecCallback.shutDown) {
                    // Each run consumes one pending flush, and only the run that reaches 0 resets
                    // state. With 2 pending, the first run leaves 1 and does nothing more; the
                    // second reaches 0 and restarts. A count below 0 is reported to onError as an
                    // IllegalStateException.
                    long pendingFlushes = codecCallback.pendingFlushCount - 1;
                    codecCallback.pendingFlushCount = pendingFlushes;
                    if (pendingFlushes <= 0) {
                        if (pendingFlushes < 0) {
                            codecCallback.onError(new IllegalStateException());
                        } else {
                            if (!codecCallback.formats.isEmpty()) {
                                // The last queued format becomes current before the format queue
                                // is cleared, so it survives the reset.
                                codecCallback.currentFormat = (MediaFormat) codecCallback.formats.getLast();
                            }
                            // Both buffer queues are emptied in place by setting head 0, tail -1
                            // and size 0.
                            WavHeader inputQueue = codecCallback.availableInputBuffers;
                            inputQueue.head = 0;
                            inputQueue.tail = -1;
                            inputQueue.size = 0;
                            WavHeader outputQueue = codecCallback.availableOutputBuffers;
                            outputQueue.head = 0;
                            outputQueue.tail = -1;
                            outputQueue.size = 0;
                            codecCallback.bufferInfos.clear();
                            codecCallback.formats.clear();
                            codecCallback.pendingError = null;
                            // The restart is skipped when no codec was passed. A start failure
                            // goes to onError, and failures other than IllegalStateException are
                            // wrapped in one first.
                            if (mediaCodec != null) {
                                try {
                                    mediaCodec.start();
                                } catch (IllegalStateException startError) {
                                    codecCallback.onError(startError);
                                } catch (Exception startFailure) {
                                    codecCallback.onError(new IllegalStateException(startFailure));
                                }
                            }
                        }
                    }
                }
            }
            return;
        case 2:
            AudioEngine player = (AudioEngine) this.first;
            PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.second;
            // Subtracts the acknowledgements this update carries; the update is applied only when
            // the count reaches exactly 0. For example, 3 pending minus 1 leaves 2, so only the
            // discontinuity and reason are stored.
            int pendingAcks = player.pendingOperationAcks - update.operationAcks;
            player.pendingOperationAcks = pendingAcks;
            // Discontinuity and play-when-ready reasons are kept on the player across updates, so
            // the update that finally applies still sees them.
            if (update.positionDiscontinuity) {
                player.pendingDiscontinuityReason = update.discontinuityReason;
                player.pendingDiscontinuity = true;
            }
            if (update.hasPlayWhenReadyChangeReason) {
                player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
            }
            if (pendingAcks == 0) {
                MediaTimeline newTimeline = update.playbackInfo.timeline;
                // Going from a non-empty to an empty timeline clears the masking window to index
                // -1 and position 0.
                if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                    player.maskingWindowIndex = -1;
                    player.maskingWindowPositionMs = 0;
                }
                if (!newTimeline.isEmpty()) {
                    // Requires the new timeline to be an ArrayConcatenatedTimeline with one child
                    // per media-source holder, throwing IllegalStateException on a count mismatch;
                    // each holder then receives its matching child.
                    List timelines = Arrays.asList(((ArrayConcatenatedTimeline) newTimeline).timelines);
                    if (timelines.size() != player.mediaSourceHolders.size()) {
                        throw new IllegalStateException();
                    }
                    for (int index = 0; index < timelines.size(); index++) {
                        ((MediaSourceHolderSnapshot) player.mediaSourceHolders.get(index)).source = (MediaTimeline) timelines.get(index);
                    }
                }
                if (player.pendingDiscontinuity) {
                    PlaybackState playbackState = update.playbackInfo;
                    // The position counts as unchanged only when the period id matches and the new
                    // start position equals the current position.
                    if (playbackState.periodId.equals(player.playbackInfo.periodId)
                            && playbackState.startPositionUs == player.playbackInfo.positionUs) {
                        positionChanged = false;
                    }
                    if (positionChanged) {
                        // Both branches take the start position; only a non-empty timeline with a
                        // non-ad period also fills player.period for that period uid.
                        if (!newTimeline.isEmpty() && !playbackState.periodId.isAd()) {
                            PeriodId periodId = playbackState.periodId;
                            positionUs = playbackState.startPositionUs;
                            newTimeline.getPeriodByUid(periodId.periodUid, player.period);
                        } else {
                            positionUs = playbackState.startPositionUs;
                        }
                    }
                } else {
                    // Without a pending discontinuity, no position change is reported and
                    // positionUs stays at the sentinel.
                    positionUs = -9223372036854775807L;
                    positionChanged = false;
                }
                // The flag is cleared before applying, so the next batch of updates starts without
                // it; the stored reasons are passed on unchanged.
                player.pendingDiscontinuity = false;
                player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionChanged, player.pendingDiscontinuityReason, positionUs, -1);
            }
            return;
        case 3: {
            MultiplexedDelegate multiplexedDelegate = (MultiplexedDelegate) this.first;
            ImageSpec imageSpec = (ImageSpec) this.second;
            // The analytics collector is notified first, then every listener. CopyOnWriteArraySet
            // iterates over a snapshot, so listeners added or removed during dispatch do not
            // disturb the loop.
            AudioCallback audioCallback = (AudioCallback) multiplexedDelegate.context;
            int sdkInt = Util.SDK_INT;
            AudioEngine audioEngine = audioCallback.engine;
            AnalyticsCollector analyticsCollector = audioEngine.analyticsCollector;
            analyticsCollector.onImageSpecChanged(imageSpec);
            CopyOnWriteArraySet listeners = audioEngine.listeners;
            for (PlayerListener listener : (CopyOnWriteArraySet<PlayerListener>) listeners) {
                listener.onImageSpecChanged(imageSpec);
            }
            return;
        }
        case 4: {
            MultiplexedDelegate multiplexedDelegate = (MultiplexedDelegate) this.first;
            int sdkInt = Util.SDK_INT;
            AudioCallback audioCallback = (AudioCallback) multiplexedDelegate.context;
            AnalyticsCollector analyticsCollector = audioCallback.engine.analyticsCollector;
            // Sends event 1024 stamped with the collector's current event time and an ErrorHandler
            // with selector 4; case 5 follows the same pattern with 1038 and selector 21.
            analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1024, new ErrorHandler(4));
            return;
        }
        case 5: {
            MultiplexedDelegate multiplexedDelegate = (MultiplexedDelegate) this.first;
            int sdkInt = Util.SDK_INT;
            AudioCallback audioCallback = (AudioCallback) multiplexedDelegate.context;
            AnalyticsCollector analyticsCollector = audioCallback.engine.analyticsCollector;
            analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1038, new ErrorHandler(21));
            return;
        }
        case 6:
            TransportImpl transportImpl = (TransportImpl) this.first;
            MediaSource mediaSource = (MediaSource) this.second;
            // With no headers, the media source itself serves as the seek map; otherwise a
            // SeekMaps.Counter over the sentinel duration is used.
            transportImpl.seekMap = transportImpl.headers == null
                    ? mediaSource
                    : new SeekMaps.Counter(-9223372036854775807L);
            transportImpl.durationUs = mediaSource.getDurationUs();
            // Length counts as unknown only when the byte length is -1 and the source reports no
            // duration; dataType is then 7, and 1 otherwise.
            boolean lengthUnknown = transportImpl.length == -1 && mediaSource.getDurationUs() == -9223372036854775807L;
            transportImpl.lengthUnknown = lengthUnknown;
            transportImpl.dataType = lengthUnknown ? 7 : 1;
            ResourceMediaSource resourceMediaSource = transportImpl.listener;
            long durationUs = transportImpl.durationUs;
            boolean isLive = mediaSource.isLive();
            boolean unknownLength = transportImpl.lengthUnknown;
            // A missing duration falls back to the listener's previous timeUs, so an unknown
            // duration does not overwrite a known one.
            if (durationUs == -9223372036854775807L) {
                durationUs = resourceMediaSource.timeUs;
            }
            // A new timeline is built and published only when useLoadingWrapper is set or the
            // duration, seekable or live value changed. With all three equal and the flag clear,
            // callers are not notified again.
            if (resourceMediaSource.useLoadingWrapper || resourceMediaSource.timeUs != durationUs || resourceMediaSource.seekable != isLive || resourceMediaSource.live != unknownLength) {
                resourceMediaSource.timeUs = durationUs;
                resourceMediaSource.seekable = isLive;
                resourceMediaSource.live = unknownLength;
                resourceMediaSource.useLoadingWrapper = false;
                MediaTimeline timeline = new FixedTimeline(resourceMediaSource.timeUs, resourceMediaSource.seekable, resourceMediaSource.live, resourceMediaSource.mediaItem);
                if (resourceMediaSource.useLoadingWrapper) {
                    timeline = new TimelineWrapper(timeline, 1);
                }
                resourceMediaSource.timeline = timeline;
                // Every registered caller receives the same new timeline, in list order.
                for (MediaSourceCaller callback : (ArrayList<MediaSourceCaller>) resourceMediaSource.mediaSourceCallers) {
                    callback.invoke(timeline);
                }
            }
            // Only a transport that is not yet prepared calls maybeFinishPrepare.
            if (!transportImpl.prepared) {
                transportImpl.maybeFinishPrepare();
                return;
            }
            return;
        case 7: {
            TaskDispatcher3 taskDispatcher3 = (TaskDispatcher3) this.first;
            String message = (String) this.second;
            Subscriber3 subscriber3 = (Subscriber3) taskDispatcher3.auxiliary;
            int sdkInt = Util.SDK_INT;
            // Passes the string message to the dispatcher's auxiliary Subscriber3.
            subscriber3.onMessage(message);
            return;
        }
        default:
            SourceFilter sourceFilter = (SourceFilter) this.first;
            SerialDisposable serialDisposable = (SerialDisposable) this.second;
            // A null filter disposes the serial disposable's current reference; otherwise the
            // filter's matchesAll receives the whole disposable.
            if (sourceFilter == null) {
                DisposableHelper.dispose(serialDisposable.reference);
                return;
            } else {
                sourceFilter.matchesAll(serialDisposable);
                return;
            }
    }
  }
}
