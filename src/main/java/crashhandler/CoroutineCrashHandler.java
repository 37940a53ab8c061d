/*
 * A coroutine exception handler that, only on API levels 26 and 27, looks up Thread's static
 * getUncaughtExceptionPreHandler by reflection and passes each coroutine exception to the handler
 * that method returns. The lookup runs once per instance. Its result, a method or null, is cached
 * in a volatile field that starts out holding the instance itself as a not-yet-looked-up marker.
 * On other API levels, or when no method or handler is found, the exception is not forwarded.
 */
package crashhandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * On Android 8.0 and 8.1, forwards exceptions to the thread's uncaught exception pre-handler.
 */
public final class CoroutineCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public CoroutineCrashHandler()
    {
        // Registering under CoroutineExceptionHandler.Key makes a context holding this element use
        // it as the exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    // Holds "this" until the pre-handler lookup has been done, then the found method or null.
    private volatile Object preHandler = this;

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException
    {
        Method preHandler = null;
        // The upper bound is exclusive, so API 28 and later skip forwarding entirely.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28)
        {
            preHandler = preHandler(preHandler);

            // The method is static, so it is invoked with a null receiver. A missing method yields
            // no handler.
            final Object rawCrashHandler = preHandler != null ? preHandler.invoke(null) : null;

            // A result that is not a handler, including null, counts as no handler.
            Thread.UncaughtExceptionHandler crashHandler = rawCrashHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) rawCrashHandler : null;

            if (crashHandler != null)
            {
                crashHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }

    }

    private Method preHandler(Method preHandler)
    {
        Object value = this.preHandler;
        // Any value other than this means the lookup already ran, so the cached Method is
        // returned, possibly null.
        if (value != this)
        {
            return (Method) value;
        }
        else
        {
            Method method;
            try
            {
                Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is accepted, since it is later invoked without an
                // instance.
                boolean good = Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers());

                if (!good)
                {
                    m = null;
                }

                method = m;
            }
            catch (Throwable ignored)
            {
                // Any failure, such as the method being absent, caches null, so this instance
                // stops forwarding from then on.
                method = null;
            }

            // The volatile write makes the lookup result visible to other threads calling
            // handleException.
            this.preHandler = method;

            return method;
        }
    }

}
