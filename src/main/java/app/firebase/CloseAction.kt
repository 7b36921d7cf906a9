package app.firebase

/** Close block of a channel that registered no listener: there is nothing to remove. [kind] only tags the call site. */
class CloseAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
