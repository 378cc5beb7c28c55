/*
 * Broadcast receiver that restarts polling of AlarmService through PollingUtils on any broadcast,
 * with static helpers to start it at a short or long interval or stop it.
 */
package com.pellatec.window.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.activity.BaseApp;
import com.base.utils.PollingUtils;
import com.pellatec.window.service.AlarmService;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent's action and extras, so every broadcast leads to the short-interval
        // start.
        startAlarmService();
    }

    public static void startAlarmService() {
        PollingUtils.startPollingService(BaseApp.APP, 1, AlarmService.class, AlarmService.class.getName());
    }

    public static void startAlarmServiceLong() {
        // Passes an interval of 120, where startAlarmService passes 1.
        PollingUtils.startPollingService(BaseApp.APP, 2 * 60, AlarmService.class, AlarmService.class.getName());
    }

    public static void stopAlarmService() {
        PollingUtils.stopPollingService(BaseApp.APP, AlarmService.class, AlarmService.class.getName());
    }
}
