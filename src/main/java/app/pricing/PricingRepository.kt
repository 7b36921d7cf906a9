package app.pricing

/** Reads the pricing configuration documents. */
class PricingRepository {
    private val parser = NumberParser()

    /**
     * The discount of each service type in a service_discounts document: fields holding a number
     * or numeric text; other fields are left out.
     */
    fun serviceDiscounts(data: Map<String, Any?>): Map<String, Double> =
        data.mapNotNull { (service, value) -> parser.parse(value)?.let { service to it } }.toMap()
}
