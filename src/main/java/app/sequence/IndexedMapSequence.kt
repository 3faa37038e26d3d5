/*
 * A lazy sequence that passes each element with its zero-based position to transformer; each
 * iterator() call counts again from zero.
 */
package app.sequence

import app.collections.throwIndexOverflow

class IndexedMapSequence<T, R>(
  private val sequence: Sequence<T>,
  private val transformer: (Int, T) -> R
) : Sequence<R> {
  override fun iterator(): Iterator<R> = object : Iterator<R> {

    var index = 0

    val iterator = sequence.iterator()

    override fun next(): R {
      // index++ yields the old value; after Int.MAX_VALUE it wraps negative, so throwIndexOverflow
      // runs before transforming.
      return transformer(index++.also { if (it < 0) throwIndexOverflow() }, iterator.next())
    }

    override fun hasNext(): Boolean {
      return iterator.hasNext()
    }
  }
}
