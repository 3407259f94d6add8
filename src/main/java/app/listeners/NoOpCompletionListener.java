package app.listeners;

public final class NoOpCompletionListener<ResultT> implements z8.a_2<Void> {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final NoOpCompletionListener instance = new NoOpCompletionListener<>();

    // The completed task is ignored.
    @Override
    public final void a(z8.j_2 task) {
    }
}
