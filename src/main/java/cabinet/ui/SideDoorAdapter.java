/*
 * Binds cabinet door entries into rows, each showing a name, a lock-state label and two buttons.
 * Every bind creates new click listeners that hold the row's entry and forward taps to listener.
 * The adapter reads cabinetInfos directly, and RoofDoorDialogHelper replaces that list and calls
 * notifyDataSetChanged.
 */
package cabinet.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class SideDoorAdapter extends RecyclerView.Adapter {
    /**
     * Set after construction by RoofDoorDialogHelper; taps are ignored while it is null.
     */
    public OnDoorActionListener listener;
    public List<VehicleSmartCabinetInfos> cabinetInfos;

    public interface OnDoorActionListener {}

    public SideDoorAdapter(List<VehicleSmartCabinetInfos> cabinetInfos) {
        this.cabinetInfos = cabinetInfos;
    }

    @Override
    public final int getItemCount() {
        // Null and empty lists both report zero rows.
        if(this.cabinetInfos == null || this.cabinetInfos.size() <= 0) {
            return 0;
        } else {
            return this.cabinetInfos.size();
        }
    }

    public final class DoorViewHolder extends RecyclerView.ViewHolder {
        public TextView doorNameText;
        public TextView doorStateText;
        public TextView openButton;
        public TextView closeButton;

        public DoorViewHolder(View itemView) {
            super(itemView);
            LinearLayout wrapper = itemView.findViewById(R.id.ll_open_roof);
            this.doorNameText = itemView.findViewById(R.id.tv_door_name);
            this.doorStateText = itemView.findViewById(R.id.tv_door_state);
            this.openButton = itemView.findViewById(R.id.btn_start);
            this.closeButton = itemView.findViewById(R.id.btn_close);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoorViewHolder viewHolder = (DoorViewHolder) holder;
        VehicleSmartCabinetInfos info = this.cabinetInfos.get(position);
        viewHolder.doorNameText.setText(info.getDoorName());
        String doorState;
        // Status 1 reads open only for sides 1 and 4, and status 2 reads in progress only for side
        // 4. Every other combination, such as side 1 with status 2 or any other side, reads
        // closed.
        if (info.getDoorStatus() == 1 && info.getSide() == 1) {
            doorState = "门锁: 开";
        } else if (info.getDoorStatus() == 0 && info.getSide() == 1) {
            doorState = "门锁: 关";
        } else if (info.getDoorStatus() == 1 && info.getSide() == 4) {
            doorState = "门锁: 开";
        } else if (info.getDoorStatus() == 0 && info.getSide() == 4) {
            doorState = "门锁: 关";
        } else if (info.getDoorStatus() == 2 && info.getSide() == 4) {
            doorState = "门锁: 进行中";
        } else {
            doorState = "门锁: 关";
        }
        viewHolder.doorStateText.setText(doorState);

        // The close button is hidden only on the first row, and only when that row carries the
        // index 0 side-door name; later rows with that name keep the button.
        if (position == 0 && viewHolder.doorNameText.getText().equals("侧柜门")) {
            viewHolder.closeButton.setVisibility(View.GONE);
        } else {
            viewHolder.closeButton.setVisibility(View.VISIBLE);
        }
        // closeButton sends action 0 through DoorOpenClickListener, and openButton sends action 1
        // through DoorCloseClickListener.
        viewHolder.closeButton.setOnClickListener(new DoorOpenClickListener(this, info));
        viewHolder.openButton.setOnClickListener(new DoorCloseClickListener(this, info));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, and the item layout supplies the ids that DoorViewHolder
        // looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_roof_side_door_view_item, parent, false);
        return new DoorViewHolder(view);
    }
}
