package unnamed

@PublishedApi
internal const val UNDECIDED = 0

@PublishedApi
internal const val SUCCESS = 1

@PublishedApi
internal const val FAILURE = 2

private typealias Node = LockFreeLinkedListNode

/**
 * A Removed marker resolves to its ref; anything else must already be a Node.
 */
@PublishedApi
internal fun unwrap(node: Any): Node = when (node) {
    is Removed -> node.ref ?: node as Node
    else -> node as Node
}

@PublishedApi
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

@PublishedApi
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")
