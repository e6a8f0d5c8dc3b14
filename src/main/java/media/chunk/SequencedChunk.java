package media.chunk;

import com.google.android.exoplayer2.Format;

import upstream.DataSource;
import upstream.DataSpec;

import util.Assertions;

/**
 * A base class for {@link Chunk} implementations where the index of the chunk is known.
 */
public abstract class SequencedChunk extends Chunk {
    /**
     * The chunk index.
     */
    public final long chunkIndex;
    /**
     * Indicates whether loading of this chunk has finished.
     */
    public abstract boolean isLoadFinished();

    /**
     * @param dataSource        The source from which the data should be loaded.
     * @param dataSpec          Defines the data to be loaded.
     * @param format            The format of the track.
     * @param trackSelectionReason The reason for the track selection.
     * @param trackSelectionData Data associated with the track selection.
     * @param startTimeUs       The start time of the media contained by the chunk, in microseconds.
     * @param endTimeUs         The end time of the media contained by the chunk, in microseconds.
     * @param chunkIndex        The index of the chunk.
     */
    public SequencedChunk(DataSource dataSource, DataSpec dataSpec, Format format, int trackSelectionReason,
                       Object trackSelectionData, long startTimeUs, long endTimeUs,
                       long chunkIndex) {
        // Chunks built here pass type 1 to Chunk, where ExtractorChunk passes 2.
        super(dataSource, dataSpec, 1, format, trackSelectionReason,
                trackSelectionData, startTimeUs, endTimeUs);
        // Format must not be null; this check runs after super has already received it.
        Assertions.checkNotNull(format);
        this.chunkIndex = chunkIndex;
    }

    /**
     * -1 marks an unknown index and stays -1; otherwise the next index is one higher, e.g. 7 gives
     * 8.
     */
    public long getNextChunkIndex() {
        return chunkIndex != -1L ? chunkIndex + 1 : -1L;
    }
}
