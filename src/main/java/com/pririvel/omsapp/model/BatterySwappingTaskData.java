package com.pririvel.omsapp.model;

/**
 * Per-task view state kept across list refreshes: whether the task's row is expanded.
 */
public class BatterySwappingTaskData {

    private boolean open;

    public BatterySwappingTaskData(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
