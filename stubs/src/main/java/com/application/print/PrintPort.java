// Stand-in for the label printer vendor's PrintPort (com.application.print, not served by Maven
// Central): a plain device stand-in that prints each command it gets as one line, so a print job
// can be read. Any address connects.
package com.application.print;

import java.util.Arrays;

public class PrintPort {

    private String address;

    private static void command(String line) {
        System.out.println("PrintPort " + line);
    }

    /** Connects to the printer at a Bluetooth address. */
    public synchronized boolean connect(String address) {
        this.address = address;
        command("connect " + address);
        return true;
    }

    /** Disconnects. */
    public synchronized void disconnect() {
        command("disconnect " + address);
        address = null;
    }

    /** Whether a printer is connected. */
    public synchronized boolean isConnected() {
        return address != null;
    }

    /** The printer's status: "OK" when connected, null when not. */
    public synchronized String getPrinterStatus() {
        return address == null ? null : "OK";
    }

    /** Starts a page. */
    public void pageSetup(int width, int height) {
        command("page w=" + width + " h=" + height);
    }

    /** A barcode of the given height. */
    public void drawBarCode(int x, int y, String code, int type, int rotation, int width, int height) {
        command("barcode x=" + x + " y=" + y + " h=" + height + " args=" + Arrays.asList(type, rotation, width) + " '" + code + "'");
    }

    /** A box. */
    public void drawBox(int width, int x0, int y0, int x1, int y1) {
        command("box " + Arrays.asList(width, x0, y0, x1, y1));
    }

    /** A line. */
    public void drawLine(int width, int x0, int y0, int x1, int y1, boolean full) {
        command("line " + Arrays.asList(width, x0, y0, x1, y1, full));
    }

    /** A QR code. */
    public void drawQrCode(int x, int y, String code, int rotation, int size, int level) {
        command("qr x=" + x + " y=" + y + " args=" + Arrays.asList(rotation, size, level) + " '" + code + "'");
    }

    /** A text wrapped within a block. */
    public void drawTextInBox(int x, int y, int width, int height, String text, int size, int rotation, int style,
                  boolean underline, boolean reverse) {
        command("textblock x=" + x + " y=" + y + " w=" + width + " h=" + height + " size=" + size
                + " args=" + Arrays.asList(rotation, style, underline, reverse) + " '" + text + "'");
    }

    /** A line of text. */
    public void drawText(int x, int y, String text, int size, int rotation, int style, boolean underline, boolean reverse) {
        command("text x=" + x + " y=" + y + " size=" + size + " args=" + Arrays.asList(rotation, style, underline, reverse)
                + " '" + text + "'");
    }

    /** Prints the page. */
    public void print(int horizontal, int skip) {
        command("print " + horizontal + " " + skip);
    }
}
