package com.jaltatia.mobile.player

import unnamed.EventLog

/**
 * VlcPlayerActivity's start timeout (its `TaskRunnable(this, 7)`, posted 15 s after onCreate; the
 * Playing event removes it): a stream that has not started by then is stopped, and the screen says so.
 * Not unnamed/TaskRunnable.java, a Media3 piece of the same name.
 */
class TaskRunnable(private val activity: VlcPlayerActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.started) return
        activity.mediaPlayer?.stop()
        activity.statusText.setValue("Le flux n'a pas d\u00e9marr\u00e9 apr\u00e8s 15 s.")
        val r = activity.request
        EventLog.log("phone vlc timeout ${r.kind.label} ${r.itemId} after 15000 ms")
    }
}
