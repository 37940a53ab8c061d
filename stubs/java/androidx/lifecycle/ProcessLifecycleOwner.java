/* Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process): get() is the process
   owner, with a real LifecycleRegistry. After init(application), which the real library runs from
   its start-up provider, the process gets ON_START when the first activity starts and ON_STOP when
   the last one stops. A new application (a new test run in the same JVM) gets a fresh owner. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;
    private Application application;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public static void init(Application app) {
        if (instance.application != app) {
            instance = new ProcessLifecycleOwner();
            instance.application = app;
            app.registerActivityLifecycleCallbacks(instance);
            instance.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
