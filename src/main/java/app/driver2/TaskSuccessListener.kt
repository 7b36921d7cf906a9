package app.driver2

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result (such as the last known location) to [callback]. [kind] only tags the call site. */
class TaskSuccessListener<T>(private val callback: (T) -> Unit, private val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = callback(result)
}
