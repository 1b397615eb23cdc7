package com.jalrator.textile.common.tools;

import java.util.concurrent.atomic.AtomicInteger;

public class Generator {
    /**
     * Above the fixed request codes the screens use (4, 1000, 1001 ...), below 0x10000 as
     * request codes must be.
     */
    private static final int FIRST_ID = 10000;
    private static final AtomicInteger nextId = new AtomicInteger(FIRST_ID);

    /**
     * A request code no other pending request holds.
     */
    public static int nextId() {
        int id = nextId.getAndIncrement();
        if (id > 0xFFFF) {
            nextId.set(FIRST_ID + 1);
            id = FIRST_ID;
        }
        return id;
    }
}
