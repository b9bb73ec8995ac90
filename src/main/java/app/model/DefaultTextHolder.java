/*
 * Holds two texts that start as empty strings rather than null.
 */
package app.model;

public class DefaultTextHolder {
    public String firstText;
    public String secondText;

    public DefaultTextHolder(){
        firstText = "";
        secondText = "";
    }
}
