package com.velnelia.thegamescompany;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.g_2;
import androidx.lifecycle.x_2;

/**
 * Only ON_START and ON_STOP reach the owner. Every other event is ignored.
 */
public class MyApplicationOld_LifecycleAdapter implements g_2 {
    public final MyApplicationOld owner;

    public MyApplicationOld_LifecycleAdapter(MyApplicationOld owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, x_2 logger) {
        boolean hasLogger = logger != null;
        // Any-event dispatch does nothing because the owner has no handler for it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger, the owner method runs only when logger.a returns true for its name.
            // Without a logger it always runs.
            if (!hasLogger || logger.a("onAppBackgrounded")) {
                owner.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.a("onMoveToForeground")) {
                owner.onMoveToForeground();
            }
            return;
        }
    }
}
