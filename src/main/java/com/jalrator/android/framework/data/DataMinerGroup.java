package com.jalrator.android.framework.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Several requests sent one after another as one DataMiner. Each child is made by its creator
 * when its turn comes, with the child before it, so it can use that child's reply. The group
 * succeeds when every child has; the first child error is the group's error. A creator may
 * give null: that child has nothing to load.
 */
public class DataMinerGroup extends DataMiner {

    public interface MinerCreator {
        DataMiner create(DataMiner previous, DataMiner.DataMinerObserver observer);
    }

    private final List<MinerCreator> creators = new ArrayList<>();
    private final List<DataMiner> miners = new ArrayList<>();

    public DataMinerGroup(DataMiner.DataMinerObserver observer) {
        this.observer = observer;
    }

    public DataMinerGroup addMinerCreator(MinerCreator creator) {
        creators.add(creator);
        return this;
    }

    public DataMiner getMiner(int index) {
        return miners.get(index);
    }

    public <T> T getChildResult(int index) {
        DataMiner miner = index < miners.size() ? miners.get(index) : null;
        return miner == null ? null : miner.<T>getResponse();
    }

    @Override
    public void fetch(FetchType type) {
        beginLoading();
        miners.clear();
        next(type, null);
    }

    private void next(final FetchType type, DataMiner previous) {
        if (miners.size() == creators.size()) {
            notifySuccess();
            return;
        }
        DataMiner child = creators.get(miners.size()).create(previous, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                next(type, dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                notifyError(error);
                return true;
            }
        });
        miners.add(child);
        if (child == null) {
            next(type, previous);
        } else {
            child.setShowLoading(false).fetch(type);
        }
    }
}
