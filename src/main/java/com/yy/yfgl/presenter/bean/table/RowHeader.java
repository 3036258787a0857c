/*
 * Marks a table cell as a row header; both constructors pass their titles to Cell.
 */
package com.yy.yfgl.presenter.bean.table;

public class RowHeader extends Cell {
    public RowHeader(String stringTitle) {
        super(stringTitle);
    }

    public RowHeader(String stringTitle, String subTitle) {
        super(stringTitle, subTitle);
    }
}
