package app.io;

/**
 * Built once when ByteArrays is loaded; it carries no state and does no work.
 */
final class StaticInitializer {
}
