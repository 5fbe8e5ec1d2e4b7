/*
 * Picks an iterator by tag from an array, an Iterable, a ResourceHolder or a stored iterator, and
 * falls back to a ProviderIterator built on this source.
 */
package app.iterators

import callbacks.ResourceHolder
import iterables.IterableSource
import iterables.ProviderIterator

class MultiIterableSource(
    val tag: Int,
    val value: Any
) : IterableSource {
    // tag selects how value is turned into an iterator
    override fun iterator(): Iterator<Any?> {
        return when (tag) {
            0 -> (value as Array<*>).iterator()
            1 -> (value as Iterable<*>).iterator()
            2 -> com.bumptech.glide.u16f1u16f1u16f1u16f1u16f4.ᛱᛱᛱᛳᛴ(value as ResourceHolder) as Iterator<Any?>
            // Tag 3 hands back the stored iterator itself, so repeated iterator() calls share one
            // position.
            3 -> value as Iterator<Any?>
            else -> ProviderIterator(this)
        }
    }
}
