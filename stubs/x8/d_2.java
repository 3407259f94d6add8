/* Stands in for Play Core's ReviewException: the review service could not be reached. */
package x8;

public final class d_2 extends RuntimeException {
    public d_2() {
        super("Review service unavailable: the Play Store is not installed");
    }
}
