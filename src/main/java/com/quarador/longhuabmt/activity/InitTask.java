/*
 * Runs the splash-screen startup. It opens the database singleton and the app data in the
 * background, then holds the splash for at least one second. After that it opens the guide on
 * first launch, or the main screen otherwise, and finishes the splash activity.
 */
package com.quarador.longhuabmt.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.quarador.longhuabmt.database.CitizenDatabase;

class InitTask extends AsyncTask<String, Integer,String[]> {

    final InitializeActivity activity;

    InitTask(InitializeActivity activity) {
        this.activity = activity;
    }

    /**
     * The returned array is always null; only the side effects and the timing matter.
     */
    protected String[] prepareData(String... strings) {
        long startTime = System.currentTimeMillis();
        // sqlite database initialize begin
        CitizenDatabase.getInstance(activity.getBaseContext().getApplicationContext());

        // Runs on the worker thread, after the database instance exists.
        activity.initAppData();
        //sqlite database initialize end
        long endTime = System.currentTimeMillis();
        // 启动页至少停留一秒
        if(endTime - startTime <= 1000){
            try {
                // Pads the run up to one second: if 300 ms have elapsed it sleeps 700. At exactly
                // 1000 ms it sleeps 0.
                Thread.sleep(1000 - (endTime - startTime));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void openNextPage(String[] strings) {
        super.onPostExecute(strings);
        // isFirstIn is read on the UI thread after the background work has finished.
        if(activity.isFirstIn){
            activity.openActivity(new Intent(activity,GuideActivity.class));
        }else{
            activity.openActivity(new Intent(activity,MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so pressing back cannot return to it.
        activity.finish();
    }

    @Override
    protected String[] doInBackground(String... strings) {
        return prepareData(strings);
    }

    @Override
    protected void onPostExecute(String[] strings) {
        openNextPage(strings);
    }
}
