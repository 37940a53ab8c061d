/* Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process): D is the process
   owner, A its real LifecycleRegistry, A.c(observer) adds an observer. After init(application)
   the process gets ON_START when the first activity starts and ON_STOP when the last one stops.
   A new application (a new test run in the same JVM) gets a fresh owner. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class c0_2 implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    public static c0_2 D = new c0_2();

    public final Registry A = new Registry(this);
    private int started;
    private Application application;

    public static final class Registry extends LifecycleRegistry {
        Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void c(LifecycleObserver observer) {
            addObserver(observer);
        }
    }

    public static void init(Application app) {
        if (D.application != app) {
            D = new c0_2();
            D.application = app;
            app.registerActivityLifecycleCallbacks(D);
            D.A.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return A;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            A.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            A.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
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
