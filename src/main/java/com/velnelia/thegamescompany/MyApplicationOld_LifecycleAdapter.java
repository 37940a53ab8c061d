/*
 * Routes process lifecycle events to MyApplicationOld: ON_STOP calls onAppBackgrounded and
 * ON_START calls onMoveToForeground. All other events have no handler and return without calling
 * anything.
 */
package com.velnelia.thegamescompany;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplicationOld_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplicationOld owner;

    public MyApplicationOld_LifecycleAdapter(MyApplicationOld owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The owner has no ON_ANY handlers, so the catch-all dispatch pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger, the owner method runs only when logger.approveCall returns true for its name.
            // Without a logger it always runs.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                owner.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                owner.onMoveToForeground();
            }
            return;
        }
    }
}
