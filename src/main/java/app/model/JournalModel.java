/*
 * Serializable journal entry for one user: the text, the selected date kept as a String, and two
 * ints, autoId and pageNumber, that default to 0.
 */
package app.model;

import java.io.Serializable;

public class JournalModel implements Serializable {

    public int autoId;
    public String userId;
    public String journalText;
    public String selectedDate;
    public int pageNumber;

    public JournalModel() {
    }

    @Override
    public String toString() {
        // Keys are lowercase forms of the field names; String values are quoted, ints are not.
        return "JournalModel{" +
                "autoid=" + autoId +
                ", userid='" + userId + '\'' +
                ", journaltext='" + journalText + '\'' +
                ", selecteddate='" + selectedDate + '\'' +
                ", pagenumger=" + pageNumber +
                '}';
    }
}
