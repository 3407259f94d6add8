/* Stands in for Play Billing's timeout of an acknowledgement: the listener hears "timed out". */
package d2;

public final class v_2 implements Runnable {
    private final b_2 listener;

    public v_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p_2.m);
    }
}
