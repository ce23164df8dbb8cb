// Stand-in for org.videolan.libvlc.Media (libVLC 3.x): a location and its ":option=value" options,
// which the stand-in MediaPlayer reads (":start-time=<seconds>" where playing starts,
// ":sub-file=<location>" an extra subtitle track). Only the members the app calls.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final Uri uri;
    private final List<String> options = new ArrayList<>();

    public Media(LibVLC libVlc, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /** The value of an option given as ":name=value", or null. */
    String option(String name) {
        String prefix = ":" + name + "=";
        String found = null;
        for (String o : options) if (o.startsWith(prefix)) found = o.substring(prefix.length());
        return found;
    }

    List<String> options(String name) {
        String prefix = ":" + name + "=";
        List<String> found = new ArrayList<>();
        for (String o : options) if (o.startsWith(prefix)) found.add(o.substring(prefix.length()));
        return found;
    }

    public void release() {
    }
}
