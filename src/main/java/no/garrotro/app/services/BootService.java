/*
 * Reschedules the next reminder alarm on IntentService's worker thread. It initializes the
 * database and translation singletons first, then calls createAlarm with a null start time,
 * leaving the choice of the next reminder to ReminderSource.
 */
package no.garrotro.app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.translations.AppTranslations;

public class BootService extends IntentService {
	
	private Context context;

	public BootService(){
		super("BootService");
	}

	private void setAlarm(){
		AlarmToolTrainingProgram.createAlarm(getApplicationContext(), null);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		context = getApplicationContext();
		DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
		AppTranslations.initializeInstance(getApplicationContext());
		setAlarm();
		Intent service = new Intent(this, BootService.class);
		stopService(service);
	}
}
