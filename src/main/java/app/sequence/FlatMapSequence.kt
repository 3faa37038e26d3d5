package app.sequence

/**
 * Maps each element and yields the items of the iterator made from the mapped value, skipping
 * values whose iterator is empty.
 */
class FlatMapSequence<T, R, E>(
  private val sequence: Sequence<T>,
  private val transformer: (T) -> R,
  private val iteratorOf: (R) -> Iterator<E>
) : Sequence<E> {
  override fun iterator(): Iterator<E> = object : Iterator<E> {

    val iterator = sequence.iterator()

    var itemIterator: Iterator<E>? = null

    override fun next(): E {
      if (!ensureItemIterator()) throw NoSuchElementException()
      return itemIterator!!.next()
    }

    override fun hasNext(): Boolean {
      return ensureItemIterator()
    }

    private fun ensureItemIterator(): Boolean {
      while (itemIterator?.hasNext() != true) {
        if (!iterator.hasNext()) return false
        itemIterator = iteratorOf(transformer(iterator.next()))
      }
      return true
    }
  }
}
