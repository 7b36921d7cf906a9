package composable

/** ComposableLambdaImpl under an invented name: (block, tracked, key), handed on to v0.b_2 (composableLambdaInstance). */
class ComposableLambda(block: Any, tracked: Boolean, key: Int) : v0.b_2(block, tracked, key)
