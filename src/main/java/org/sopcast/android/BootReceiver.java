/*
 * On the boot-completed broadcast, launches SopCast when SP_IS_AUTO_START is true, falling back to
 * AppConfig.autoStartDefault; other broadcasts do nothing.
 */
package org.sopcast.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppConfig;
import app.core.prefs.Prefs;

// Starts the app after boot when the settings' auto start is on.
public class BootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
        && Prefs.get("SP_IS_AUTO_START", AppConfig.autoStartDefault.booleanValue())) {
      // A receiver's context is not an activity, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK.
      context.startActivity(new Intent(context, SopCast.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
