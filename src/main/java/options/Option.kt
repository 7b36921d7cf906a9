package options

/** One entry of a pick list; picking it hands its [id] to the list's callback (IdCallback kind 0). */
class Option(@JvmField val id: String)
