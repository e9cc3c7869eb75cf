// Stand-in for ActiveAndroid (not served by Maven Central): opens the app's SQLite database and
// creates each model's table the first time it is used.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;
    /** Tables already created in the open database. */
    private static final Set<String> created = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens the database named by the manifest's AA_DB_NAME meta-data, "Application.db" without
     * it. A second call (a new Application) drops the old one.
     */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = new SQLiteOpenHelper(app, databaseName(app), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use, from the model classes.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    static synchronized SQLiteDatabase open(TableInfo table) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(table.getTableName())) {
            db.execSQL(table.createSql);
        }
        return db;
    }

    private static String databaseName(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.getString("AA_DB_NAME") != null) {
                return meta.getString("AA_DB_NAME");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the default name.
        }
        return "Application.db";
    }
}
