/*
 * Event reporting a prepared count, a total count and an amount; the counts come back unchanged,
 * while the amount getter normalises to two decimal places.
 */
package com.pririvel.omsapp.event;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderPreparedEvent {
    int preparedCount;
    int totalCount;
    BigDecimal amount;

    public OrderPreparedEvent(int preparedCount, int totalCount, BigDecimal amount) {
        this.preparedCount = preparedCount;
        this.totalCount = totalCount;
        this.amount = amount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public BigDecimal getAmount() {
        // A null amount reads as 0.00. Otherwise RoundingMode.UP rounds away from zero, so 12.341
        // becomes 12.35 and -1.001 becomes -1.01.
        if(amount == null) {
            return new BigDecimal("0.00");
        }
        return amount.setScale(2, RoundingMode.UP);
    }

    public int getPreparedCount() {
        return preparedCount;
    }
}
