/* Stand-in for the coroutine library's AbstractCoroutineContextElement: an element under its key. */
package coroutinecontext;

public abstract class ContextElementBase implements ExecutionContext {
    public final ContextKey key;

    protected ContextElementBase(ContextKey key) {
        this.key = key;
    }
}
