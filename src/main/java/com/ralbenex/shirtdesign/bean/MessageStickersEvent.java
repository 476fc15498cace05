/*
 * Carries a selection type and a position as a mutable pair of ints; the constructor sets both and
 * the accessors read or replace them.
 */
package com.ralbenex.shirtdesign.bean;

public class MessageStickersEvent {
    private int selectType;
    private int position;

    public MessageStickersEvent(int selectType, int position) {
        this.selectType = selectType;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
