/*
 * Creates threads that all share one fixed name, with daemon status set by the constructor flag.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(private val threadName: String, private val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(r, threadName).apply { isDaemon = daemon }
    }
}
