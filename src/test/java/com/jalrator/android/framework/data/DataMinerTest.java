/*
 * Drives ZData end to end against a local StubServer whose replies are JSON files written into a
 * temporary folder, and checks what each request sends and what reaches the observer. setUp starts
 * the server on that folder, points Endpoint.javaHost at it and initialises ZData with the default
 * parameter os=ANDROID, all before any miner is created; tearDown unregisters from EventBus and
 * stops the server. Each test writes a reply with reply(), builds a miner from the annotated
 * TestMiners interface, executes it and blocks in Result.await. It then inspects the recorded
 * request line, the parsed entity, the error, the toasts or the posted NotifyErrorEvents.
 */
package com.jalrator.android.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StubServer;

/** Requests through ZData against the server stand-in: the path every screen's data takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataMinerTest {

    /**
     * Requests that ZData.createMiner turns into miners: each method's annotations give the HTTP
     * method, the URI, an optional content type and the entity class the reply is parsed into,
     * each parameter annotation says how an argument is sent, and the observer comes last.
     */
    public interface TestMiners extends MinerFactory {
        @JavaApi
        @GET(uri = "/t/goods", dataType = GoodsEntity.class)
        DataMiner goods(@Param("storeId") String storeId, @Param("page") int page, DataMiner.DataMinerObserver observer);

        @JavaApi
        @POST(uri = "/t/save", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
        DataMiner save(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

        @JavaApi
        @POST(uri = "/t/upload", dataType = BaseDataEntity.class)
        DataMiner upload(@Param("type") String type, @File("file") UploadFile file, DataMiner.DataMinerObserver observer);
    }

    /**
     * Field names match the reply's JSON keys, so {"name":"衬衫","num":3} fills name with 衬衫 and num
     * with 3.
     */
    public static class Goods {
        public String name;
        public int num;
    }

    public static class GoodsEntity extends BaseDataEntity<ArrayList<Goods>> {
    }

    /** Records what reaches the observer. */
    static class Result implements DataMiner.DataMinerObserver {
        /**
         * Either callback counts it down, so await returns after the first success or error.
         */
        final CountDownLatch done = new CountDownLatch(1);
        DataMiner.DataMinerError error;
        /**
         * Value returned from onDataError; with true the tests expect no toast, so the observer
         * takes over the error.
         */
        boolean handled;

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            done.countDown();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            this.error = error;
            done.countDown();
            return handled;
        }

        /**
         * Fails the test if no callback arrives within 10 seconds, then idles the main looper five
         * times with 20 ms pauses, so that work posted after the callback, such as the error toast
         * or an EventBus post, has run before the test asserts.
         */
        void await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Rebuilt in setUp for each test on port 0, so its real address is read back with url().
     */
    private StubServer server;
    /**
     * Filled by onNotifyError; needLoginPostsNotifyErrorEvent expects exactly one entry and
     * errorsReachTheObserverAndTheToast expects none.
     */
    private final List<NotifyErrorEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0, folder.getRoot());
        // Set before any miner is built, so the tests' requests reach the server started just
        // above.
        Endpoint.javaHost = server.url();
        // The tests expect these defaults in every request line, e.g. os=ANDROID next to
        // storeId=S1 and page=2.
        ZData.init(RuntimeEnvironment.getApplication(), new DefaultParamsProvider() {
            @Override
            public ArrayMap<String, Object> getDefaultParams() {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("os", "ANDROID");
                return params;
            }
        });
        // Needed for onNotifyError to receive events; tearDown undoes it so the test instance is
        // not kept registered.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onNotifyError(NotifyErrorEvent event) {
        events.add(event);
    }

    /**
     * The file is named after the path plus .json, so t/goods becomes t/goods.json under the
     * folder root, and parent directories are created for nested paths.
     */
    private void reply(String path, String json) throws Exception {
        java.io.File file = new java.io.File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void getSendsParamsAndParsesTheEntity() throws Exception {
        reply("t/goods", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[{\"name\":\"衬衫\",\"num\":3}]}");
        Result result = new Result();
        DataMiner miner = ZData.createMiner(TestMiners.class).goods("S1", 2, result);
        miner.setShowLoading(false).execute();
        result.await();

        // Typed by the GET's dataType, so the reply's data array arrives as Goods objects.
        GoodsEntity entity = miner.getResponse();
        assertEquals("衬衫", entity.getData().get(0).name);
        assertEquals(3, entity.getData().get(0).num);
        // A recorded line starts with the method and path, followed by params= and, for a POST,
        // body=.
        String line = server.requests().get(0);
        assertTrue(line, line.startsWith("GET /t/goods params="));
        assertTrue(line, line.contains("os=ANDROID") && line.contains("storeId=S1") && line.contains("page=2"));
    }

    @Test
    public void postSendsTheMapAsJson() throws Exception {
        reply("t/save", "{\"code\":200,\"success\":true}");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", 42);
        params.put("remark", "急");
        Result result = new Result();
        ZData.createMiner(TestMiners.class).save(params, result).execute();
        result.await();

        String line = server.requests().get(0);
        assertTrue(line, line.startsWith("POST /t/save params=os=ANDROID body={"));
        assertTrue(line, line.contains("\"goodsId\":42") && line.contains("\"remark\":\"急\""));
    }

    @Test
    public void uploadSendsTheFileAsAPart() throws Exception {
        reply("t/upload", "{\"code\":200,\"success\":true}");
        // The name given here, ticket.jpg, is the filename expected in the part header.
        java.io.File photo = folder.newFile("ticket.jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Result result = new Result();
        ZData.createMiner(TestMiners.class).upload("1", new UploadFile("image/jpeg", photo), result).execute();
        result.await();

        String line = server.requests().get(0);
        assertTrue(line, line.contains("name=\"type\"") && line.contains("filename=\"ticket.jpg\""));
        assertTrue(line, line.contains("Content-Type: image/jpeg") && line.contains("JPEGDATA"));
    }

    @Test
    public void errorsReachTheObserverAndTheToast() throws Exception {
        // A 500 code in the body yields TYPE_SERVER with the body's msg, and since handled stays
        // false the message is also expected as a toast.
        reply("t/save", "{\"code\":500,\"success\":false,\"msg\":\"库存不足\"}");
        Result result = new Result();
        ZData.createMiner(TestMiners.class).save(new ArrayMap<String, Object>(), result).execute();
        result.await();
        assertEquals(500, result.error.getCode());
        assertEquals(DataMiner.DataMinerError.TYPE_SERVER, result.error.getErrorType());
        assertEquals("库存不足", result.error.getMessage());
        TextView toast = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals("库存不足", toast.getText().toString());

        // No data file: the HTTP status, and an observer that handles the error keeps the toast away.
        ShadowToast.reset();
        Result missing = new Result();
        missing.handled = true;
        ZData.createMiner(TestMiners.class).goods("S1", 1, missing).setCache(false).execute();
        missing.await();
        assertEquals(404, missing.error.getCode());
        assertEquals(DataMiner.DataMinerError.TYPE_NETWORK, missing.error.getErrorType());
        // With handled true nothing is toasted, and a 404 posts no NotifyErrorEvent.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void needLoginPostsNotifyErrorEvent() throws Exception {
        // A 401 in the body is expected to reach onDataError and also to post one NotifyErrorEvent
        // flagged as needing login.
        reply("t/goods", "{\"code\":401,\"success\":false,\"msg\":\"请重新登录\"}");
        Result result = new Result();
        ZData.createMiner(TestMiners.class).goods("S1", 1, result).execute();
        result.await();

        assertEquals(401, result.error.getCode());
        assertEquals(1, events.size());
        assertNotNull(events.get(0));
        assertTrue(events.get(0).isNeedLogin());
    }
}
