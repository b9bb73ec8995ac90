/*
 * Carries the same eight String fields as GoalsItemModel but is a separate class, with a getter
 * only for name.
 */
package app.model;

import java.io.Serializable;

public class GoalsItemModel2 implements Serializable {

    public String name;
    public String itemId;
    public String userId;
    public String position;
    public String status;
    public String basePosition;
    public String textCheckedStatus;
    public String checkedStatus;




    public GoalsItemModel2( ) {
    }


    public String getName() {
        return name;
    }




    @Override
    public String toString() {
        // The output differs from GoalsItemModel's only in its GoalsItemModel2 prefix.
        return "GoalsItemModel2{" +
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
