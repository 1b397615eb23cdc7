/*
 * Tree node for areas: public fields hold an id, a name and a position index starting at 0, and
 * subList nests child AreaEntity nodes; getName exposes name to LoopData.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.android.framework.ui.loopview.LoopData;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AreaEntity implements BaseModel, LoopData {

    public int index = 0;
    public String id;
    public String name;

    public ArrayList<AreaEntity> subList;

    @Override public String getName() {
        return name;
    }
}
