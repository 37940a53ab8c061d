/* Stand-in for the coroutine library's CoroutineContext. */
package coroutinecontext;

public interface ExecutionContext {
}
