/* Stands in for Play Core's completion listener entry: the listener, heard on its executor. */
package z8;

import java.util.concurrent.Executor;

public final class f_2<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public f_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(j_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
