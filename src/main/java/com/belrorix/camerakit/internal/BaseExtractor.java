package com.belrorix.camerakit.internal;

public abstract class BaseExtractor {

    public final SampleQueue packet;
    public OutputHolderBase seeker;
    public int state;
    public boolean seekMapSet;
    public long lengthOfReadPacket;
    public int sampleRate;
    public ResourceDataSource setupData;
    public boolean formatSet;
    public long payloadStartPosition;
    public SampleSink trackOutput;
    public MediaOutputHub output;
    public long targetGranule;
    public long currentGranule;

    public BaseExtractor() {
        this.packet = new SampleQueue();
        this.setupData = new ResourceDataSource();
    }

    public abstract boolean readHeaders(ExtractorInput input, long position, ResourceDataSource setupData) throws MediaParseException;

    public abstract long readSampleCount(ExtractorInput input);

    public void onSeekEnd(long currentGranule) {
        this.currentGranule = currentGranule;
    }

    /**
     * true restarts from scratch with new setup data, payload start 0 and state 0. false keeps the
     * setup data and payload start and sets state to 1.
     */
    public void reset(boolean headerData) {
        if (headerData) {
            this.setupData = new ResourceDataSource();
            this.payloadStartPosition = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }

        // Both paths end here, so after any reset targetGranule is -1 and currentGranule is 0
        // until onSeekEnd is called again.
        this.targetGranule = -1L;
        this.currentGranule = 0L;
    }
}
