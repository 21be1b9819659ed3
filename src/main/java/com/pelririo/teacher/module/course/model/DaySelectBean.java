/*
 * Describes one day entry: its text, whether it is selected and whether it has data. The
 * constructor sets all three together, and setters can change each one later.
 */
package com.pelririo.teacher.module.course.model;

public class DaySelectBean {
    private String day;
    private boolean isSelect;
    private boolean hasData;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * There is no no-argument constructor, so every instance needs all three values up front.
     */
    public DaySelectBean(String day, boolean isSelect, boolean hasData) {
        this.day = day;
        this.isSelect = isSelect;
        this.hasData = hasData;
    }
}
