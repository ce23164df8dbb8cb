/*
 * Plans HLS chunk loading over a group of variant formats and their playlist URIs. The constructor
 * builds the track group, a media data source that reports to the transfer listener, a separate
 * key data source and an initial fixed selection. resolveSegmentPosition turns the previous chunk
 * and a playback time into a (media sequence, part index) pair. createMediaChunkIterators calls it
 * for each selected track to list the segments and parts still ahead. getChunkAvailability
 * rechecks a loaded chunk against the latest playlist snapshot, and createKeyChunk builds a key
 * load unless keyCache already holds that key.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HlsChunkSource {
    /**
     * Source for the key chunks built in createKeyChunk; it is created from the same factory as
     * mediaDataSource but gets no transfer listener.
     */
    public final DataSource keyDataSource;
    public final DataSource mediaDataSource;
    /**
     * Holds key bytes by key URI and is read in createKeyChunk, where a hit is removed and put
     * back unchanged.
     */
    public final JsonSource keyCache;
    public final HlsDataSourceFactory dataSourceFactory;
    public final Uri[] playlistUris;
    public final Format[] formats;
    public final HlsPlaylistTracker playlistTracker;
    public final TimestampAdjusterProvider timestampAdjusterProvider;
    public final List muxedCaptionFormats;
    public final EncryptionKeyProvider encryptionKeyProvider;
    public final TrackGroup trackGroup;
    /**
     * Starts as an empty array and is handed by reference as the data buffer of each new key
     * chunk.
     */
    public byte[] scratchData;
    public boolean allowCachedPlaylist;
    public boolean endOfStream;
    public TrackSelection trackSelection;
    public Uri playlistUri;
    /**
     * Starts at the same unset sentinel that createMediaChunkIterators compares
     * partTargetDurationUs against.
     */
    public long playbackPositionUs;
    /**
     * When true, resolveSegmentPosition ignores the previous chunk's start time and uses the
     * position it is given.
     */
    public boolean playlistsChanged;
    public MediaPlaylist selectedTrackInfo;

    public HlsChunkSource(HlsDataSourceFactory hlsDataSourceFactory, HlsPlaylistTracker hlsPlaylistTracker, Uri[] urlArr, Format[] formatArr, JsonSource dataSourceFactory, TransferListener transferListener, TimestampAdjusterProvider timestampAdjusterProvider, List muxedCaptionFormats, EncryptionKeyProvider rect) {
        this.dataSourceFactory = hlsDataSourceFactory;
        this.playlistTracker = hlsPlaylistTracker;
        this.playlistUris = urlArr;
        this.formats = formatArr;
        this.timestampAdjusterProvider = timestampAdjusterProvider;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.encryptionKeyProvider = rect;
        this.keyCache = new JsonSource(25);
        this.scratchData = Constants.EMPTY_BYTE_ARRAY;
        this.playbackPositionUs = -9223372036854775807L;
        // Only the media source is wired to transferListener; the key source created after it is
        // not.
        DataSource createDataSource = ((DataSourceFactory) dataSourceFactory.value).createDataSource();
        this.mediaDataSource = createDataSource;
        if (transferListener != null) {
            createDataSource.addTransferListener(transferListener);
        }
        this.keyDataSource = ((DataSourceFactory) dataSourceFactory.value).createDataSource();
        TrackGroup trackGroup = new TrackGroup("", formatArr);
        this.trackGroup = trackGroup;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < urlArr.length; i++) {
            // Formats with roleFlags bit 16384 stay in trackGroup but are left out of the initial
            // selection; at least one format must lack the bit, because trackIndices[0] is read
            // below.
            if ((formatArr[i].roleFlags & 16384) == 0) {
                arrayList.add(Integer.valueOf(i));
            }
        }
        int[] trackIndices = Util.toIntArray(arrayList);
        FixedTrackSelection initialSelection = new FixedTrackSelection(trackGroup, trackIndices);
        // Start on the first eligible format, or -1 if the selection does not contain it
        Format initialFormat = trackGroup.formats[trackIndices[0]];
        int selectedIndex = -1;
        // Formats are matched by reference, so selectedIndex is a position inside the selection,
        // not inside the group.
        for (int i = 0; i < initialSelection.length; i++) {
            if (initialSelection.formats[i] == initialFormat) {
                selectedIndex = i;
                break;
            }
        }
        initialSelection.selectedIndex = selectedIndex;
        trackSelection = initialSelection;
    }

    /**
     * Returns 1 for a whole-segment chunk or one whose segment has left the playlist, 0 when its
     * part is still a preload hint, and 2 when the part is gone or now points at a different URI.
     */
    public final int getChunkAvailability(HlsChunkHolder hlsMediaChunk) {
        if (hlsMediaChunk.partIndex == -1) {
            return 1;
        }
        HlsMediaPlaylist playlist = this.playlistTracker.getPlaylistSnapshot(false, this.playlistUris[this.trackGroup.indexOf(hlsMediaChunk.trackFormat)]);
        // Throws NullPointerException if the tracker has no snapshot for that URI.
        playlist.getClass();
        // Turns the chunk's media sequence number into a segment offset: chunkIndex 105 with
        // mediaSequence 100 gives segment 5, and a negative offset means the segment was already
        // removed.
        int i = (int) (hlsMediaChunk.chunkIndex - playlist.mediaSequence);
        if (i < 0) {
            return 1;
        }
        ImmutableList wC = playlist.segments;
        // An offset at or past the last listed segment refers to the parts that follow the final
        // full segment.
        List list = i < wC.size() ? ((SegmentBase) wC.get(i)).parts : playlist.trailingParts;
        int size = list.size();
        int i2 = hlsMediaChunk.partIndex;
        if (i2 >= size) {
            return 2;
        }
        Segment segment = (Segment) list.get(i2);
        if (segment.isPreload) {
            return 0;
        }
        // The part URL is resolved against the playlist base URI first, so a relative URL can
        // equal the absolute URI the chunk loaded.
        return Objects.equals(Uri.parse(UriResolver.resolve(playlist.baseUri, segment.url)), hlsMediaChunk.dataSpec.uri) ? 1 : 2;
    }

    /**
     * With no previous chunk, or with z set because the track changed, the position is found by
     * time; otherwise it continues from the previous chunk. j is this playlist's start relative to
     * the tracker's initial start, j2 the playback position, both in microseconds, and a part
     * index of -1 means a whole segment.
     */
    public final Pair resolveSegmentPosition(HlsChunkHolder hlsMediaChunk, boolean z, HlsMediaPlaylist mediaPlaylist, long j, long j2) {
        long segmentIndex2;
        int partIndex2;
        if (hlsMediaChunk == null || z) {
            // j3 is where this playlist ends on the shared timeline.
            long j3 = mediaPlaylist.durationUs + j;
            // The previous chunk's start time takes priority over the playback position unless
            // playlists have changed.
            if (hlsMediaChunk != null && !this.playlistsChanged) {
                j2 = hlsMediaChunk.startTimeUs;
            }
            // Without an end tag, a target past the playlist's end maps to the sequence number
            // just after the last segment, with no part.
            if (!mediaPlaylist.hasEndTag && j2 >= j3) {
                return new Pair(Long.valueOf(mediaPlaylist.segments.size() + mediaPlaylist.mediaSequence), -1);
            }
            long j4 = j2 - j;
            ImmutableList wC = mediaPlaylist.segments;
            // b is the segment index returned by the floor search for j4, and j5 its sequence
            // number; b = 2 with mediaSequence 100 gives 102.
            int b = Constants.binarySearchFloor(wC, Long.valueOf(j4), !(this.playlistTracker.live && hlsMediaChunk != null));
            long j5 = b + mediaPlaylist.mediaSequence;
            int partIndex = -1;
            if (b >= 0) {
                SegmentBase segmentBase = (SegmentBase) wC.get(b);
                List wC2 = segmentBase.parts;
                List wC3 = mediaPlaylist.trailingParts;
                // If j4 lies past the end of segment b, the parts are taken from the trailing
                // parts after the last segment.
                List wC4 = j4 < segmentBase.relativeStartTimeUs + segmentBase.durationUs ? wC2 : wC3;
                for (int i = 0; i < wC4.size(); i++) {
                    Segment segment = (Segment) wC4.get(i);
                    // Only an independent part containing j4 becomes the start point; a dependent
                    // one leaves partIndex at -1 so the whole segment loads. A trailing part
                    // belongs to the segment after the last one, hence the extra 1.
                    if (j4 < segment.relativeStartTimeUs + segment.durationUs) {
                        if (segment.isIndependent) {
                            j5 += wC4 == wC3 ? 1L : 0L;
                            partIndex = i;
                        }
                        break;
                    }
                }
            }
            return new Pair(Long.valueOf(j5), Integer.valueOf(partIndex));
        }
        // A completed whole-segment chunk moves to the next segment, keeping -1 as -1; a completed
        // part moves to the next part of the same segment. An unfinished chunk resumes at its own
        // position.
        if (hlsMediaChunk.loadCompleted) {
            int i2 = hlsMediaChunk.partIndex;
            if (i2 == -1) {
                long j6 = hlsMediaChunk.chunkIndex;
                segmentIndex2 = j6 == -1 ? -1L : j6 + 1;
            } else {
                segmentIndex2 = hlsMediaChunk.chunkIndex;
            }
            partIndex2 = i2 != -1 ? i2 + 1 : -1;
        } else {
            segmentIndex2 = hlsMediaChunk.chunkIndex;
            partIndex2 = hlsMediaChunk.partIndex;
        }
        return new Pair(Long.valueOf(segmentIndex2), Integer.valueOf(partIndex2));
    }

    public final MediaChunkIterator[] createMediaChunkIterators(HlsChunkHolder hlsMediaChunk, long j) {
        // a is the group index of the previous chunk's track, or -1 with no chunk; any selected
        // track other than a is treated as a switch.
        int a = hlsMediaChunk == null ? -1 : this.trackGroup.indexOf(hlsMediaChunk.trackFormat);
        int length = this.trackSelection.length();
        MediaChunkIterator[] mediaChunkIteratorArr = new MediaChunkIterator[length];
        for (int i = 0; i < length; i++) {
            int k = this.trackSelection.indexInTrackGroup(i);
            Uri uri = this.playlistUris[k];
            HlsPlaylistTracker hlsPlaylistTracker = this.playlistTracker;
            if (hlsPlaylistTracker.isSnapshotValid(uri)) {
                HlsMediaPlaylist a2 = hlsPlaylistTracker.getPlaylistSnapshot(false, uri);
                a2.getClass();
                long j2 = hlsPlaylistTracker.initialStartTimeUs;
                // This playlist's start relative to the tracker's initial start, also used as the
                // iterator's time base.
                long j3 = a2.startTimeUs - j2;
                Pair resolveSegmentPosition = resolveSegmentPosition(hlsMediaChunk, k != a, a2, j3, j);
                long jLongValue = ((Long) resolveSegmentPosition.first).longValue();
                int iIntValue = ((Integer) resolveSegmentPosition.second).intValue();
                int i2 = (int) (jLongValue - a2.mediaSequence);
                // i2 equal to the segment count is allowed and means only trailing parts remain;
                // anything outside 0 to size gives an empty iterator.
                if (i2 < 0 || a2.segments.size() < i2) {
                    ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                    mediaChunkIteratorArr[i] = new HlsMediaChunkIterator(j3, EmptyList.INSTANCE);
                } else {
                    ArrayList arrayList = new ArrayList();
                    ImmutableList wC3 = a2.segments;
                    if (i2 < wC3.size()) {
                        // With a part index, the first segment adds itself whole when the index is
                        // 0 or its remaining parts otherwise, and is then skipped; position (101,
                        // 2) with mediaSequence 100 adds parts 2 onward of segment 1, then
                        // segments 2 to the end.
                        if (iIntValue != -1) {
                            SegmentBase segmentBase = (SegmentBase) wC3.get(i2);
                            if (iIntValue == 0) {
                                arrayList.add(segmentBase);
                            } else if (iIntValue < segmentBase.parts.size()) {
                                arrayList.addAll(segmentBase.parts.subList(iIntValue, segmentBase.parts.size()));
                            }
                            i2++;
                        }
                        arrayList.addAll(wC3.subList(i2, wC3.size()));
                        // After full segments have been listed, trailing parts start from their
                        // first entry.
                        iIntValue = 0;
                    }
                    // Trailing parts are added only when the playlist sets a part target duration;
                    // a part index of -1 starts them at 0.
                    if (a2.partTargetDurationUs != -9223372036854775807L) {
                        if (iIntValue == -1) {
                            iIntValue = 0;
                        }
                        List wC4 = a2.trailingParts;
                        if (iIntValue < wC4.size()) {
                            arrayList.addAll(wC4.subList(iIntValue, wC4.size()));
                        }
                    }
                    mediaChunkIteratorArr[i] = new HlsMediaChunkIterator(j3, Collections.unmodifiableList(arrayList));
                }
            } else {
                // Tracks without a valid snapshot get the shared empty iterator.
                mediaChunkIteratorArr[i] = MediaChunkIterator.EMPTY;
            }
        }
        return mediaChunkIteratorArr;
    }

    /**
     * Returns null when there is no key URI or the key bytes are already cached, so only an
     * uncached key produces a load.
     */
    public final HlsMediaChunk createKeyChunk(Uri uri, int i, boolean z) {
        if (uri == null) {
            return null;
        }
        JsonSource jsonSource = this.keyCache;
        byte[] bArr = (byte[]) ((LinkedHashMap2) jsonSource.value).remove(uri);
        if (bArr != null) {
            ((LinkedHashMap2) jsonSource.value).put(uri, bArr);
            return null;
        }
        Map map = Collections.emptyMap();
        DataSpec dataSpec = new DataSpec(uri, 1, null, map, 0L, -1L, 1);
        Format format = this.formats[i];
        // Selection reason and data come from the current trackSelection, while the format is
        // taken from index i of formats.
        int iF = this.trackSelection.selectionReason();
        Object objL = this.trackSelection.selectionData();
        byte[] bArr2 = this.scratchData;
        // Start and end times are both the unset sentinel, as a key has no media time.
        HlsMediaChunk hlsMediaChunk = new HlsMediaChunk(this.keyDataSource, dataSpec, 3, format, iF, objL, -9223372036854775807L, -9223372036854775807L);
        // The chunk holds the scratchData array itself, or an empty array if scratchData is null.
        if (bArr2 == null) {
            bArr2 = Constants.EMPTY_BYTE_ARRAY;
        }
        hlsMediaChunk.data = bArr2;
        return hlsMediaChunk;
    }
}
