package util

/**
 * A unique marker object, named for debugging.
 */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
