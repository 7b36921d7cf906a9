package K4

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/** Stands in for Firebase's shrunk NamedThreadFactory: threads of the default factory, named after [name]. */
class b_2(private val name: String) : ThreadFactory {
    private val base = Executors.defaultThreadFactory()

    override fun newThread(r: Runnable): Thread = base.newThread(r).apply { name = this@b_2.name }
}
