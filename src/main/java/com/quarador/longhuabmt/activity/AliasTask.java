/*
 * Binds the given alias and tag to the activity's push agent on a background thread and logs when
 * the binding succeeds.
 */
package com.quarador.longhuabmt.activity;

import android.os.AsyncTask;
import android.util.Log;

class AliasTask extends AsyncTask<Void, Void, Boolean> {

    final MainActivity activity;
    String alias;
    String tag;

    public AliasTask(MainActivity activity, String alias,String tag) {
        this.activity = activity;
        this.alias = alias;
        this.tag = tag;
    }

    /**
     * Reads activity.pushAgent, so initData must assign it before executing this task. Any
     * exception is printed and yields false.
     */
    protected Boolean bindAlias(Void... params) {
        Boolean result = false;
        try {
            result = activity.pushAgent.addAlias(this.alias,tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void onBindResult(Boolean result) {
        // Comparing with Boolean.TRUE.equals also treats a null result as failure.
        if (Boolean.TRUE.equals(result)) {
            Log.i("AddAlias", "alias was set successfully.");
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return bindAlias(voids);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onBindResult(aBoolean);
    }
}
