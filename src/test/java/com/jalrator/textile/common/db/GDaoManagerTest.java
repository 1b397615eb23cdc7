/*
 * Exercises the app's local database through the DaoSession that GDaoManager opens before each
 * test. The tables covered are the signed-in user, sorting records, scanned-code history and
 * no-purchase put-in store records with their nested goods and codes. Each check calls detachAll
 * before reloading. The rows are then read back from the database rather than taken from objects
 * still held in memory.
 */
package com.jalrator.textile.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorrodor.textile.user.service.LoginParser;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local tables behind login, sorting records, stowage history and the
 * no-purchase put-in scan records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GDaoManagerTest {
    private DaoSession session;

    @Before
    public void openDatabase() {
        // ZData.init comes first and GDaoManager.init second, before getInstance hands out the
        // session.
        ZData.init(RuntimeEnvironment.getApplication(), null);
        GDaoManager.init();
        session = GDaoManager.getInstance().getDaoSession();
    }

    /** The user the login parser makes of the server's token response. */
    private static User user(String name) {
        // uuid is sent as the number 390078 but reads back as the string "390078". token_type and
        // access_token join into the bladeAuth value "bearer tok".
        String json = "{\"user_id\":\"1001\",\"uuid\":390078,\"user_name\":\"" + name + "\","
                + "\"token_type\":\"bearer\",\"access_token\":\"tok\",\"expires_in\":3600,"
                + "\"is_zjf\":true,\"is_old_system_user\":2}";
        // parse returns the response entity, whose data is the User.
        return ((LoginParser.UserEntity) new LoginParser().parse(json)).getData();
    }

    @Test
    public void storesAndReloadsTheSignedInUserKeyedByUserId() {
        UserDao dao = session.getUserDao();
        dao.insert(user("first"));
        // Drops the objects held in memory, so loadAll below reads the stored row.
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
        // Both users carry user_id 1001, so update finds the same row and the count stays 1.
        assertEquals(1, users.size());
        assertEquals("second", users.get(0).getUser_name());

        dao.deleteAll();
        assertTrue(dao.loadAll().isEmpty());
    }

    @Test
    public void sortingRecordsGetIdsAndReloadInOrder() {
        SortingRecordModelDao dao = session.getSortingRecordModelDao();
        for (String code : new String[]{"A", "B"}) {
            // No id is set, so each insert gets one. The two records are reloaded in insert order,
            // A then B.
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
        // Both codes are saved in one transaction; deleting a afterwards leaves only U2.
        dao.saveInTx(Arrays.asList(a, b));
        dao.delete(a);
        dao.detachAll();
        List<HistoryUniqueCode> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("U2", left.get(0).getUniqueCode());
    }

    @Test
    public void noPurchaseScanRecordsReloadPerUserWithTheirGoods() {
        NoPurchaseIntoStorageStoreModelDao dao = session.getNoPurchaseIntoStorageStoreModelDao();
        NoPurchaseIntoStorageUniqueCodeModel code = new NoPurchaseIntoStorageUniqueCodeModel();
        code.setUniqueCode("U1");
        code.setCheck(true);
        NoPurchaseIntoStorageGoodsModel goods = new NoPurchaseIntoStorageGoodsModel();
        goods.setGoodsCode("G1");
        // One goods entry holding one checked code, nested in the store record and stored with it.
        goods.setNoPurchaseIntoStorageUniqueCodeModelList(new ArrayList<>(Arrays.asList(code)));
        // The null first argument leaves the key to be assigned. The fifth argument, "7" or "8",
        // is the user id the queries below filter on.
        NoPurchaseIntoStorageStoreModel mine = new NoPurchaseIntoStorageStoreModel(null, 5L, "S", true, "7", 3L, "W",
                new ArrayList<>(Arrays.asList(goods)));
        NoPurchaseIntoStorageStoreModel other = new NoPurchaseIntoStorageStoreModel(null, 6L, "T", false, "8", 3L, "W",
                new ArrayList<NoPurchaseIntoStorageGoodsModel>());
        dao.saveInTx(Arrays.asList(mine, other));
        dao.detachAll();

        List<NoPurchaseIntoStorageStoreModel> rows = dao.queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq("7")).list();
        assertEquals(1, rows.size());
        NoPurchaseIntoStorageGoodsModel loaded = rows.get(0).getNoPurchaseIntoStorageGoodsModelList().get(0);
        assertEquals("G1", loaded.getGoodsCode());
        // The nested code's check flag survives the round trip through the database.
        assertTrue(loaded.getNoPurchaseIntoStorageUniqueCodeModelList().get(0).isCheck());
        // An empty goods list is stored as nothing and reads back as null.
        assertEquals(null, dao.queryBuilder().where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq("8"))
                .unique().getNoPurchaseIntoStorageGoodsModelList());

        // A loaded row is attached, so it can update itself.
        rows.get(0).setStoreName("S2");
        rows.get(0).update();
        // Cleared again, so load reads the updated row from the database instead of the object
        // changed above.
        dao.detachAll();
        assertEquals("S2", dao.load(rows.get(0).get_id()).getStoreName());
    }
}
