package payment

/**
 * A payment the gateway opened: its reference (invoice id) to poll it by and the page the payer is
 * sent to. Java screens read the fields directly.
 */
data class LinkInfo(@JvmField val reference: String? = null, @JvmField val url: String? = null)
