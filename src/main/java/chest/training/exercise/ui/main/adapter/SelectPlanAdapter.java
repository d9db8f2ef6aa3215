/*
 * Renders each GuideModel in items as an item_select_plan row in a SelectHolder. Each row shows a
 * level image, a background image, a title and a state marker for whether that level is the chosen
 * one. SelectPlanActivity fills items and calls notifyDataSetChanged after changing isCheck.
 */
package chest.training.exercise.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chest.training.exercise.R;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.model.GuideModel;
import chest.training.exercise.ui.main.holder.SelectHolder;

import java.util.ArrayList;
import java.util.List;

public final class SelectPlanAdapter extends ItemClickAdapter {
    public List<GuideModel> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_select_plan, parent, false);
        return new SelectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SelectHolder selectHolder = (SelectHolder) holder;
        GuideModel model = items.get(position);
        // sortOrder is used as the level image resource id and bgId as the background one.
        selectHolder.mLevelImg.setImageResource(model.sortOrder);
        selectHolder.mBgImg.setImageResource(model.bgId);
        selectHolder.mTitleTv.setText(model.title);
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // check mark.
        if (model.isCheck) {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.ic_select_finish);
        } else {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.shape_circle_gray_line);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
