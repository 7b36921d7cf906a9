package R

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

/** Shrunk lazy-list types the library hands in. */
typealias g_2 = LazyListScope
typealias c_2 = LazyItemScope
typealias A_2 = LazyListState
