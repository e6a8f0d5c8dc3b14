/*
 * Loads a chunk whose bytes are parsed by the extractor held in a ChunkExtractorWrapper, and can
 * resume a load that was interrupted. setCallback must be called before the first load, because
 * load hands that callback to the wrapper's init only while nothing has been read yet. Each load
 * opens the source at the saved offset and reads until the extractor stops asking to continue or
 * cancelLoad sets the volatile flag. It then records how far the read got.
 */
package media.chunk;

import com.google.android.exoplayer2.Format;

import extractor.DefaultExtractorInput;
import extractor.ExtractorInput;
import extractor.PositionHolder;
import extractor.StreamExtractor;

import java.io.IOException;

import upstream.DataSource;
import upstream.DataSpec;

import util.Assertions;
import util.Util;

/**
 * A chunk of type 2 whose data is read through a {@link ChunkExtractorWrapper}.
 */
public final class ExtractorChunk extends Chunk {

    private static final PositionHolder positionHolder = new PositionHolder();

    private final ChunkExtractorWrapper extractor;
    private ChunkExtractorWrapper.TrackOutputProvider callback;
    /**
     * Bytes consumed so far, measured from dataSpec.position; the value 0 means the extractor has
     * not been initialised yet.
     */
    private long loadPosition;
    private volatile boolean loadCanceled;

    public ExtractorChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
                          int trackSelectionReason, Object trackSelectionData, ChunkExtractorWrapper extractor) {
        // Start and end times are unset.
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason,
                trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        // Init runs only on a fresh load; a resumed load keeps the extractor's state and continues
        // from loadPosition.
        if (loadPosition == 0) {
            extractor.init(callback, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // Create and open the input.
            DataSpec loadDataSpec = dataSpec.subrange(loadPosition);
            // The input counts positions from the subrange's absolute start, so getPosition below
            // reports a position in the whole stream.
            ExtractorInput input = new DefaultExtractorInput(dataSource, loadDataSpec.position,
                    dataSource.open(loadDataSpec));
            try {
                // Read until the extractor stops asking to continue (0) or loading is canceled.
                StreamExtractor streamExtractor = extractor.extractor;
                int result = 0;
                while (result == 0 && !loadCanceled) {
                    result = streamExtractor.read(input, positionHolder);
                }
                // A read result of 1 fails this state check and throws.
                Assertions.checkState(result != 1);
            } finally {
                // Converts the absolute position back to an offset. For example, with
                // dataSpec.position 1000 and loadPosition 400, reading starts at 1400; if the
                // input ends at 1900, loadPosition becomes 900.
                loadPosition = input.getPosition() - dataSpec.position;
            }
        } finally {
            // Closes the source even when reading throws, after the inner finally has already
            // saved the progress.
            Util.closeQuietly(dataSource);
        }
    }

    @Override
    public void cancelLoad() {
        // Only sets the flag; the loop checks it between reads, so a read already in progress
        // completes first.
        loadCanceled = true;
    }

    public void setCallback(ChunkExtractorWrapper.TrackOutputProvider callback) {
        this.callback = callback;
    }
}
