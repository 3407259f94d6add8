/* Stands in for Play Billing's timeout of a SKU details query: the listener hears "timed out". */
package d2;

public final class m_2 implements Runnable {
    private final g_2 listener;

    public m_2(g_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p_2.m, null);
    }
}
