/* Stand-in for the Kotlin coroutine library's CoroutineContext, with its Key: identifies one kind
   of element. */
package kotlin.coroutines;

public interface CoroutineContext {

    interface Key {
    }
}
