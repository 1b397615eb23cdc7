package com.jalrator.textile.common.electronicweigher;

/**
 * The last reading of the scale: whether it is over its range, and the net weight as text.
 */
public class WeightBean {
    public boolean bOverFlag;
    public String formatNetWeightStr = "";
}
