/* Stand-in for androidx.lifecycle.GeneratedAdapter (the type of the generated *_LifecycleAdapter
   classes) with the call under its shortened name a(event, onAny, logger). The real Lifecycling
   finds each <Observer>_LifecycleAdapter and calls callMethods, which hands on to a(). */
package androidx.lifecycle;

public interface g_2 extends GeneratedAdapter {

    void a(Lifecycle.Event event, boolean onAny, x_2 logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        a(event, onAny, (x_2) logger);
    }
}
