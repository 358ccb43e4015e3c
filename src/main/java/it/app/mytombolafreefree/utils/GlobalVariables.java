/*
 * Keeps the app's user settings (background, card background, cell colour, language and five
 * on/off flags) in the default SharedPreferences, so they outlive the process. Each getter reads
 * its key from storage on every call rather than from the matching field. Each setter writes the
 * key and then copies the value into a field. Setting the language also switches the app's
 * resources to that locale. The prize value is the one setting kept only in memory.
 */
package it.app.mytombolafreefree.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Being an Application subclass, a single instance lives for the whole process, and any component
 * can reach these settings through its application object.
 */
public class GlobalVariables extends Application  {

    private String background;
    private String bckCartelle;
    private String colorCelle;
    private String language;
    private boolean audio;
    private boolean a_it;
    private boolean a_na;
    private boolean agita;
    private boolean unlock;
    private Configuration config;
    private Locale locale;
    private String montepremi;

    /**
     * Returns null until setbackground has stored a value, so callers must handle a missing
     * choice. The same holds for the other string getters.
     */
    public String getbackground() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getString("background", null);
    }
    public void setbackground(String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // commit writes to storage before returning. Its boolean result, which reports whether the
        // write succeeded, is discarded.
        prefs.edit().putString("background", value).commit();
        this.background = value;
    }

    public String getbckCartelle() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getString("bckCartelle", null);
    }
    public void setbckCartelle(String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putString("bckCartelle", value).commit();
        this.bckCartelle = value;
    }

    public String getcolorCelle() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getString("colorCelle", null);
    }
    public void setcolorCelle(String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putString("colorCelle", value).commit();
        this.colorCelle = value;
    }

    /**
     * This gives only the stored language code. The locale of the running resources changes only
     * when setlanguage runs.
     */
    public String getlanguage() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getString("language", null);
    }
    public void setlanguage(String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putString("language", value).commit();
        // new Locale throws NullPointerException on a null value, and by then the preference has
        // already been written. For example, "it" becomes Locale("it"), which is used both as the
        // JVM default and by the resources below.
        locale = new Locale(value);
        Locale.setDefault(locale);
        // A fresh Configuration is built with only its locale set. It is passed to the application
        // resources together with their current display metrics. Strings and layouts loaded after
        // this resolve against the new language.
        config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
        this.language = value;
    }

    /**
     * Flags that have never been set read as true. This default applies to audio, a_it, a_na,
     * agita and unlock alike.
     */
    public boolean getaudio() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getBoolean("audio",true);
    }
    public void setaudio(boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putBoolean("audio", value).commit();
        this.audio = value;
    }

    public boolean geta_it() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getBoolean("a_it",true);
    }
    public void seta_it(boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putBoolean("a_it", value).commit();
        this.a_it = value;
    }

    public boolean geta_na() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getBoolean("a_na",true);
    }
    public void seta_na(boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putBoolean("a_na", value).commit();
        this.a_na = value;
    }

    public boolean getagita() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getBoolean("agita",true);
    }
    public void setagita(boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putBoolean("agita", value).commit();
        this.agita = value;
    }

    public boolean getunlock() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return prefs.getBoolean("unlock",true);
    }
    public void setunlock(boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs.edit().putBoolean("unlock", value).commit();
        this.unlock = value;
    }

    /**
     * The prize value lives only in this field, is never saved to preferences, and reads null
     * after the process restarts or before it is first set.
     */
    public String getMontepremi(){return montepremi;}
    public void setMontepremi(String montepremi){this.montepremi = montepremi;}

}
