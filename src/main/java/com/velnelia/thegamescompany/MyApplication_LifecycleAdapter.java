package com.velnelia.thegamescompany;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.g_2;
import androidx.lifecycle.x_2;

/**
 * This has the same dispatch as MyApplicationOld_LifecycleAdapter but targets MyApplication. Only
 * ON_START and ON_STOP are forwarded.
 */
public class MyApplication_LifecycleAdapter implements g_2 {
  public final MyApplication owner;

  public MyApplication_LifecycleAdapter(MyApplication owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Lifecycle.Event event, boolean onAny, x_2 logger) {
    boolean hasLogger = logger != null;
    // Any-event calls are dropped. A logger, when present, gates each call by method name.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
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
