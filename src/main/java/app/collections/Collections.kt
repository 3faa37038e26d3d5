package app.collections

/**
 * Called when an index counted in an Int has passed Int.MAX_VALUE.
 */
fun throwIndexOverflow(): Nothing {
  throw ArithmeticException("Index overflow has happened.")
}
