/*
 * Serializable record for one goal row: its ids, text, done flag and whether its cancel button is
 * shown. Adapters read viewDeleteStatus through isViewDeleteStatus; handlers write itemText and
 * itemStatus directly.
 */
package app.goal.list;

import java.io.Serializable;

public class GoalItem implements Serializable {

    public String itemId;
    public String shortTermId;
    public boolean viewDeleteStatus;
    public String itemText;
    /**
     * Checkbox state; the handlers store it as "true" or "false" text through AppUtils.
     */
    public boolean itemStatus;

    public boolean isViewDeleteStatus() {
        return viewDeleteStatus;
    }

    @Override
    public String toString() {
        return "GoalItemModel{" +
                "itemid='" + itemId + '\'' +
                ", shorttermid='" + shortTermId + '\'' +
                ", viewDeleteStatus=" + viewDeleteStatus +
                ", itemtext='" + itemText + '\'' +
                ", itemstatus=" + itemStatus +
                '}';
    }
}
