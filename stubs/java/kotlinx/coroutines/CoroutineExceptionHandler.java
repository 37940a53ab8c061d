/* Stand-in for the coroutine library's CoroutineExceptionHandler, with its Key. */
package kotlinx.coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext {
    CoroutineContext.Key Key = new CoroutineContext.Key() {
    };

    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
