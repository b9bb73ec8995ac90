// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.database;

import com.google.gson.Gson;

/** Maps a value read from the database (a Map of child names) to a new object of a class by its field names. */
public class ValueMapper {
    public static <T> T mapToClass(Object value, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), cls);
    }
}
