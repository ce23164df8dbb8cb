// Stand-in for org.videolan.libvlc.MediaPlayer (libVLC 3.x) for the host, where the real AAR's
// native libraries cannot load. It decodes nothing, but it does open the media it is given: on
// play() it fetches the media's location over HTTP (redirects followed) on a thread of its own.
// An answer with a body starts playback (Opening, then Playing and LengthChanged, delivered on the
// main looper as libVLC does); an error answer or a failed connection gives EncounteredError; a
// server that never answers leaves it opening. Once playing, the time advances with the clock
// (SystemClock.uptimeMillis), from ":start-time=" when the media has that option; the length comes
// from the file's size at a fixed byte rate (BYTES_PER_SECOND); an answer without a size is a live
// stream (length 0, not seekable). Tracks: audio "Désactiver" (-1) and track 1 (no name) once the
// media opened; subtitles "Désactiver" (-1) and one per ":sub-file=" option.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Unlike libVLC, whose native player reports the position it actually decodes, this class computes
 * the position from two fields: baseTime holds it while stopped or paused, and anchor is the
 * uptime at which the clock last started, so getTime adds the elapsed uptime only while playing
 * and clamps it to the length when one is known.
 */
public class MediaPlayer {
    /** The stand-in's decoding rate: 4,000 bytes of the file make one second (32 kbit/s). */
    public static final long BYTES_PER_SECOND = 4000;

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int LengthChanged = 0x111;

        public final int type;
        private final long arg;

        public Event(int type, long arg) {
            this.type = type;
            this.arg = arg;
        }

        public long getTimeChanged() {
            return arg;
        }

        public long getLengthChanged() {
            return arg;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private VLCVideoLayout videoLayout;
    private boolean opening;
    private boolean opened;
    private boolean playing;
    private boolean released;
    private long length;
    private boolean seekable;
    private long baseTime;
    private long anchor;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private final Runnable endReached = this::onEndReached;

    /**
     * The LibVLC argument is ignored here, whereas libVLC builds its native player from that
     * instance.
     */
    public MediaPlayer(LibVLC libVlc) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        opened = false;
        opening = false;
        length = 0;
        String start = media.option("start-time");
        baseTime = start == null ? 0 : (long) (Double.parseDouble(start) * 1000);
    }

    public Media getMedia() {
        return media;
    }

    /**
     * Only the layout is kept. The display manager, subtitle and texture-view arguments are
     * ignored, and no surface is set up, whereas libVLC attaches its video (and, when asked,
     * subtitle) output to the layout.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        videoLayout = layout;
    }

    public void detachViews() {
        videoLayout = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (released || media == null || playing) return;
        if (opened) {
            startClock();
            return;
        }
        if (opening) return;
        opening = true;
        send(Event.Opening, 0);
        final Uri uri = media.getUri();
        Thread t = new Thread(() -> open(uri), "vlc-stand-in-open");
        t.setDaemon(true);
        t.start();
    }

    private void open(Uri uri) {
        long size;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(120_000);
            try {
                int code = c.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code);
                size = c.getContentLengthLong();
                try (InputStream in = c.getInputStream()) {
                    // The first bytes: the stream really delivers.
                    if (in.read() < 0) throw new IOException("empty");
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            main.post(() -> {
                opening = false;
                if (!released) send(Event.EncounteredError, 0);
            });
            return;
        }
        final long bytes = size;
        main.post(() -> {
            opening = false;
            if (released) return;
            opened = true;
            length = bytes > 0 ? bytes * 1000 / BYTES_PER_SECOND : 0;
            seekable = bytes > 0;
            audioTrack = 1;
            if (length > 0 && baseTime > length) baseTime = length;
            send(Event.LengthChanged, length);
            startClock();
        });
    }

    private void startClock() {
        anchor = SystemClock.uptimeMillis();
        playing = true;
        send(Event.Playing, 0);
        scheduleEnd();
    }

    private void scheduleEnd() {
        main.removeCallbacks(endReached);
        if (playing && length > 0) main.postDelayed(endReached, Math.max(0, length - getTime()));
    }

    private void onEndReached() {
        if (!playing) return;
        baseTime = length;
        playing = false;
        send(Event.EndReached, 0);
    }

    public void pause() {
        if (!playing) return;
        baseTime = getTime();
        playing = false;
        main.removeCallbacks(endReached);
        send(Event.Paused, 0);
    }

    public void stop() {
        if (playing) baseTime = getTime();
        boolean was = playing || opened || opening;
        playing = false;
        opened = false;
        main.removeCallbacks(endReached);
        if (was) send(Event.Stopped, 0);
    }

    public void release() {
        released = true;
        playing = false;
        listener = null;
        main.removeCallbacks(endReached);
    }

    public long getTime() {
        long t = playing ? baseTime + (SystemClock.uptimeMillis() - anchor) : baseTime;
        return length > 0 ? Math.min(t, length) : t;
    }

    public void setTime(long time) {
        if (!seekable && opened) return;
        baseTime = Math.max(0, length > 0 ? Math.min(time, length) : time);
        anchor = SystemClock.uptimeMillis();
        send(Event.TimeChanged, baseTime);
        scheduleEnd();
    }

    public long getLength() {
        return length;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public TrackDescription[] getAudioTracks() {
        if (!opened) return null;
        return new TrackDescription[]{new TrackDescription(-1, "Désactiver"), new TrackDescription(1, null)};
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setAudioTrack(int id) {
        for (TrackDescription t : getAudioTracksOrEmpty()) {
            if (t.id == id) {
                audioTrack = id;
                return true;
            }
        }
        return false;
    }

    public TrackDescription[] getSpuTracks() {
        if (!opened) return null;
        List<TrackDescription> tracks = new ArrayList<>();
        tracks.add(new TrackDescription(-1, "Désactiver"));
        int id = 2;
        for (String file : media.options("sub-file")) tracks.add(new TrackDescription(id++, Uri.parse(file).getLastPathSegment()));
        return tracks.toArray(new TrackDescription[0]);
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public boolean setSpuTrack(int id) {
        TrackDescription[] tracks = getSpuTracks();
        if (tracks == null) return false;
        for (TrackDescription t : tracks) {
            if (t.id == id) {
                spuTrack = id;
                return true;
            }
        }
        return false;
    }

    private TrackDescription[] getAudioTracksOrEmpty() {
        TrackDescription[] t = getAudioTracks();
        return t == null ? new TrackDescription[0] : t;
    }

    private void send(int type, long arg) {
        final Event e = new Event(type, arg);
        main.post(() -> {
            EventListener l = listener;
            if (l != null) l.onEvent(e);
        });
    }
}
