/* Stand-in for the coroutine library's CoroutineExceptionHandler. */
package coroutineerrors;

import coroutinecontext.ExecutionContext;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandlerElement extends ExecutionContext {
    void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
