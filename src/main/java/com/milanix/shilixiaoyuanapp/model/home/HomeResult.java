/*
 * Holds two payloads, upData of type T and downData of type O, each paired with an int tag that
 * the accessors store and return unchanged. The tags default to 0 and the payloads to null until
 * their setters are called.
 */
package com.milanix.shilixiaoyuanapp.model.home;

public class HomeResult<T, O> {
    private int upType;
    private T upData;
    private int downType;
    private O downData;

    public int getUpType() {
        return upType;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public T getUpData() {
        return upData;
    }

    public void setUpData(T upData) {
        this.upData = upData;
    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public O getDownData() {
        return downData;
    }

    public void setDownData(O downData) {
        this.downData = downData;
    }
}
