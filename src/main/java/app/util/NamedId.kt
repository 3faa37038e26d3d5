/*
 * Holds a name and an int id; equality is by identity, not by value.
 */
package app.util

class NamedId(name: String, id: Int) {
    public val name = name
    public val id = id
}
