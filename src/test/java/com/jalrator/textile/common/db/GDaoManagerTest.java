package com.jalrator.textile.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local tables behind login (A1, B1), sorting records (E1, E2) and stowage history (D*). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GDaoManagerTest {
    private DaoSession session;

    @Before
    public void openDatabase() {
        GDaoManager.init(RuntimeEnvironment.getApplication());
        session = GDaoManager.getInstance().getDaoSession();
    }

    private static User user(String name) {
        User user = new User();
        user.setUser_id("1001");
        user.setUuid("390078");
        user.setUser_name(name);
        user.setToken_type("bearer");
        user.setAccess_token("tok");
        user.setIs_zjf(true);
        user.setIs_old_system_user(2);
        return user;
    }

    @Test
    public void storesAndReloadsTheSignedInUserKeyedByUserId() {
        UserDao dao = session.getUserDao();
        dao.insert(user("first"));
        dao.detachAll();
        List<User> users = dao.loadAll();
        assertEquals(1, users.size());
        User loaded = users.get(0);
        assertEquals("390078", loaded.getUuid());
        assertTrue(loaded.getIs_zjf());
        assertEquals(2, loaded.getIs_old_system_user());
        assertEquals("bearer tok", loaded.getBladeAuth());

        // A new login of the same account updates its row in place.
        dao.update(user("second"));
        dao.detachAll();
        users = dao.loadAll();
        assertEquals(1, users.size());
        assertEquals("second", users.get(0).getUser_name());

        dao.deleteAll();
        assertTrue(dao.loadAll().isEmpty());
    }

    @Test
    public void sortingRecordsGetIdsAndReloadInOrder() {
        SortingRecordModelDao dao = session.getSortingRecordModelDao();
        for (String code : new String[]{"A", "B"}) {
            SortingRecordModel model = new SortingRecordModel();
            model.setGoodsUniqueCode(code);
            model.setTime(1700000000000L);
            model.setWaveType("1");
            dao.insert(model);
        }
        dao.detachAll();
        List<SortingRecordModel> list = dao.loadAll();
        assertEquals(2, list.size());
        assertEquals("A", list.get(0).getGoodsUniqueCode());
        assertEquals(1700000000000L, list.get(1).getTime());
        assertFalse(list.get(0).getId().equals(list.get(1).getId()));
    }

    @Test
    public void historyCodesAreEqualByCodeAndSavedInOneBatch() {
        HistoryUniqueCode a = new HistoryUniqueCode();
        a.setUniqueCode("U1");
        HistoryUniqueCode same = new HistoryUniqueCode();
        same.setUniqueCode("U1");
        assertEquals(a, same);

        HistoryUniqueCodeDao dao = session.getHistoryUniqueCodeDao();
        HistoryUniqueCode b = new HistoryUniqueCode();
        b.setUniqueCode("U2");
        dao.saveInTx(Arrays.asList(a, b));
        dao.delete(a);
        dao.detachAll();
        List<HistoryUniqueCode> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("U2", left.get(0).getUniqueCode());
    }
}
