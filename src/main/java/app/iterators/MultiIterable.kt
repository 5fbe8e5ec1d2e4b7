/*
 * Turns a tagged value into iterators: tag 0 reads an array, tag 1 calls a supplier, and any other
 * tag delegates to an IterableSource.
 */
package app.iterators

import callbacks.Supplier
import sources.IterSource
import iterables.IterableSource

class MultiIterable(
    val tag: Int,
    val value: Any
) : Iterable<Any?>, IterSource {
    // tag selects how value is turned into an iterator
    override fun iterator(): Iterator<Any?> {
        return when (tag) {
            0 -> (value as Array<*>).iterator()
            1 -> InvokedIterator((value as Supplier<Iterator<*>>)())
            else -> (value as IterableSource).iterator()
        }
    }

    /**
     * Fixes tag 1, so every iterator() call invokes block again and wraps what it returns.
     */
    constructor(block: Supplier<Iterator<*>>): this(1, block)
}
