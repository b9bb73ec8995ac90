/*
 * Holds one month of mood figures as strings. The constructor copies its ten arguments in order:
 * id, the seven moods from peace to anxious, then monthName and year. Nothing is parsed or
 * checked, and every field stays public and mutable.
 */
package app.model;

/**
 * One month of mood statistics. Each mood value is a percentage as text (for example "33.0"), and
 * monthName is the English month name.
 */
public class MonthItem {
    public String id;
    public String peace;
    public String happy;
    public String tired;
    public String productive;
    public String sad;
    public String angry;
    public String anxious;
    public String monthName;
    public String year;

    public MonthItem(String id, String peace, String happy, String tired, String productive,
                     String sad, String angry, String anxious, String monthName, String year) {
        this.id = id;
        this.peace = peace;
        this.happy = happy;
        this.tired = tired;
        this.productive = productive;
        this.sad = sad;
        this.angry = angry;
        this.anxious = anxious;
        this.monthName = monthName;
        this.year = year;
    }
}
