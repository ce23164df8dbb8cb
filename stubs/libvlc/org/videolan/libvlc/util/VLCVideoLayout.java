// Stand-in for org.videolan.libvlc.util.VLCVideoLayout (libVLC 3.x): the frame the player draws
// its video into. Here it is an empty FrameLayout; no frame is decoded on the host.
package org.videolan.libvlc.util;

import android.content.Context;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }
}
