package com.base.crash.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.crash.CrashHandler;
import com.base.http.DimenIds;
import com.base.http.LayoutIds;
import com.base.http.StringIds;
import com.base.http.ViewIds;

/**
 * The screen a crash opens: says that an error occurred, restarts the app, and shows the stack
 * trace on demand.
 */
public class DefaultErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.customactivityoncrash_default_error_activity);
		findViewById(ViewIds.customactivityoncrash_error_activity_restart_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restartApp();
			}
		});
		findViewById(ViewIds.customactivityoncrash_error_activity_more_info_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDetails();
			}
		});
	}

	private void restartApp() {
		Class<?> restartClass = (Class<?>) getIntent().getSerializableExtra(CrashHandler.EXTRA_RESTART_ACTIVITY_CLASS);
		Intent intent = new Intent(this, restartClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		Process.killProcess(Process.myPid());
	}

	private void showDetails() {
		TextView details = new TextView(this);
		details.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(DimenIds.customactivityoncrash_error_activity_error_details_text_size));
		details.setText(getIntent().getStringExtra(CrashHandler.EXTRA_STACK_TRACE));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(details);
		new AlertDialog.Builder(this)
				.setTitle(StringIds.customactivityoncrash_error_activity_error_details_title)
				.setView(scroll)
				.setPositiveButton(StringIds.customactivityoncrash_error_activity_error_details_close, null)
				.show();
	}
}
