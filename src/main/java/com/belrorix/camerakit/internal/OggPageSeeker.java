/*
 * Finds seek positions in an Ogg stream through a state machine that advances on repeated
 * findSeekPosition calls. State 0 records the first page offset and jumps near the end. State 1
 * reads pages to the last one and stores its granule position as duration. startSeek sets state 2,
 * which bisects between pageOffset and searchEnd using page granule positions. State 3 then walks
 * forward page by page until one passes the target, and state 4 means done. A non-negative return
 * is the byte position to read from next, -1 means none, and lower values encode the granule
 * reached.
 */
package com.belrorix.camerakit.internal;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageSeeker implements OutputHolderBase {
    public final long end;
    public final PageHeader pageHeader;
    public long pageOffset;
    public final BaseExtractor source;
    public final long start;
    public long targetGranule;
    public long duration;
    public int state;
    public long firstPageOffset;
    public long searchEnd;
    public long lowerGranule;
    public long upperPosition;

    /**
     * start must be non-negative and end greater than start, or IllegalArgumentException is
     * thrown. If the third argument equals end minus start (for example start 0, end 1000 and
     * 1000), or the flag is set, the given duration is taken as known and the seeker starts in
     * state 4. Otherwise it starts in state 0 to measure the duration.
     */
    public OggPageSeeker(BaseExtractor ogg, long j, long j2, long j3, long j4, boolean z) {
        if (j < 0 || j2 <= j) {
            throw new IllegalArgumentException();
        }
        this.source = ogg;
        this.start = j;
        this.end = j2;
        if (j3 != j2 - j && !z) {
            this.state = 0;
        } else {
            this.duration = j4;
            this.state = 4;
        }
        this.pageHeader = new PageHeader();
    }

    @Override
    public final MediaSource createSeekMap() {
        // There is no seek map while duration is zero, which includes a seeker still measuring it.
        if (this.duration != 0) {
            return new ProtoWriter(this, 27);
        }
        return null;
    }

    @Override
    public final long findSeekPosition(ProviderMarker input) throws IOException {
        int i = this.state;
        long j2 = this.end;
        PageHeader oggPageHeader = this.pageHeader;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw new IllegalStateException();
                        }
                        // State 4 has no position to give and returns -1.
                        return -1;
                    }
                } else {
                    // Bisect between pageOffset and searchEnd by granule position.
                    long j;
                    long j4 = this.pageOffset;
                    long j5 = this.searchEnd;
                    // Equal bounds mean the range has closed, so bisection ends with j set to -1
                    // below.
                    if (j4 != j5) {
                        BufferedExtractorInput defaultExtractorInput = (BufferedExtractorInput) input;
                        long position2 = defaultExtractorInput.position;
                        // If no page starts before searchEnd, the answer falls back to pageOffset.
                        // If the input already stands there, no progress is possible and the
                        // method throws.
                        if (!oggPageHeader.skipToPage(input, j5)) {
                            j = this.pageOffset;
                            if (j == position2) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            oggPageHeader.readPage(input, false);
                            // Discards what readPage peeked, so the input stands at the page start
                            // again.
                            defaultExtractorInput.peekBufferPosition = 0;
                            long j6 = this.targetGranule;
                            long j7 = oggPageHeader.granulePosition;
                            long j8 = j6 - j7;
                            int i2 = oggPageHeader.headerSize + oggPageHeader.payloadSize;
                            // A page at or below the target by less than 72000 granules is close
                            // enough: j becomes -1 and the forward walk in state 3 takes over.
                            if (0 > j8 || j8 >= 72000) {
                                // Otherwise the bound on the wrong side moves. A page past the
                                // target makes its start the new searchEnd and its granule the
                                // upper one; a page before the target moves pageOffset past its
                                // end.
                                if (j8 < 0) {
                                    this.searchEnd = position2;
                                    this.upperPosition = j7;
                                } else {
                                    this.pageOffset = defaultExtractorInput.position + i2;
                                    this.lowerGranule = j7;
                                }
                                long j9 = this.searchEnd;
                                j = this.pageOffset;
                                long j12 = j9 - j;
                                // With under 100000 bytes left, searchEnd collapses onto
                                // pageOffset, so this call returns pageOffset and the next call
                                // sees equal bounds.
                                if (j12 < 100000) {
                                    this.searchEnd = j;
                                } else {
                                    // Interpolates by granule: the byte gap times the granules
                                    // still to go, divided by the granule span, added to the input
                                    // position less one page length (two when the page lies past
                                    // the target), then clamped to [pageOffset, searchEnd - 1].
                                    // For example, a gap of 1000000 bytes, 240000 granules to go
                                    // and a span of 480000 land 500000 bytes past that point.
                                    long j10 = i2 * (j8 <= 0 ? 2L : 1L);
                                    long j11 = defaultExtractorInput.position - j10;
                                    long j13 = j12 * j8 / (this.upperPosition - this.lowerGranule) + j11;
                                    int i3 = Util.SDK_INT;
                                    j = Math.max(j, Math.min(j13, j9 - 1));
                                }
                            } else {
                                j = -1;
                            }
                        }
                    } else {
                        j = -1;
                    }
                    if (j != -1) {
                        return j;
                    }
                    this.state = 3;
                }
                while (true) {
                    // Each pass reads one page; the walk returns as soon as a page's granule
                    // passes the target.
                    oggPageHeader.skipToPage(input, -1);
                    oggPageHeader.readPage(input, false);
                    if (oggPageHeader.granulePosition > this.targetGranule) {
                        ((BufferedExtractorInput) input).peekBufferPosition = 0;
                        this.state = 4;
                        // Leaves the input at that page and returns -(lowerGranule + 2), built
                        // from the last page not past the target; for example, lowerGranule 5000
                        // gives -5002.
                        return -(this.lowerGranule + 2);
                    }
                    int i4 = oggPageHeader.headerSize + oggPageHeader.payloadSize;
                    BufferedExtractorInput pageInput = (BufferedExtractorInput) input;
                    // A page not past the target is consumed and becomes the new lower bound, so
                    // the loop moves forward one page at a time.
                    pageInput.skipFully(i4);
                    this.pageOffset = pageInput.position;
                    this.lowerGranule = oggPageHeader.granulePosition;
                }
            }
        } else {
            long position = this.firstPageOffset = ((BufferedExtractorInput) input).position;
            this.state = 1;
            // Jump close to the end so the last page can be read.
            long nearEnd = j2 - 65307;
            if (nearEnd > position) {
                return nearEnd;
            }
        }
        oggPageHeader.type = 0;
        oggPageHeader.granulePosition = 0;
        oggPageHeader.segmentCount = 0;
        oggPageHeader.headerSize = 0;
        oggPageHeader.payloadSize = 0;
        if (!oggPageHeader.skipToPage(input, -1)) {
            throw new EOFException();
        }
        oggPageHeader.readPage(input, false);
        BufferedExtractorInput defaultExtractorInput2 = (BufferedExtractorInput) input;
        defaultExtractorInput2.skipFully(oggPageHeader.headerSize + oggPageHeader.payloadSize);
        long j14 = oggPageHeader.granulePosition;
        // Reads pages until one has flag bit 4 set, no further page is found, the position reaches
        // end, or a read fails. The last granule seen becomes the duration.
        while ((oggPageHeader.type & 4) != 4 && oggPageHeader.skipToPage(input, -1) && defaultExtractorInput2.position < j2 && oggPageHeader.readPage(input, true)) {
            try {
                ((BufferedExtractorInput) input).skipFully(oggPageHeader.headerSize + oggPageHeader.payloadSize);
            } catch (EOFException unused) {
                break;
            }
            j14 = oggPageHeader.granulePosition;
        }
        this.duration = j14;
        this.state = 4;
        // Sends reading back to the first page once the duration is known.
        return this.firstPageOffset;
    }

    @Override
    public final void startSeek(long timeUs) {
        long j = this.duration;
        int i = Util.SDK_INT;
        // The target is clamped to [0, duration - 1]; for example, duration 48000 and a request of
        // 60000 give 47999, and the search range covers the whole stream.
        this.targetGranule = Math.max(0, Math.min(timeUs, j - 1));
        this.state = 2;
        this.pageOffset = this.start;
        this.searchEnd = this.end;
        this.lowerGranule = 0;
        this.upperPosition = this.duration;
    }
}
