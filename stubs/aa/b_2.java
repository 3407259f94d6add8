/*
 * Stand-in for the Firebase thread factory (not served) behind FrequencyCapper's executor: named threads.
 */
package aa;

import java.util.concurrent.ThreadFactory;

public final class b_2 implements ThreadFactory {
    public static final b_2 a = new b_2();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "frequency-capper");
    }
}
