/*
 * Wraps one private SharedPreferences file in typed get and set calls, and each setter writes at
 * once with commit. getInstance builds one shared instance on first use. The prefs, readPrefs and
 * editor fields are static, so every instance shares them: building with a Context rebinds them
 * for all, while the no-argument constructor leaves them as they were. Getters return fixed
 * defaults when a key is absent: false, "", 0, 0.0f, or "en" for the language.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

//For Preferences

public class AppPrefs{

    public static AppPrefs instance;
    public static SharedPreferences prefs, readPrefs;
    public static SharedPreferences.Editor editor;


    /**
     * Sets no preferences, so the methods below work only after a Context constructor or
     * getInstance has bound the static fields.
     */
    public AppPrefs() {

    }
    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("adabyrinku", Context.MODE_PRIVATE);
        readPrefs = context.getSharedPreferences("adabyrinku", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return that same instance and ignore
     * their argument.
     */
    public static AppPrefs getInstance(Context context){
        if(instance == null){
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void setString(String key, String value){

        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setBoolean(String key, boolean value){

        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key){
        return prefs.getBoolean(key, false);
    }

    public String getString(String key){
        return prefs.getString(key, "");
    }

    /**
     * Reads exactly as getString does, with "" for a missing key.
     */
    public String getValue(String key){
        return prefs.getString(key, "");
    }

    public String getLanguage(){
        return prefs.getString("language", "en");
    }

    public void setInt(String key, int value){

        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public void setLanguage(String language){

        editor = prefs.edit();
        editor.putString("language", language);
        editor.commit();
    }


    /**
     * Boxes the stored int, and gives 0 when the key is missing.
     */
    public Integer getInt(String key){
        return prefs.getInt(key, 0);
    }

    public void setFloat(String key, float value){
        editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();

    }

    public float getFloat(String key){
        return prefs.getFloat(key, 0.0f);
    }

    /**
     * Removes every key, including "language", so getLanguage falls back to "en" afterwards.
     */
    public void clearAll(){
        editor = prefs.edit();
        editor.clear();
        editor.commit();

    }

    /**
     * readPrefs is opened on the same file name as prefs, so this sees the same data as getString.
     */
    public String readString(String key) {
        return readPrefs.getString(key, "");
    }
}
