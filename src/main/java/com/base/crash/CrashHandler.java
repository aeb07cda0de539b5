package com.base.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Replaces the default uncaught-exception handler: a crash opens the error activity with the
 * stack trace and the activity to restart, and ends the process.
 */
public class CrashHandler {

	public static final String EXTRA_STACK_TRACE = "com.base.crash.EXTRA_STACK_TRACE";
	public static final String EXTRA_RESTART_ACTIVITY_CLASS = "com.base.crash.EXTRA_RESTART_ACTIVITY_CLASS";

	private static boolean enabled = true;
	private static Class<? extends Activity> restartActivityClass;
	private static Class<? extends Activity> errorActivityClass;

	public static void setEnabled(boolean enabled) {
		CrashHandler.enabled = enabled;
	}

	public static void setRestartActivityClass(Class<? extends Activity> activityClass) {
		restartActivityClass = activityClass;
	}

	public static void setErrorActivityClass(Class<? extends Activity> activityClass) {
		errorActivityClass = activityClass;
	}

	public static void install(Context context) {
		final Context appContext = context.getApplicationContext();
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				if (!enabled || errorActivityClass == null) {
					if (previous != null) {
						previous.uncaughtException(thread, throwable);
					}
					return;
				}
				StringWriter trace = new StringWriter();
				throwable.printStackTrace(new PrintWriter(trace));
				Intent intent = new Intent(appContext, errorActivityClass);
				intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
				intent.putExtra(EXTRA_RESTART_ACTIVITY_CLASS, restartActivityClass);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				appContext.startActivity(intent);
				Process.killProcess(Process.myPid());
			}
		});
	}
}
