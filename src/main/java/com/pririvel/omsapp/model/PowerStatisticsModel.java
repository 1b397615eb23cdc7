/*
 * Carries two int counters, named for the 80 and 90 percent thresholds, as a plain BaseModel bean;
 * both default to 0 and are returned exactly as set, with no check that they are non-negative.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PowerStatisticsModel
        implements BaseModel
{
    private int over80PercentCount;

    private int over90PercentCount;

    public int getOver80PercentCount()
    {
        return this.over80PercentCount;
    }

    public int getOver90PercentCount()
    {
        return this.over90PercentCount;
    }

    public void setOver80PercentCount(int over80PercentCount)
    {
        this.over80PercentCount = over80PercentCount;
    }

    public void setOver90PercentCount(int over90PercentCount)
    {
        this.over90PercentCount = over90PercentCount;
    }
}
