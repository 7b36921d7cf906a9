package app.geo

/** The geohash alphabet: 32 symbols, each carrying five bits. */
object Geohash {
    const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"
}
