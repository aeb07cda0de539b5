package com.quarador.longhuabmt.activity;

import android.content.pm.PackageManager;

import com.base.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.database.dao.AreaLocationDao;
import com.quarador.longhuabmt.database.entity.AreaLocation;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 启动页: prepares the local data in InitTask, then opens the guide on a first run, else the main page.
 */
public class InitializeActivity extends BaseActivity {

    /**
     * True until the main page has been reached once (pref "spIsFirstIn").
     */
    boolean isFirstIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_initialize;
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void initComponents() {
        // Defaults to true, so a fresh install counts as a first run.
        isFirstIn = PrefUtils.getBoolean(getBaseContext(), "spIsFirstIn", true);
        if (isFirstIn) {
            PrefUtils.put(getBaseContext(), "spIsFirstIn", true);
        }
        // The local data is prepared in InitTask rather than here on the main thread.
        new InitTask(this).execute();
    }

    /**
     * Runs on InitTask's worker: the version name, and the area table filled from the shipped
     * file (assets/area.json) for the street and community pickers.
     */
    void initAppData() {
        try {
            // If the lookup fails, AppConfig.versionName is left as it was and the area table is
            // still loaded.
            AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The shipped file is read as UTF-8.
            InputStreamReader reader = new InputStreamReader(getAssets().open("area.json"), "UTF-8");
            ArrayList<AreaLocation> areas = new Gson().fromJson(reader, new TypeToken<ArrayList<AreaLocation>>() {
            }.getType());
            reader.close();
            AreaLocationDao areaDao = new AreaLocationDao(getApplicationContext());
            // Cleared before the insert so each start replaces the table rather than adding the
            // areas again.
            areaDao.deleteAll();
            areaDao.insertAll(areas);
        } catch (IOException e) {
            // The delete only runs after parsing, so a failed read leaves the old table in place.
            e.printStackTrace();
        }
    }
}
