/*
 * Keeps at most one reminder alarm pending. createAlarm asks ReminderSource for the next reminder
 * from a given time and parses its UTC timestamp. It then moves that time to the user's chosen
 * hour and minute and sets an RTC_WAKEUP alarm that broadcasts to AlarmReceiver with the reminder
 * id, type and time. clearAlarm cancels it. Both build the PendingIntent from the same request
 * code and receiver, and extras do not affect PendingIntent matching, so both refer to the same
 * alarm.
 */
package no.garrotro.app.services;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.ReminderSource;

public class AlarmToolTrainingProgram {
	/**
	 * Extra keys that AlarmService reads back when the alarm fires.
	 */
	public static final String TYPE_EXTRA = "TYPE_EXTRA";
	public static final String TYPE_TIME = "TYPE_TIME";
	public static final String TYPE_REMINDER_ID = "TYPE_REMINDER_ID";
	private static final int REQUEST_CODE = 123;
	
	@SuppressLint("SimpleDateFormat") 
	public static void createAlarm(Context context, String timeCurrent){	
			ReminderSource.ReminderSourceItem reminderSourceItem = null;
			ReminderSource reminderSource = null;
			try{
				reminderSource = new ReminderSource().open();
				reminderSourceItem = reminderSource.getNextSourceItem(timeCurrent);
			}
			catch(Exception e){e.printStackTrace();}
			finally{if(reminderSource!=null) reminderSource.close();}
			// With no next reminder, or a failed lookup, the alarm already set is left untouched.
			if(reminderSourceItem==null)return;
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Stored times are read as UTC, but the calendar uses the default zone, so the hour
			// and minute are set on the local day. For example, 23:30 UTC in a UTC+2 zone is 01:30
			// local on the next day, and a chosen 09:00 gives 09:00 on that day.
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date alarmDate = null;
			try {
				alarmDate = sdf.parse(reminderSourceItem.time);
				if(alarmDate==null) return;
			} catch (Exception e1) {e1.printStackTrace(); return;}
			
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(alarmDate);
			ReminderManager reminderManager = new ReminderManager(context);
			int notificationHour = reminderManager.getNotificationShowHours();
			int notificationMinutes = reminderManager.getNotificationShowMinutes();
			calendar.set(GregorianCalendar.HOUR_OF_DAY, notificationHour);
			calendar.set(GregorianCalendar.MINUTE, notificationMinutes);
				
			calendar.getTime();
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent alarmIntent = new Intent(context, AlarmReceiver.class);//alarm receiver
			
			//add extra information to intent
			Bundle bundle = new Bundle();
			bundle.putInt(TYPE_REMINDER_ID, reminderSourceItem.id);
			bundle.putString(TYPE_EXTRA, reminderSourceItem.type);
			bundle.putString(TYPE_TIME, reminderSourceItem.time);
			alarmIntent.putExtras(bundle);
			
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
			if (am!= null) {
			    // Cancelling first, then setting with the same PendingIntent, leaves exactly one
			    // alarm scheduled.
			    am.cancel(pendingIntent);//cancel last alarm
			}
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
	
	/**
	 * Builds a PendingIntent that matches the one createAlarm sets, so cancelling it removes any
	 * pending reminder alarm.
	 */
	public static void clearAlarm(Context context){
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent doNotificationIntent = new Intent(context, AlarmReceiver.class);
		PendingIntent pendingAlarm = PendingIntent.getBroadcast(context, 
				REQUEST_CODE, doNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		if(am!=null){
			am.cancel(pendingAlarm);
		}
	}
}
