package no.garrotro.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reminder alarm and hands its extras to AlarmService. After a reboot, when the alarm
 * is gone, it starts BootService instead, which sets the alarm again.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            context.startService(new Intent(context, BootService.class));
        } else {
            context.startService(new Intent(context, AlarmService.class).putExtras(intent));
        }
    }
}
