package com.pririvel.omsapp.stowage;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h2000dp")
public class ExploreTest extends StowageTestBase {
    private int seen;
    private void show(String step) {
        System.err.println("=== " + step + " :: " + top().getClass().getSimpleName());
        System.err.println("SHOWN: " + shown().replace("\n", " | "));
        System.err.println("DIALOG: " + dialogText().replace("\n", " | "));
        System.err.println("TOAST: " + toast());
        for (String l : printed().split("\n")) if (l.startsWith("PrintPort") || l.startsWith("Speech")) System.err.println("PRINTED: " + l);
        java.util.List<String> r = server.requests();
        for (int i = seen; i < r.size(); i++) System.err.println("REQ: " + r.get(i));
        seen = r.size();
    }
    @Test
    public void explore() throws Exception {
        openMenu("stowage");
        show("open");
        for (String s : (System.getenv("STEPS") == null ? "" : System.getenv("STEPS")).split(";")) {
            if (s.isEmpty()) continue;
            String[] a = s.split(":", 2);
            if (a[0].equals("tap")) tap(a[1]);
            else if (a[0].equals("scan")) { scan(a[1]); System.err.println("TOPCHECK " + com.pririvel.omsapp.util.ScannerHelper.isTopActivity(top())); }
            else if (a[0].equals("chain")) { android.view.View v = find(a[1]); System.err.println("CHAIN " + a[1] + " " + v); for (; v != null && v.getParent() instanceof android.view.View; v = (android.view.View) v.getParent()) System.err.println("  " + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " h=" + v.getHeight() + " w=" + v.getWidth() + " vis=" + v.getVisibility() + (v instanceof androidx.recyclerview.widget.RecyclerView ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() + " kids=" + ((androidx.recyclerview.widget.RecyclerView) v).getChildCount() : "")); continue; }
            else if (a[0].equals("reply")) { String[] b = a[1].split("=", 2); reply(b[0], new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(b[1])), "UTF-8")); continue; }
            else if (a[0].equals("search")) { String[] b = a[1].split("=", 2); typeAndSearch(b[0], b[1]); }
            else if (a[0].equals("printer")) connectPrinter();
            else if (a[0].equals("wait")) { Thread.sleep(1000); settle(); }
            else if (a[0].equals("type")) { String[] b = a[1].split("=", 2); type(b[0], b[1]); }
            show(s);
        }
    }
}
