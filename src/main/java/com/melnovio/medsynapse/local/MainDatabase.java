package com.melnovio.medsynapse.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database, holding the videoList table. Room builds MainDatabase_Impl by name.
 * Queries on the main thread throw, as Room's default check stays on.
 */
public abstract class MainDatabase extends RoomDatabase {
    private static volatile MainDatabase instance;

    public abstract VideoListDao videoListDao();

    /**
     * One instance per process, built on the application context the first time it is asked for.
     */
    public static MainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MainDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MainDatabase.class, "main_database").build();
                }
            }
        }
        return instance;
    }
}
