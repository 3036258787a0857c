/*
 * Groups the four table cells that make up one week-date row and flattens them into a list whose
 * order fixes where each cell appears.
 */
package com.yy.yfgl.presenter.bean;

import android.util.Pair;

import com.yy.yfgl.presenter.bean.table.Cell;

import java.util.ArrayList;
import java.util.List;

public class RoomWeekDateInfo {

    private Cell monthDataStr;

    private Cell weekDataStr;

    private Cell amDataStr;

    private Cell pmDataStr;

    public Cell getAmDataStr() {
        return amDataStr;
    }

    public Cell getMonthDataStr() {
        return monthDataStr;
    }

    public Cell getPmDataStr() {
        return pmDataStr;
    }

    public Cell getWeekDataStr() {
        return weekDataStr;
    }

    public void setAmDataStr(Cell amDataStr) {
        this.amDataStr = amDataStr;
    }

    public void setMonthDataStr(Cell monthDataStr) {
        this.monthDataStr = monthDataStr;
    }

    public void setPmDataStr(Cell pmDataStr) {
        this.pmDataStr = pmDataStr;
    }

    public void setWeekDataStr(Cell weekDataStr) {
        this.weekDataStr = weekDataStr;
    }

    /**
     * Returns a new four-element list ordered week, month, morning, afternoon. Only the morning
     * and afternoon cells get a row/column pair, and they are changed in place, so calling again
     * with another row overwrites the pair. For example, toCells(5) sets the morning cell to (5,
     * 2) and the afternoon cell to (5, 3).
     */
    public List<Cell> toCells(int row) {
        List<Cell> cells = new ArrayList<>(4);
        // Week and month cells are added unchanged and without null checks, so an unset one
        // appears as a null entry.
        cells.add(weekDataStr);
        cells.add(monthDataStr);

        // morning and afternoon cells sit in columns 2 and 3 of the given row
        amDataStr.setRowColumnPair(Pair.create(row, 2));
        cells.add(amDataStr);

        pmDataStr.setRowColumnPair(Pair.create(row, 3));
        cells.add(pmDataStr);
        return cells;
    }
}
