package media.chunk;

import com.google.android.exoplayer2.Format;

import extractor.DefaultExtractorInput;
import extractor.TrackOutput;

import java.io.IOException;

import upstream.DataSource;
import upstream.DataSpec;

import util.Util;

/**
 * A chunk consisting of a single sample.
 */
public final class SingleSampleChunk extends BaseSampleChunk {
    /**
     * Set from trackType and passed as the second argument of output.track.
     */
    private final int trackIndex;
    private final Format sampleFormat;
    /**
     * Kept across attempts so a failed load resumes after the bytes already passed on.
     */
    private long bytesLoaded;
    private boolean loadFinished;

    /**
     * @param dataSource      The source from which the data should be loaded.
     * @param dataSpec        Defines the data to be loaded.
     * @param trackFormat     The format of the track.
     * @param trackSelectionReason The reason for the track selection.
     * @param trackSelectionData Data associated with the track selection.
     * @param startTimeUs     The start time of the media contained by the chunk, in microseconds.
     * @param endTimeUs       The end time of the media contained by the chunk, in microseconds.
     * @param chunkIndex      The index of the chunk.
     * @param trackType       The type of the track.
     * @param sampleFormat    The {@link Format} of the sample in the chunk.
     */
    public SingleSampleChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
                             int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex,
                             int trackType, Format sampleFormat) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackType;
        this.sampleFormat = sampleFormat;
    }

    /**
     * The read loop never checks for cancellation, so a load runs until end of input or an error.
     */
    @Override
    public void cancelLoad() {
        // Intentional no-op.
    }

    @Override
    public boolean isLoadFinished() {
        return loadFinished;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        BaseMediaChunkOutput output = getOutput();
        // A single sample needs no offset; its timestamp is startTimeUs as given.
        output.setSampleOffsetUs(0);
        TrackOutput trackOutput = output.track(0, trackIndex);
        trackOutput.format(sampleFormat);
        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            long length = dataSource.open(loadDataSpec);
            // -1 means the length is unknown.
            if (length != -1L) {
                // open reports the length left from bytesLoaded; adding bytesLoaded gives the
                // total the input expects. E.g. 300 left after 200 loaded gives 500.
                length += bytesLoaded;
            }
            DefaultExtractorInput extractorInput =
                    new DefaultExtractorInput(dataSource, bytesLoaded, length);
            int bytesRead = 0;
            // Each read is added on the next pass, so the final -1 at end of input is never added.
            while (bytesRead != -1) {
                bytesLoaded += bytesRead;
                bytesRead = trackOutput.sampleData(extractorInput,
                        Integer.MAX_VALUE, true);
            }
            // The total over all attempts must fit in an int for the cast to keep it.
            int sampleSize = (int) bytesLoaded;
            // Metadata is written only after all of the sample's data has been passed on, at
            // offset 0.
            trackOutput.sampleMetadata(startTimeUs, 1, sampleSize, 0, null);
        } finally {
            Util.closeQuietly(dataSource);
        }
        // Reached only when load returns normally; an exception leaves this false for a retry.
        loadFinished = true;
    }
}
