// Stand-in for org.videolan.libvlc.LibVLC (libVLC 3.x) for the host, where the real AAR's native
// libraries cannot load: it keeps the options it is given and nothing else. Only what
// VlcPlayerActivity and its tasks call.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    /** The options given at creation ("--network-caching=2000" ...). */
    public List<String> getOptions() {
        return options;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
