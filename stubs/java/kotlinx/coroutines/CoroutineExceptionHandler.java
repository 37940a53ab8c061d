/* Stand-in for the coroutine library's CoroutineExceptionHandler, with its Key: a context element
   that handles an exception (here it may throw the reflective call's exceptions). */
package kotlinx.coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    CoroutineContext.Key<CoroutineExceptionHandler> Key = new CoroutineContext.Key<CoroutineExceptionHandler>() {
    };

    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
