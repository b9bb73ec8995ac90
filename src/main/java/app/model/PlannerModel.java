/*
 * Serializable record of one planner page for a user: ten to-do texts and ten self-care texts,
 * twenty int states, an intention text, a date String and a page number. The first text slot of
 * each group has no digit in its field or getter name, while the state fields are numbered 1 to
 * 10. All fields are public and the no-argument constructor assigns nothing, leaving Strings null
 * and ints 0, so a caller fills the record field by field and reads it back through the getters or
 * the fields.
 */
package app.model;

import java.io.Serializable;

public class PlannerModel implements Serializable {
    /**
     * An unassigned record reports plannerId 0.
     */
    public int plannerId;
    /**
     * These 23 Strings share one declaration: userId, ten to-do texts, ten self-care texts, the
     * intention and the selected date; each stays null until set.
     */
    public String userId, plannerTodo, plannerTodo2, plannerTodo3, plannerTodo4, plannerTodo5, plannerTodo6, plannerTodo7, plannerTodo8, plannerTodo9,
            plannerTodo10, plannerSelfcare, plannerSelfcare2, plannerSelfcare3, plannerSelfcare4, plannerSelfcare5, plannerSelfcare6, plannerSelfcare7,
            plannerSelfcare8, plannerSelfcare9, plannerSelfcare10, plannerIntension, plannerSelectedDate;

    /**
     * The page number is an int defaulting to 0, while the date above is a String defaulting to
     * null.
     */
    public int plannerPageNo;

    public int todoState1, todoState2, todoState3, todoState4, todoState5, todoState6, todoState7, todoState8, todoState9, todoState10,
            selfcareState1, selfcareState2, selfcareState3, selfcareState4, selfcareState5, selfcareState6, selfcareState7, selfcareState8, selfcareState9, selfcareState10;

    public PlannerModel() {

    }


    /**
     * Getters exist only for some fields; userId, plannerId, plannerSelectedDate and plannerPageNo
     * are read through the public fields instead.
     */
    public String getPlannerIntension() {
        return plannerIntension;
    }

    /**
     * Returns the first self-care text; there is no getPlannerSelfcare1.
     */
    public String getPlannerSelfcare() {
        return plannerSelfcare;
    }

    /**
     * The self-care getters run 10, then 5 to 9, then 2 to 4 further down; all ten slots have one.
     */
    public String getPlannerSelfcare10() {
        return plannerSelfcare10;
    }



    public String getPlannerSelfcare5() {
        return plannerSelfcare5;
    }

    public String getPlannerSelfcare6() {
        return plannerSelfcare6;
    }

    public String getPlannerSelfcare7() {
        return plannerSelfcare7;
    }

    public String getPlannerSelfcare8() {
        return plannerSelfcare8;
    }

    public String getPlannerSelfcare9() {
        return plannerSelfcare9;
    }

    /**
     * Returns the first to-do text; there is no getPlannerTodo1, and the numbered to-do getters
     * follow in the order 10, 4 to 9, 2, 3.
     */
    public String getPlannerTodo() {
        return plannerTodo;
    }

    public String getPlannerTodo10() {
        return plannerTodo10;
    }

    public String getPlannerSelfcare2() {
        return plannerSelfcare2;
    }

    public String getPlannerSelfcare3() {
        return plannerSelfcare3;
    }

    public String getPlannerSelfcare4() {
        return plannerSelfcare4;
    }

    public String getPlannerTodo4() {
        return plannerTodo4;
    }



    public String getPlannerTodo5() {
        return plannerTodo5;
    }

    public String getPlannerTodo6() {
        return plannerTodo6;
    }

    public String getPlannerTodo7() {
        return plannerTodo7;
    }

    public String getPlannerTodo8() {
        return plannerTodo8;
    }

    public String getPlannerTodo9() {
        return plannerTodo9;
    }

    public String getPlannerTodo2() {
        return plannerTodo2;
    }

    public String getPlannerTodo3() {
        return plannerTodo3;
    }

    /**
     * Each state getter returns the raw int; a field never assigned reads 0, so 0 does not tell an
     * unset slot from one set to 0.
     */
    public int getTodoState1() {
        return todoState1;
    }

    public int getTodoState2() {
        return todoState2;
    }

    public int getTodoState3() {
        return todoState3;
    }

    public int getTodoState4() {
        return todoState4;
    }

    public int getTodoState5() {
        return todoState5;
    }

    public int getTodoState6() {
        return todoState6;
    }

    public int getTodoState7() {
        return todoState7;
    }

    public int getTodoState8() {
        return todoState8;
    }

    public int getTodoState9() {
        return todoState9;
    }

    public int getTodoState10() {
        return todoState10;
    }

    /**
     * The self-care state getters run 1 to 10 in order, like the to-do ones above.
     */
    public int getSelfcareState1() {
        return selfcareState1;
    }

    public int getSelfcareState2() {
        return selfcareState2;
    }

    public int getSelfcareState3() {
        return selfcareState3;
    }

    public int getSelfcareState4() {
        return selfcareState4;
    }

    public int getSelfcareState5() {
        return selfcareState5;
    }

    public int getSelfcareState6() {
        return selfcareState6;
    }

    public int getSelfcareState7() {
        return selfcareState7;
    }

    public int getSelfcareState8() {
        return selfcareState8;
    }

    public int getSelfcareState9() {
        return selfcareState9;
    }

    public int getSelfcareState10() {
        return selfcareState10;
    }

    @Override
    public String toString() {
        // Prints all 45 fields in declaration order with lowercase keys, shortening selfcareState
        // to selfcstate; String values are quoted, so a null shows as 'null', while ints are not.
        return "PlannerModel{" +
                "plannerid=" + plannerId +
                ", userid='" + userId + '\'' +
                ", plannertodo='" + plannerTodo + '\'' +
                ", plannertodo2='" + plannerTodo2 + '\'' +
                ", plannertodo3='" + plannerTodo3 + '\'' +
                ", plannertodo4='" + plannerTodo4 + '\'' +
                ", plannertodo5='" + plannerTodo5 + '\'' +
                ", plannertodo6='" + plannerTodo6 + '\'' +
                ", plannertodo7='" + plannerTodo7 + '\'' +
                ", plannertodo8='" + plannerTodo8 + '\'' +
                ", plannertodo9='" + plannerTodo9 + '\'' +
                ", plannertodo10='" + plannerTodo10 + '\'' +
                ", plannerselfcare='" + plannerSelfcare + '\'' +
                ", plannerselfcare2='" + plannerSelfcare2 + '\'' +
                ", plannerselfcare3='" + plannerSelfcare3 + '\'' +
                ", plannerselfcare4='" + plannerSelfcare4 + '\'' +
                ", plannerselfcare5='" + plannerSelfcare5 + '\'' +
                ", plannerselfcare6='" + plannerSelfcare6 + '\'' +
                ", plannerselfcare7='" + plannerSelfcare7 + '\'' +
                ", plannerselfcare8='" + plannerSelfcare8 + '\'' +
                ", plannerselfcare9='" + plannerSelfcare9 + '\'' +
                ", plannerselfcare10='" + plannerSelfcare10 + '\'' +
                ", plannerintension='" + plannerIntension + '\'' +
                ", plannerselecteddate='" + plannerSelectedDate + '\'' +
                ", plannerpageno=" + plannerPageNo +
                ", todostate1=" + todoState1 +
                ", todostate2=" + todoState2 +
                ", todostate3=" + todoState3 +
                ", todostate4=" + todoState4 +
                ", todostate5=" + todoState5 +
                ", todostate6=" + todoState6 +
                ", todostate7=" + todoState7 +
                ", todostate8=" + todoState8 +
                ", todostate9=" + todoState9 +
                ", todostate10=" + todoState10 +
                ", selfcstate1=" + selfcareState1 +
                ", selfcstate2=" + selfcareState2 +
                ", selfcstate3=" + selfcareState3 +
                ", selfcstate4=" + selfcareState4 +
                ", selfcstate5=" + selfcareState5 +
                ", selfcstate6=" + selfcareState6 +
                ", selfcstate7=" + selfcareState7 +
                ", selfcstate8=" + selfcareState8 +
                ", selfcstate9=" + selfcareState9 +
                ", selfcstate10=" + selfcareState10 +
                '}';
    }
}
