/*
 * Wraps LocalBroadcastManager for in-process events named by an action string. sendLocalBroadcast
 * posts an empty intent with that action, registerReceiver subscribes a receiver to one action,
 * and unregisterReceiver removes the receiver from all its actions. Any instance reaches the same
 * app-wide manager, so a receiver registered through one instance can be removed through another,
 * as RecentFragment does.
 */
package miteno.com.autostatussaver.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class LocalBroadcaster {

  Context context;

  public LocalBroadcaster(Context context) {
    this.context = context;
  }

  public void sendLocalBroadcast(String event) {

    Intent intent = new Intent(event);

    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

  }

  public void registerReceiver(String event,BroadcastReceiver receiver) {
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver,new IntentFilter(event));
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
  }
}
