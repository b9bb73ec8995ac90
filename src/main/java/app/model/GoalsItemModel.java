/*
 * Serializable record of one goal item for a user; position, basePosition, status and both checked
 * statuses are all kept as Strings, so any numeric or boolean meaning is left to whoever reads
 * them.
 */
package app.model;

import java.io.Serializable;

public class GoalsItemModel implements Serializable {

    public String name;
    public String itemId;
    public String userId;
    public String position;
    public String status;
    public String basePosition;
    public String textCheckedStatus;
    public String checkedStatus;




    public GoalsItemModel() {
    }

    public String getName() {
        return name;
    }
    public String getBasePosition() {
        return basePosition;
    }




    @Override
    public String toString() {
        // Prints itemId under the key id, with every value quoted, so a null field shows as
        // 'null'.
        return "GoalsItemModel{" +
                "id='" + itemId + '\'' +
                ", name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", userid='" + userId + '\'' +
                ", status='" + status + '\'' +
                ", baseposition='" + basePosition + '\'' +
                ", textcheckedstatus='" + textCheckedStatus + '\'' +
                ", checkedstatus='" + checkedStatus + '\'' +
                '}';
    }
}
