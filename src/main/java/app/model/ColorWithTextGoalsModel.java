/*
 * Serializable holder pairing a colour id and text colour with a named text, a user id and a list
 * of GoalsItemModel entries.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ColorWithTextGoalsModel implements Serializable {
    public int colorId;
    public String userId;
    public String textName;
    public List<GoalsItemModel> goalsItemList;
    public int textColor;

    public ColorWithTextGoalsModel() {
    }

    @Override
    public String toString() {
        // The printed label is ColorWithTextModel, the same as that class prints, so a log line
        // alone does not tell the two apart.
        return "ColorWithTextModel{" +
                "id=" + colorId +
                ", userid='" + userId + '\'' +
                ", textname='" + textName + '\'' +
                ", TextColor=" + textColor +
                ", goalsItemList=" + goalsItemList +
                '}';
    }
}
