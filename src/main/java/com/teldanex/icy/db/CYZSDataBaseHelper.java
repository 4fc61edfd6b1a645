/*
 * Opens an ORMLite-backed SQLite database that holds one table, for CYZSLocation, and keeps a
 * lazily created DAO for it. getLocationDao caches the DAO until close clears it, so the first
 * call after close builds a new one. Upgrades drop the table and rebuild it through onCreate.
 * Errors from table and DAO setup are logged, not thrown.
 */
package com.teldanex.icy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import app.media.Logger2;

import java.sql.SQLException;

public class CYZSDataBaseHelper extends OrmLiteSqliteOpenHelper {
    public static String logPrefix = "databasehelper:";
    public Dao<CYZSLocation, String> locationDao;

    public CYZSDataBaseHelper(Context context) {
        // Raising 96 above the installed version makes onUpgrade run, which discards every stored
        // location.
        super(context, "ICY-DB", null, 96, R.raw.ormlite_config);
    }

    @Override
    public void close() {
        super.close();
        // Cleared so that getLocationDao fetches a fresh DAO after the helper is closed.
        locationDao = null;
    }

    public Dao<CYZSLocation, String> getLocationDao() {
        if (locationDao == null) {
            try {
                locationDao = getDao(CYZSLocation.class);
            } catch (SQLException e) {
                // On failure the field stays null, so null is returned and the next call tries
                // again.
                Logger2.error(logPrefix + e.getMessage(),  e);
            }
        }
        return locationDao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, CYZSLocation.class);
        } catch (SQLException e) {
            Logger2.error(logPrefix + e.getMessage(),  e);
        }
    }

    // 升级时删除旧表后重新建表
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag makes ORMLite ignore drop errors, so an upgrade still proceeds when
            // the table does not exist.
            TableUtils.dropTable(connectionSource, CYZSLocation.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            Logger2.error(logPrefix + e.getMessage(),  e);
        }
    }
}
