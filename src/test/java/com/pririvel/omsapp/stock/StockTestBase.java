package com.pririvel.omsapp.stock;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

    /** The first list (RecyclerView) under root, e.g. inside a list view's pull-to-refresh frame; null if none. */
    protected static RecyclerView listIn(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = listIn(((ViewGroup) root).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
