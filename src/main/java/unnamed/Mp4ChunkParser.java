/*
 * Decodes one binary section per call into a single entry chosen by its 8-bit table id: 0 gives an
 * empty entry, 4 a list of per-track records, 5 one flagged record, 6 a timestamp, 255 raw bytes,
 * and any other id no entry. A zg0 in seekMap is kept across calls and rebuilt whenever its stored
 * b differs from the header time; cases 5 and 6 convert the timestamps they read through it. A
 * BitReader reads the fixed header fields and a ParsableByteArray over the same bytes reads the
 * body, so the two cursors must stay aligned.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4ChunkParser extends ChunkParser {
    public zg0 seekMap;
    public final ParsableByteArray byteArray = new ParsableByteArray();
    public final BitReader bitReader = new BitReader();

    @Override
    public final ParseResult parseSample(ChunkHeader header, ByteBuffer buffer) {
        MetadataEntry entry;
        zg0 seekMap = this.seekMap;
        boolean stale = true;
        if (seekMap != null) {
            long timeUs = header.timeUs;
            long firstTimestampUs;
            synchronized (seekMap) {
                firstTimestampUs = seekMap.b;
            }
            stale = timeUs != firstTimestampUs;
        }
        // Whether null or out of date, seekMap is replaced here, so the cases below use it without
        // a null check; the new instance is built from positionUs and given positionUs minus
        // timeUs.
        if (stale) {
            this.seekMap = new zg0(header.positionUs);
            this.seekMap.a(header.positionUs - header.timeUs);
        }
        byte[] bytes = buffer.array();
        int limit = buffer.limit();
        ParsableByteArray cursor = this.byteArray;
        cursor.reset(bytes, limit);
        BitReader reader = this.bitReader;
        reader.reset(bytes, limit);
        reader.skipBits(39);
        // A single bit shifted to position 32 plus the next 32 bits form a 33-bit value, which is
        // passed to every timestamp read below.
        long flag33Bit = (((long) reader.readBits(1)) << 32) | ((long) reader.readBits(32));
        reader.skipBits(20);
        int sectionLength = reader.readBits(12);
        int tableId = reader.readBits(8);
        // 39 + 33 + 20 + 12 + 8 = 112 bits have been read, which is 14 bytes, so skipping 14 puts
        // the byte cursor where the bit reader stopped.
        cursor.skipBytes(14);
        switch (tableId) {
            case 0:
                entry = new EmptyEntry();
                break;
            case 5: {
                zg0 seekMap2 = this.seekMap;
                long trackId = cursor.readUnsignedInt();
                // When the top bit of this byte is set, nothing more of the record is read and
                // every field keeps its default.
                boolean threeByteRequest = ((cursor.readUnsignedByte() & 128) != 0);
                List<SubEntry> subEntries = Collections.emptyList();
                long startTs = -9223372036854775807L;
                boolean seek = false;
                boolean seekEnabled = false;
                boolean hasSeek = false;
                boolean isThreeByte = false;
                boolean allowNumberByte = false;
                int allowAnyHex = 0;
                int allowThird = 0;
                int minHexDigits = 0;
                long seekPcr = -9223372036854775807L;

                if (!threeByteRequest) {
                    // Bits 7 to 4 of this byte set seek, seekEnabled, hasSeek and isThreeByte in
                    // that order; the lower four bits are ignored.
                    int infoByte = cursor.readUnsignedByte();
                    seek = ((infoByte & 128) != 0);
                    seekEnabled = ((infoByte & 64) != 0);
                    hasSeek = ((infoByte & 32) != 0);
                    isThreeByte = ((infoByte & 16) != 0);

                    // A start timestamp is present only when seekEnabled is set and isThreeByte is
                    // not.
                    startTs = (seekEnabled && !isThreeByte) ? TimestampEntry.readTimestamp(flag33Bit, cursor) : -9223372036854775807L;

                    // Without seekEnabled, a count byte follows, then for each entry an index byte
                    // and, unless isThreeByte is set, a timestamp that is also converted through
                    // the zg0.
                    if (!seekEnabled) {
                        int segmentCount = cursor.readUnsignedByte();
                        List<SubEntry> parsedSubEntries = new ArrayList<>(segmentCount);
                        for (int i = 0; i < segmentCount; i++) {
                            int segmentIndex = cursor.readUnsignedByte();
                            long segmentStartTs = isThreeByte ? -9223372036854775807L : TimestampEntry.readTimestamp(flag33Bit, cursor);
                            long segmentStartUs = seekMap2.b(segmentStartTs);
                            parsedSubEntries.add(new SubEntry(segmentIndex, segmentStartTs, segmentStartUs));
                        }
                        subEntries = parsedSubEntries;
                    }

                    if (hasSeek) {
                        // The top bit of this byte is a flag and its lowest bit becomes bit 32 of
                        // the base, completed by the next four bytes; for example, a base of 90000
                        // yields 1000000.
                        long pcrFlags = cursor.readUnsignedByte();
                        allowNumberByte = (pcrFlags & 128L) != 0L;
                        long pcrBase = ((pcrFlags & 1L) << 32) | cursor.readUnsignedInt();
                        // 90 kHz clock ticks to microseconds
                        seekPcr = (pcrBase * 1000L) / 90L;
                    }

                    // These four bytes are read whenever the top bit of the earlier flag byte was
                    // clear, regardless of the flags above.
                    allowAnyHex = cursor.readUnsignedShort();
                    allowThird = cursor.readUnsignedByte();
                    minHexDigits = cursor.readUnsignedByte();
                }

                entry = new FlagEntry(trackId, threeByteRequest, seek, seekEnabled, isThreeByte, startTs,
                        seekMap2.b(startTs), subEntries, allowNumberByte, seekPcr, allowAnyHex, allowThird, minHexDigits);
                break;
            }
            case 255:
                long length = cursor.readUnsignedInt();
                // The payload length is sectionLength minus the 4 bytes just read; a sectionLength
                // below 4 makes the array size negative and throws.
                byte[] bytesData = new byte[sectionLength - 4];
                cursor.readBytes(bytesData, 0, bytesData.length);
                entry = new RawEntry(length, bytesData, flag33Bit);
                break;
            case 6:
                zg0 seekMap3 = this.seekMap;
                long timestamp = TimestampEntry.readTimestamp(flag33Bit, cursor);
                long seekTimeUs = seekMap3.b(timestamp);
                entry = new TimestampEntry(timestamp, seekTimeUs);
                break;
            case 4: {
                int trackCount = cursor.readUnsignedByte();
                ArrayList<TrackEntry> trackRecords = new ArrayList<>(trackCount);
                for (int index = 0; index < trackCount; index++) {
                    long trackIndex = cursor.readUnsignedInt();
                    boolean threeByteTrack = ((cursor.readUnsignedByte() & 128) != 0);
                    ArrayList<IndexEntry> indexRecords = new ArrayList<>();
                    long channel = -9223372036854775807L;
                    boolean keyframe = false;
                    boolean isThreeByte = false;
                    boolean allowNumberByte = false;
                    int allowAnyHex = 0;
                    int allowThird = 0;
                    int minHexDigits = 0;
                    long pcrRemainder = -9223372036854775807L;

                    if (!threeByteTrack) {
                        // Each track uses a different bit layout from case 5: bit 7 is keyframe,
                        // bit 6 isThreeByte, and bit 5 says a PCR value follows.
                        int packetByte = cursor.readUnsignedByte();
                        keyframe = ((packetByte & 128) != 0);
                        isThreeByte = ((packetByte & 64) != 0);
                        boolean hasPcrBits = ((packetByte & 32) != 0);
                        // Here isThreeByte selects a 4-byte channel instead of the index list, so
                        // exactly one of the two is read.
                        channel = isThreeByte ? cursor.readUnsignedInt() : -9223372036854775807L;

                        if (!isThreeByte) {
                            int indexCount = cursor.readUnsignedByte();
                            indexRecords = new ArrayList<>(indexCount);
                            // Each index record is an info byte followed by a 4-byte timestamp,
                            // which is stored without conversion, unlike the timestamps in case 5.
                            for (int j = 0; j < indexCount; j++) {
                                int infoByte = cursor.readUnsignedByte();
                                long trackTimestamp = cursor.readUnsignedInt();
                                indexRecords.add(new IndexEntry(trackTimestamp, infoByte));
                            }
                        }

                        if (hasPcrBits) {
                            long pcrBitsLong = cursor.readUnsignedByte();
                            allowNumberByte = (pcrBitsLong & 128L) != 0L;
                            long pcrBaseLong = ((pcrBitsLong & 1L) << 32) | cursor.readUnsignedInt();
                            // 90 kHz clock ticks to microseconds
                            pcrRemainder = (pcrBaseLong * 1000L) / 90L;
                        }

                        allowAnyHex = cursor.readUnsignedShort();
                        allowThird = cursor.readUnsignedByte();
                        minHexDigits = cursor.readUnsignedByte();
                    }

                    trackRecords.add(new TrackEntry(trackIndex, threeByteTrack, keyframe, isThreeByte,
                            indexRecords, channel, allowNumberByte, pcrRemainder, allowAnyHex, allowThird, minHexDigits));
                }

                entry = new ListEntry(trackRecords);
                break;
            }
            default:
                entry = null;
                break;
        }
        // A null entry, which comes from an unknown table id, yields an empty ParseResult rather
        // than null.
        return entry == null ? new ParseResult() : new ParseResult(new LN[]{entry});
    }
}
