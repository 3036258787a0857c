package com.yy.yfgl.presenter.bean.table;

import android.util.Pair;

/**
 * One cell of the room booking week table: an id, the shown data, a booking state, a background
 * colour and its (row, column) position.
 */
public class Cell {

    private String id;
    private Object data;
    private int state;
    private int backgroundColor;
    private Pair<Integer, Integer> rowColumnPair;

    public Cell(String id) {
        this.id = id;
    }

    public Cell(String id, Object data) {
        this.id = id;
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRowColumnPair(Pair<Integer, Integer> rowColumnPair) {
        this.rowColumnPair = rowColumnPair;
    }
}
