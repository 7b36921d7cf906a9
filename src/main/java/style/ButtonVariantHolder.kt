package style

/**
 * The colours of a themed screen's parts, as packed colour values: the top bar's container colour and the
 * accent its banner's gradient runs to.
 */
class ButtonVariantHolder(@JvmField val containerColor: Long, @JvmField val accentColor: Long)
