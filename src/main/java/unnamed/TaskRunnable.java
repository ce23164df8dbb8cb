/*
 * Packs a deferred call into a Runnable whose target and three arguments are read according to
 * type. Types 0, 1 and 2 forward a load started, completed or canceled event to the owner's event
 * collector, unpacking a Pair of Integer and PeriodId. Any other type releases an AudioTrack and
 * then notifies a sink listener on its handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ForwardingListener uNVar = (ForwardingListener) this.target;
                EventCollector qm = uNVar.owner.collector;
                Pair pair = (Pair) this.arg1;
                qm.loadStarted(((Integer) pair.first).intValue(), (PeriodId) pair.second, (LoadInfo) this.arg2, (LoadData) this.arg3);
                return;
            case 1:
                ForwardingListener uNVar2 = (ForwardingListener) this.target;
                EventCollector qm2 = uNVar2.owner.collector;
                Pair pair2 = (Pair) this.arg1;
                qm2.loadCompleted(((Integer) pair2.first).intValue(), (PeriodId) pair2.second, (LoadInfo) this.arg2, (LoadData) this.arg3);
                return;
            case 2:
                ForwardingListener uNVar3 = (ForwardingListener) this.target;
                EventCollector qm3 = uNVar3.owner.collector;
                Pair pair3 = (Pair) this.arg1;
                qm3.loadCanceled(((Integer) pair3.first).intValue(), (PeriodId) pair3.second, (LoadInfo) this.arg2, (LoadData) this.arg3);
                return;
            default:
                AudioTrack audioTrack = (AudioTrack) this.target;
                SinkListener g9 = (SinkListener) this.arg1;
                Handler handler = (Handler) this.arg2;
                TrackConfig t0Var = (TrackConfig) this.arg3;
                // Flush comes before release, and the finally block makes sure the listener notice
                // and the counter update happen even if releasing throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The notice is posted only when a listener exists and the handler's looper
                    // thread is still alive.
                    if (g9 != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerCall(g9, 3, t0Var));
                    }
                    synchronized (AudioOutput.releaseLock) {
                        // Each run lowers the shared pending count; the run that brings it to zero
                        // shuts down the release executor and clears the field. With two pending,
                        // the first run leaves 1 and the second triggers shutdown.
                        if (--AudioOutput.pendingReleases == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
        }
    }
}
