/*
 * Sits in front of a TrackOutput. For formats that formatSupport accepts, it collects sample bytes
 * in a local buffer and hands each finished sample to a decoder with a SampleCallback instead of
 * forwarding it. The downstream format is rewritten to the cues mime type, with the original mime
 * kept as the container mime. Unsupported formats pass through untouched. format must be called
 * before any samples, because delegate stays null until then and every other method forwards while
 * it is null.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class CueTrackOutput implements TrackOutput {
    public final TrackOutput output;
    public final Jc0 formatSupport;
    public Lc0 delegate;
    public Format lastFormat;
    /**
     * Bytes between position and limit in buffer have been received but not yet decoded;
     * sampleData appends at limit and sampleMetadata consumes from inside that window.
     */
    public int position;
    public int limit;
    public byte[] buffer;
    public final ParsableByteArray scratch;

    public CueTrackOutput(TrackOutput trackOutput, Jc0 subtitleDecoderFactory) {
        this.output = trackOutput;
        this.formatSupport = subtitleDecoderFactory;
        this.position = 0;
        this.limit = 0;
        this.buffer = Constants.EMPTY_BYTES;
        this.scratch = new ParsableByteArray();
    }

    @Override
    public final void format(Format format) {
        // getClass only forces a NullPointerException when the format has no sample mime type.
        format.sampleMimeType.getClass();
        String mimeType = format.sampleMimeType;
        tn0.p(MimeTypes.getTrackType(mimeType) == 3);
        // The delegate is rebuilt only when the format differs from the previous one, so repeated
        // identical formats reuse it.
        boolean equals = format.equals(this.lastFormat);
        Jc0 subtitleDecoderFactory = this.formatSupport;
        if (!equals) {
            this.lastFormat = format;
            this.delegate = subtitleDecoderFactory.supportsFormat(format) ? subtitleDecoderFactory.j(format) : null;
        }
        Lc0 subtitleDecoder = this.delegate;
        TrackOutput trackOutput = this.output;
        if (subtitleDecoder == null) {
            trackOutput.format(format);
            return;
        }
        Format.Builder buildUpon = format.buildUpon();
        buildUpon.sampleMimeType = MimeTypes.l("application/x-media3-cues");
        buildUpon.containerMimeType = mimeType;
        buildUpon.subsampleOffsetUs = Long.MAX_VALUE;
        buildUpon.cueReplacementBehavior = subtitleDecoderFactory.getCueReplacementBehavior(format);
        trackOutput.format(new Format(buildUpon));
    }

    @Override
    public final void sampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoData) {
        if (this.delegate == null) {
            this.output.sampleMetadata(j, i, i2, i3, cryptoData);
            return;
        }
        tn0.o("DRM on subtitles is not supported", cryptoData == null);
        // The sample ends offset bytes before limit: with limit 100, size 30 and offset 10 it
        // spans bytes 60 to 89, and position becomes 90.
        int i4 = (this.limit - i3) - i2;
        this.delegate.d(this.buffer, i4, i2, SubtitleTiming.DEFAULT, new SampleCallback(this, j, i));
        this.position = i4 + i2;
        // Both indices are reset only when nothing remains after this sample, which lets the
        // buffer refill from the start.
        if (this.position == this.limit) {
            this.position = 0;
            this.limit = 0;
        }
    }

    @Override
    public final void sampleData(ParsableByteArray parsableByteArray, int i, int i2) {
        if (this.delegate == null) {
            this.output.sampleData(parsableByteArray, i, i2);
            return;
        }
        ensureCapacity(i);
        parsableByteArray.readBytes(this.buffer, this.limit, i);
        this.limit += i;
    }

    @Override
    public final int sampleData(DataReader dataReader, int i, boolean z) throws IOException {
        if (this.delegate == null) {
            return this.output.sampleData(dataReader, i, z);
        }
        ensureCapacity(i);
        int read = dataReader.read(this.buffer, this.limit, i);
        // End of input returns -1 only when the caller allowed it; otherwise it raises
        // EOFException.
        if (read == -1) {
            if (!z) {
                throw new EOFException();
            }
            return -1;
        }
        this.limit += read;
        return read;
    }

    /**
     * When the free tail is too small, pending bytes move to the front, and a new array of
     * max(2*pending, i+pending) is allocated only if that exceeds the current length. Example:
     * length 100, position 80, limit 100 and i 30 give pending 20 and size 50, so the same array
     * is reused and limit becomes 20.
     */
    public final void ensureCapacity(int i) {
        int length = this.buffer.length - this.limit;
        if (length >= i) {
            return;
        }
        int i2 = this.limit - this.position;
        int max = Math.max(i2 * 2, i + i2);
        byte[] bArr = this.buffer;
        byte[] bArr2 = max <= bArr.length ? bArr : new byte[max];
        System.arraycopy(bArr, this.position, bArr2, 0, i2);
        this.position = 0;
        this.limit = i2;
        this.buffer = bArr2;
    }

}
