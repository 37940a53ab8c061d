/* Stand-in for the coroutine library's CoroutineContext.Key: identifies one kind of element. */
package coroutinecontext;

public final class ContextKey {
}
