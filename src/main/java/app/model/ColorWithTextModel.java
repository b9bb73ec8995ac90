/*
 * Serializable holder of a colour id, text colour, name and user id with a list of GoalsItemModel2
 * entries; its fields match ColorWithTextGoalsModel apart from that list's element type.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ColorWithTextModel implements Serializable {
    public int colorId;
    public String userId;
    public String textName;
    public List<GoalsItemModel2> goalsItemList;
    public int textColor;

    public ColorWithTextModel() {
    }

    @Override
    public String toString() {
        return "ColorWithTextModel{" +
                "id=" + colorId +
                ", userid='" + userId + '\'' +
                ", textname='" + textName + '\'' +
                ", TextColor=" + textColor +
                ", goalsItemList=" + goalsItemList +
                '}';
    }
}
