/*
 * A contract for a video frame source: start, stop and release its lifecycle, open and queue
 * frames, query frame status, and get format, duration and a session from a response.
 */
package com.belrorix.camerakit.internal;

public interface VideoSourceApi {
    ReportingSink openFrame(FrameRequest request, long timestamp);

    void start();

    void stop();

    void queueFrame(FrameRequest request);

    FrameStatus getFrameStatus(boolean flag);

    void release();

    VideoFormat getFormat();

    long getDuration(Response response);

    SourceStream createSession(Response response);
}
