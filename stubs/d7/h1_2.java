/*
 * Stand-in for the measurement session's command (not served) that closes the exposure of an id.
 */
package d7;

public final class h1_2 implements Runnable {
    private final r1_2 session;
    private final String id;

    public h1_2(r1_2 session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void run() {
        session.exposures.remove(id);
    }
}
