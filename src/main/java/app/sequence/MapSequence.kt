/*
 * Lazily applies transformer as each element is pulled, with no caching, so every iterator() call
 * walks the source again.
 */
package app.sequence

class MapSequence<T, R>(
  private val sequence: Sequence<T>,
  private val transformer: (T) -> R
) : Sequence<R> {
  override fun iterator(): Iterator<R> = object : Iterator<R> {

    val iterator = sequence.iterator()

    override fun next(): R {
      return transformer(iterator.next())
    }

    override fun hasNext(): Boolean {
      return iterator.hasNext()
    }
  }

  /**
   * Hands FlatMapSequence the original source and transformer, not this wrapper, so elements are
   * not mapped through an extra layer.
   */
  internal fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> {
    return FlatMapSequence(sequence, transformer, iterator)
  }
}
