package com.pririvel.omsapp.stock;

import com.pririvel.omsapp.start.ScreenTestBase;

/**
 * The stock screens against the server stand-in: the replies under src/test/resources/stock are
 * copied to a folder the server reads, and a test may replace one. The TTS and printer stand-ins
 * print to System.out, which is kept for the asserts.
 */
public abstract class StockTestBase extends ScreenTestBase {

    protected StockTestBase() {
        super("stock");
    }
}
