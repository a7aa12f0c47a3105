/*
 * Wraps one SharedPreferences file, either the default one or "prefs_main", with typed getters and
 * putters. Each put commits synchronously through the single editor made in the constructor, so
 * the write is on disk before the call returns. Missing keys read as "", false or 0. getInstance
 * lazily builds one shared instance over "prefs_main", and the constructor can also be called
 * directly for the default file.
 */
package miteno.com.autostatussaver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefs {


  private static SharedPrefs instance = null;

  /**
   * The context from the first call is the one kept; later callers get that same instance whatever
   * context they pass.
   */
  public static SharedPrefs getInstance(Context context) {

    if(instance == null) {
     instance = new SharedPrefs(context, false);
    }

    return instance;
  }

  SharedPreferences prefs;
  SharedPreferences.Editor editor;
  Context context;

  public SharedPrefs(Context context,boolean defaultPrefs) {
    this.context = context;
    if(defaultPrefs) {
      this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }else {
      this.prefs = context.getSharedPreferences("prefs_main", Context.MODE_PRIVATE);
    }
    this.editor = prefs.edit();
  }

  public SharedPreferences getPrefs() {
    return prefs;
  }

  public void putString(String name, String value) {
    editor.putString(name, value);
    editor.commit();
  }

  public void putBoolean(String name, boolean value){
    editor.putBoolean(name, value);
    editor.commit();
  }

  public void putLong(String name, long value) {
    editor.putLong(name,value);
    editor.commit();
  }

  public String getString(String key) {
    return prefs.getString(key, "");
  }

  public boolean getBoolean(String key){
     return prefs.getBoolean(key,false);
  }

  public long getLong(String key) {
    return prefs.getLong(key,0l);
  }

}
