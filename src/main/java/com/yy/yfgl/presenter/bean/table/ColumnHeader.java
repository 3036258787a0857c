/*
 * Marks a table cell as a column header; both constructors pass their titles to Cell.
 */
package com.yy.yfgl.presenter.bean.table;

public class ColumnHeader extends Cell {
    public ColumnHeader(String stringTitle) {
        super(stringTitle);
    }

    public ColumnHeader(String stringTitle, String subTitle) {
        super(stringTitle, subTitle);
    }
}
