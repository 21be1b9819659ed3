/*
 * Event holding an int type and an optional string; the one-argument constructor leaves msg null.
 */
package com.pelririo.teacher.contents;

/**
 * EventBus 事件：TYPE 区分事件类型，msg 携带内容（如选中的日期）。
 */
public class EventMsg {

    private int TYPE;
    private String msg;

    public EventMsg(int TYPE, String msg) {
        this.TYPE = TYPE;
        this.msg = msg;
    }

    public EventMsg(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public String getMsg() {
        return msg;
    }
}
