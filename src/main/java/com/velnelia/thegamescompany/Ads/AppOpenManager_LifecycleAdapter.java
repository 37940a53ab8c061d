package com.velnelia.thegamescompany.Ads;

import androidx.lifecycle.g_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.x_2;

public class AppOpenManager_LifecycleAdapter implements g_2 {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void a(Lifecycle.Event event, boolean onAny, x_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.a("onStart")) {
        mReceiver.onStart();
      }
    }
  }
}
