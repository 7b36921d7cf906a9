package sorting

/** The offer orders, under the name the offer merge sorts by. */
typealias ComparatorOfferComparator = app.sorting.OfferComparator
