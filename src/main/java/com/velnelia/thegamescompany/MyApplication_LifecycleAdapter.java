/*
 * Routes process lifecycle events to MyApplication, calling its onAppBackgrounded on ON_STOP and
 * its onMoveToForeground on ON_START.
 */
package com.velnelia.thegamescompany;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication owner;

  public MyApplication_LifecycleAdapter(MyApplication owner) {
    this.owner = owner;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The catch-all pass returns at once, since no handler here reacts to every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // A logger may veto the call by name; when no logger is given, the owner method always runs.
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
