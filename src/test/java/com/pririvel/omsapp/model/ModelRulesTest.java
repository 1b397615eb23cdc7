/*
 * Checks that a purchase total is rounded half up to cents, and that copying an inventory item
 * changes only its code.
 */
package com.pririvel.omsapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import java.math.BigDecimal;

/** Model rules the purchase totals and the inventory count tree rest on. */
public class ModelRulesTest {

    @Test
    public void purchaseTotalIsShownRoundedHalfUpToCents() {
        LocalGoodsPriceBean bean = new LocalGoodsPriceBean();
        // As a double, 0.1 + 0.2 is 0.30000000000000004. BigDecimal.equals also compares scale, so
        // the getter must return exactly 0.30 with two decimals.
        bean.setAloneTotalAmount(0.1 + 0.2);
        assertEquals(new BigDecimal("0.30"), bean.getAloneTotalAmountBig());
        // No double holds 12.345 exactly. Expecting 12.35 means rounding starts from the double's
        // shortest decimal text, because its exact binary value would round down to 12.34.
        bean.setAloneTotalAmount(12.345);
        assertEquals("12.35", bean.getAloneTotalAmountBig().toString());
    }

    @Test
    public void inventoryItemCopyCarriesItsOwnCodeAndLeavesTheOriginal() {
        WaitCountListItemModel item = new WaitCountListItemModel();
        item.setCode("A");
        item.setGroupCode("G1");
        item.setSupplierId(7);
        item.setCountNumStore(3);
        WaitCountListItemModel copy = item.copy("B");
        assertNotSame(item, copy);
        assertEquals("B", copy.getCode());
        assertEquals("A", item.getCode());
        assertEquals("G1", copy.getGroupCode());
        assertEquals(7, copy.getSupplierId());
        assertEquals(3, copy.getCountNumStore());
    }
}
