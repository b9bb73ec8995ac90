/*
 * Mutable holder with one String per reminder attribute. Each setter stores its argument
 * unchanged, with no parsing or checks. Fields left unset stay null, and title and body have no
 * setters, so they are assigned directly.
 */
package app.model;

/**
 * One reconnection reminder as the reminder screen describes it.
 */
public class AlarmItem {
    public String title;
    public String body;
    public String date;
    public String time;
    public String repeatValue;
    public String tag;
    public String category;
    public String extra;
    public String status;

    public AlarmItem() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRepeatValue(String repeatValue) {
        this.repeatValue = repeatValue;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
