/*
 * Handles a fired reminder alarm. It deletes the reminder that fired, posts a localized
 * notification when the reminder settings allow it, and then schedules the next alarm from the
 * fired time through AlarmToolTrainingProgram. onStartCommand does this synchronously in
 * handleStart and then stops itself for that start id. Returning START_NOT_STICKY keeps the system
 * from restarting it. The database and translation singletons are initialized at the start of each
 * run, before ReminderSource and the translations are used.
 */
package no.garrotro.app.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import no.garrotro.app.MainActivity;
import no.garrotro.app.R;
import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.ReminderSource;
import no.garrotro.app.data.ReminderTypes;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class AlarmService extends Service {

	/**
	 * Application context set at the start of handleStart; makeNotification uses it, so it must
	 * only run after handleStart has set it.
	 */
	private Context context;
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@SuppressLint("NewApi") @Override
	public int onStartCommand(Intent intent, int flags, int startId)  {
		// stopSelf with the start id stops the service only if no newer start request has arrived.
		handleStart(intent, startId);
		// The work is done: the service does not stay in the background.
		stopSelf(startId);
		return Service.START_NOT_STICKY;
	}
	
	private void handleStart(Intent intent, int startId)  {
        context = getApplicationContext();
        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        AppTranslations.initializeInstance(getApplicationContext());
        String type = null;
        String timeCurAlarm = null;
        // -1 means no reminder to remove; it is also the getInt default when the key is missing.
        int reminderId = -1;
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
        	type = bundle.getString(AlarmToolTrainingProgram.TYPE_EXTRA);
        	timeCurAlarm = bundle.getString(AlarmToolTrainingProgram.TYPE_TIME);
        	reminderId = bundle.getInt(AlarmToolTrainingProgram.TYPE_REMINDER_ID, -1);
        }
        if(reminderId!=-1){//remove the reminder that has fired
        	ReminderSource reminderSource = null;
        	try{
        		// The source is closed in finally even when the removal throws.
        		reminderSource = new ReminderSource().open();
        		reminderSource.removeReminder(reminderId);
        	}
        	catch(Exception e){e.printStackTrace();}
        	finally{if(reminderSource!=null)reminderSource.close();}
        }
        
        // When notifications are off, nothing is posted and no dialog type is stored, but the next
        // alarm is still scheduled below.
        if(new ReminderManager(context).isShowNotifications()){
        	new ReminderManager(context).setNotificationDialogShowType(type);
        	makeNotification(type);
        }
        
        // timeCurAlarm stays null when the intent has no extras; createAlarm then searches from a
        // null time, as BootService also does.
        AlarmToolTrainingProgram.createAlarm(context, timeCurAlarm);	
    }
	
	/**
	 * Maps each known reminder type to its localized message; for example MGS_REG_8 becomes
	 * NOTIF_A_2. An unmatched type is returned unchanged, so the notification shows the raw type
	 * string. type must be non-null, because equals is called on it.
	 */
	public String translateNotificationType(String type){
		AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
		if(type.equals(ReminderTypes.MGS_REG_1)) 					type = appLanguageBase.NOTIF_A_1;
		else if(type.equals(ReminderTypes.MGS_REG_8)) 				type = appLanguageBase.NOTIF_A_2;
		else if(type.equals(ReminderTypes.MGS_REG_9)) 				type = appLanguageBase.NOTIF_A_3;
		else if(type.equals(ReminderTypes.MGS_REG_10)) 				type = appLanguageBase.NOTIF_A_4;
		else if(type.equals(ReminderTypes.MGS_REG_12)) 				type = appLanguageBase.NOTIF_A_5;
		else if(type.equals(ReminderTypes.MGS_REG_14)) 				type = appLanguageBase.NOTIF_A_6;
		else if(type.equals(ReminderTypes.MGS_REG_16)) 				type = appLanguageBase.NOTIF_A_7;
		else if(type.equals(ReminderTypes.MGS_REG_18)) 				type = appLanguageBase.NOTIF_A_8;
		else if(type.equals(ReminderTypes.MGS_REG_20)) 				type = appLanguageBase.NOTIF_A_9;
		else if(type.equals(ReminderTypes.MGS_REG_23)) 				type = appLanguageBase.NOTIF_A_10;
		else if(type.equals(ReminderTypes.MGS_REG_26)) 				type = appLanguageBase.NOTIF_A_11;
		else if(type.equals(ReminderTypes.MGS_REG_29)) 				type = appLanguageBase.NOTIF_A_12;
		else if(type.equals(ReminderTypes.MGS_REG_32)) 				type = appLanguageBase.NOTIF_A_13;
		else if(type.equals(ReminderTypes.MGS_REG_34)) 				type = appLanguageBase.NOTIF_A_14;
		else if(type.equals(ReminderTypes.MGS_REG_35)) 				type = appLanguageBase.NOTIF_A_15;
		else if(type.equals(ReminderTypes.MGS_REG_38))   			type = appLanguageBase.NOTIF_A_16;
		else if(type.equals(ReminderTypes.MGS_REG_41)) 				type = appLanguageBase.NOTIF_A_17;
		else if(type.equals(ReminderTypes.MGS_REG_62)) 				type = appLanguageBase.NOTIF_A_18;
		else if(type.equals(ReminderTypes.MGS_REG_AFTER_1))  		type = appLanguageBase.NOTIF_A_19;
		else if(type.equals(ReminderTypes.MGS_REG_AFTER_2)) 		type = appLanguageBase.NOTIF_A_20;
		else if(type.equals(ReminderTypes.MGS_REG_AFTER_3))			type = appLanguageBase.NOTIF_A_21;
		else if(type.equals(ReminderTypes.MGS_REG_AFTER_4)) 		type = appLanguageBase.NOTIF_A_22;
		else if(type.equals(ReminderTypes.MSG_UNREGISTERED_1))     	type = appLanguageBase.NOTIF_B_1;
		else if(type.equals(ReminderTypes.MSG_UNREGISTERED_2))     	type = appLanguageBase.NOTIF_B_2;
		else if(type.equals(ReminderTypes.MSG_UNREGISTERED_3))     	type = appLanguageBase.NOTIF_B_3;
		return type;
	}
	
   /**
    * Builds an auto-cancelling notification that opens MainActivity when tapped, passing
    * is_remind, the shown text and the translated type.
    */
   private void makeNotification(String type){		
	   	String text = translateNotificationType(type);
		NotificationCompat.Builder mBuilder =                 
			    new NotificationCompat.Builder(context)
			    .setSmallIcon(R.drawable.ic_app)
			    .setContentTitle("Garrotro")
			    .setContentText(text)
			    .setAutoCancel(true); 
		
		Intent toLaunch = new Intent(getApplicationContext(), MainActivity.class);
		toLaunch.putExtra("is_remind",true);
		toLaunch.putExtra("notification_text",text);
		toLaunch.putExtra("notification_type", type);
		// NEW_TASK is required to start an activity from a non-activity context; SINGLE_TOP reuses
		// an instance already on top of the stack.
		toLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
		// with the latest notification's.
		PendingIntent intentBack = PendingIntent.getActivity(context, 0, toLaunch, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(intentBack);
		NotificationManager mNotificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);	
		Notification primaryNotification = mBuilder.build();	  
		// The fixed id makes each new reminder replace the previous notification instead of
		// stacking.
		mNotificationManager.notify(10001, primaryNotification);
   }
}
