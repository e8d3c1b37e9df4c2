package com.belrorix.camerakit.internal;

public abstract class BaseExtractor {

    public final SampleQueue sampleBuffer;
    public OutputHolderBase outputHolder;
    public int state;
    public boolean eos;
    public long timestamp;
    public int flags;
    public ResourceDataSource header;
    public boolean paused;
    public long position;
    public Marker2 trackHolder;
    public DataSourceBase dataSource;
    public long startPosition;
    public long duration;

    public BaseExtractor() {
        this.sampleBuffer = new SampleQueue();
        this.header = new ResourceDataSource();
    }

    public abstract boolean readSample(ExtractorInput input, long time, ResourceDataSource output) throws ParseException2;

    public abstract long seekToPosition(ExtractorInput input);

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * true restarts from scratch with a new header, position 0 and state 0. false keeps the header
     * and position and sets state to 1.
     */
    public void reset(boolean searchesForDocId) {
        if (searchesForDocId) {
            this.header = new ResourceDataSource();
            this.position = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }

        // Both paths end here, so after any reset startPosition is -1 and duration is 0 until
        // setDuration is called again.
        this.startPosition = -1L;
        this.duration = 0L;
    }
}
