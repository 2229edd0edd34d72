/*
 * Keeps one downloaded text and the day of the month it was saved, in a private SharedPreferences
 * file. The default constructor uses one shared file name; the second one lets each caller keep a
 * separate cache. checkGetData asks whether a new download is due, and saveDataSave writes the
 * text and stamps the day.
 */
package anya.raises.hamsters.gamekhac.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class SaveData {
    String name = "dsadsads",dataSave = "dataSave",daySave = "daySaveshjj";
    Context ct;
    public SaveData(Context ct){
        this.ct = ct;
    }
    /** A cache of its own, in the preferences file of that name. */
    public SaveData(Context ct, String name){
        this.ct = ct;
        this.name = name;
    }
    /**
     * Only the day of the month is compared. A stamp of 12 read on the 12th returns false; read on
     * the 13th it returns true. The default of -1 never matches a day from 1 to 31, so a fresh
     * install always asks for a download.
     */
    public boolean checkGetData(){
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        SharedPreferences preferences = ct.getSharedPreferences(name, Context.MODE_PRIVATE);
        int daySave = preferences.getInt(this.daySave, -1);
        return daySave != day;
    }
    /**
     * Returns the empty string when nothing has been saved yet.
     */
    public String getDataSave(){
        SharedPreferences preferences = ct.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences.getString(dataSave,"");
    }
    /**
     * The text and the day stamp go into one editor, so they are written together; apply writes to
     * disk in the background.
     */
    public void saveDataSave(String data){
        SharedPreferences preferences = ct.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        edit.putInt(daySave,day);
        edit.putString(dataSave,data);
        edit.apply();
    }
}
