package model

/**
 * Holds a parsed JSON value.
 */
class JsonHolder(val json: Any?)
