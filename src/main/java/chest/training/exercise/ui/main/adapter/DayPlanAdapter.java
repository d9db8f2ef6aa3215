/*
 * Shows one item_sport_day row per CourseItem in days. Each bind writes the day number, the stored
 * text colour and icon resources, and the selected state. It also routes the row's clicks back
 * through this adapter to dayClickListener.
 */
package chest.training.exercise.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.model.CourseItem;
import chest.training.exercise.ui.main.holder.DayClickHandler;
import chest.training.exercise.ui.main.holder.DayViewHolder;
import chest.training.exercise.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public final class DayPlanAdapter extends ItemClickAdapter {
    public List<CourseItem> days = new ArrayList<>();
    public DayViewHolder.OnDayClickListener dayClickListener;

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_sport_day, parent, false);
        return new DayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DayViewHolder viewHolder = (DayViewHolder) holder;
        CourseItem item = days.get(position);
        // A new DayClickHandler is made on every bind with the current position, so a recycled
        // holder never keeps the position of an earlier row.
        viewHolder.dayLayout.setOnClickListener(new DayClickHandler(viewHolder, position));
        viewHolder.dayTv.setText(DisplayUtils.getFormattedString(R.string.tool_large_day_title, item.dayIndex));
        // item.minutes holds a colour resource id and item.seconds a drawable id, as PlanModelImpl
        // fills them.
        viewHolder.dayTv.setTextColor(ChestApplication.getInstance().getResources().getColor(item.minutes));
        viewHolder.dayCompleteIv.setImageResource(item.seconds);
        // PlanModelImpl sets locked on the current day, so that row is drawn selected.
        viewHolder.dayLayout.setSelected(item.locked);
		viewHolder.listener = new DayClickListener(this);
    }
	
}
