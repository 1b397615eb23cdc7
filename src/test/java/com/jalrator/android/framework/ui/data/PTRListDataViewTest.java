/*
 * Checks PTRListDataView's paging and its error and empty states through NamesView. Refresh asks
 * /t/page and load-more asks /t/more, and both are answered by a StubServer that was given a
 * per-test temporary folder of JSON reply files. setUp points Endpoint.javaHost at that server,
 * initialises ZData and attaches the view before any load starts. Each test writes its reply files
 * first and then starts a load. It then polls with waitFor and checks the view's data, the
 * server's request log or the loading view's children.
 */
package com.jalrator.android.framework.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StubServer;

/** The list rules every list screen rests on: pages, refresh, empty and error states, retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PTRListDataViewTest {

    /**
     * Two GET endpoints that send the page number as the parameter current. ZData.createMiner
     * builds the calls from this interface, and the server logs them as, for example, "GET /t/more
     * params=current=2".
     */
    public interface PageMiners extends MinerFactory {
        @JavaApi
        @GET(uri = "/t/page", dataType = PageEntity.class)
        DataMiner page(@Param("current") int current, DataMiner.DataMinerObserver observer);

        @JavaApi
        @GET(uri = "/t/more", dataType = PageEntity.class)
        DataMiner more(@Param("current") int current, DataMiner.DataMinerObserver observer);
    }

    /**
     * Reply entity whose data is a list of strings, matching the data arrays in the JSON replies.
     */
    public static class PageEntity extends BaseDataEntity<ArrayList<String>> {
    }

    /** Pages of two; a shorter page is the last. */
    static class NamesView extends PTRListDataView<String> {
        /**
         * Number of the last page asked for. Refresh sets it to 1 and each load-more adds one
         * before asking, so the first load-more after any refresh asks for page 2.
         */
        int page;

        NamesView(Context context) {
            super(context);
        }

        @Override
        protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
            page = 1;
            return ZData.createMiner(PageMiners.class).page(page, observer).setShowLoading(false);
        }

        @Override
        protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
            page++;
            return ZData.createMiner(PageMiners.class).more(page, observer).setShowLoading(false);
        }

        @Override
        protected boolean hasMoreData(ArrayList<String> data) {
            // A full page of two means more may follow: [a, b] gives true, while [c], an empty
            // list or null gives false and ends the paging.
            return data != null && data.size() == 2;
        }

        @Override
        protected RecyclerViewBaseAdapter<String, ?> createAdapter() {
            return new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(new TextView(parent.getContext()));
                }

                @Override
                protected void bindData(SimpleViewHolder holder, String name, int position) {
                    ((TextView) holder.itemView).setText(name);
                }
            };
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private NamesView view;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0, folder.getRoot());
        // Set before any miner is made, so the requests in these tests go to this server.
        Endpoint.javaHost = server.url();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZData.init(activity.getApplication(), null);
        view = new NamesView(activity);
        // Attaching the view puts it in the activity's layout, where its loading view can show the
        // error and empty states.
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void reply(String json) throws Exception {
        reply("page", json);
    }

    /**
     * Writes t/<name>.json under the server's folder for /t/<name>. Writing again replaces the
     * file, so a later request gets the new reply.
     */
    private void reply(String name, String json) throws Exception {
        File file = new File(folder.getRoot(), "t/" + name + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds, each advancing the main looper by 20 ms and sleeping 10 ms so the
        // request threads can finish. The final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private int shown() {
        // Gives 0 before the first load, while the adapter has no list yet.
        return view.getAdapter().getDataList() == null ? 0 : view.getAdapter().getDataList().size();
    }

    @Test
    public void loadsTheNextPageAtTheEndAndRefreshStartsAgain() throws Exception {
        // Page one is full and /t/more returns a single name. No load-more call is made here, yet
        // the view asks for page 2 itself and then stops: 3 rows from 2 requests.
        reply("{\"code\":200,\"data\":[\"a\",\"b\"]}");
        reply("more", "{\"code\":200,\"data\":[\"c\"]}");
        view.loadData();
        waitFor(() -> shown() == 3);
        assertEquals(2, server.requests().size());
        assertTrue(server.requests().get(1).startsWith("GET /t/more params=current=2"));

        // Refresh resets page to 1, so after the new first page [x, y] the view asks for page 2
        // again. The list becomes [x, y, c] after 4 requests in all.
        reply("{\"code\":200,\"data\":[\"x\",\"y\"]}");
        view.refresh();
        waitFor(() -> server.requests().size() == 4 && shown() == 3);
        assertEquals("[x, y, c]", view.getData().toString());
        assertTrue(server.requests().get(3).startsWith("GET /t/more params=current=2"));
    }

    @Test
    public void showsErrorThenEmptyAndRetriesOnTap() throws Exception {
        DefaultLoadingView loading = (DefaultLoadingView) view.loadingView;
        // No reply file exists yet, so the first request fails and the error view's text includes
        // 404.
        view.loadData();
        waitFor(() -> loading.getChildCount() == 1 && loading.getChildAt(0) == loading.getErrorView());
        TextView message = (TextView) loading.getErrorView().findViewById(android.R.id.text1);
        assertTrue(message.getText().toString().contains("404"));

        // A tap on the loading view retries, and a successful empty page replaces the error view
        // with the empty view.
        reply("{\"code\":200,\"data\":[]}");
        loading.performClick();
        waitFor(() -> loading.getChildAt(0) == loading.getEmptyView());

        // A single name is a short page, so no load-more follows: the row shows and the loading
        // view is hidden.
        reply("{\"code\":200,\"data\":[\"a\"]}");
        loading.performClick();
        waitFor(() -> shown() == 1 && loading.getVisibility() == android.view.View.GONE);
    }
}
