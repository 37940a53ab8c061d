/* Stand-in for the Kotlin coroutine library's AbstractCoroutineContextElement: an element under its key. */
package kotlin.coroutines;

public abstract class AbstractCoroutineContextElement implements CoroutineContext {
    public final CoroutineContext.Key key;

    protected AbstractCoroutineContextElement(CoroutineContext.Key key) {
        this.key = key;
    }
}
