package payment

/** A payment the gateway opened: the page the payer is sent to and the reference to poll it by. */
data class LinkInfo(val url: String? = null, val reference: String? = null)
