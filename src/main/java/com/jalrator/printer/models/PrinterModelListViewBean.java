package com.jalrator.printer.models;

/**
 * A label size to choose from: type 1 is 75*30, any other 50*40.
 */
public class PrinterModelListViewBean {
    public int type;
    public boolean isSelect;
}
