package app.driver3

/** A tier's look (shield colours, glow, glyph): the same as [IncentiveTierMeta]. */
typealias TierInfo = IncentiveTierMeta
