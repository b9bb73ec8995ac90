/*
 * Both fields start null; the empty constructor leaves them for the caller to fill.
 */
package com.mood.app.model;

/**
 * A mood id and the date it was set for.
 */
public class TextPair {
    public String firstText;
    public String secondText;

    public TextPair() {
    }
}
