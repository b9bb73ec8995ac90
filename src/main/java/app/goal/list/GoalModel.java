/*
 * One goal section: header text, background color and its GoalItem rows. The parent adapters hand
 * these rows by reference to an inner list adapter. toString prints every field, including the
 * whole item list.
 */
package app.goal.list;

import java.util.List;

public class GoalModel {

    public String userId;
    public String goalId;
    public String goalText;
    /**
     * Passed straight to setBackgroundColor by the parent adapters, so it holds a packed color
     * value rather than a resource id.
     */
    public int goalColor;
    public String goalPosition;
    public List<GoalItem> goalItemList;

    @Override
    public String toString() {
        return "GoalModel{" +
                "userid='" + userId + '\'' +
                ", goalid='" + goalId + '\'' +
                ", goaltext='" + goalText + '\'' +
                ", goalcolor='" + goalColor + '\'' +
                ", goalposition='" + goalPosition + '\'' +
                ", goalitemlist=" + goalItemList +
                '}';
    }
}
