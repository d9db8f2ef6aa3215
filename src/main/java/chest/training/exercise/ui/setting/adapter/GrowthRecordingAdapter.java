/*
 * Fills a RecyclerView with vitality records, optionally followed by one loading-footer row. The
 * public records list and the hasLoadMore flag are read on every count, type and bind call, so
 * whoever changes them must notify the adapter afterwards. getItemCount and getItemViewType decide
 * which row is the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * writes a record's date, title and growth into its row.
 */
package chest.training.exercise.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseViewHolder;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.model.VitalityRecord;
import chest.training.exercise.ui.action.holder.LoadMoreHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GrowthRecordingAdapter
        extends ItemClickAdapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes: getItemViewType returns them and onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    private static final int VhLoadMore = 1;
    private static final int VhRecording = 2;

    /**
     * When true, one extra row is appended after the records for the loading footer.
     */
    public boolean hasLoadMore = false;

    public List<VitalityRecord> records = new ArrayList<>();

    public GrowthRecordingAdapter() {
    }



    @Override
    public int getItemCount() {
        // For example, three records with hasLoadMore set give four rows: positions 0 to 2 are
        // records and position 3 is the footer.
        return hasLoadMore ? records.size() + 1 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes the footer, and only while hasLoadMore is set, so
        // records.get in onBindViewHolder only sees positions below records.size().
        return hasLoadMore && position == getItemCount() - 1 ?
                VhLoadMore : VhRecording;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case VhRecording:
                ProfileRecordingViewHolder profileRecordingViewHolder
                        = ((ProfileRecordingViewHolder) holder);
                VitalityRecord vitalityRecord = records.get(position);
                // The pattern gives year/month/day, three spaces, then 24-hour hour:minute.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
                profileRecordingViewHolder.mTime.setText(simpleDateFormat.format(vitalityRecord.getDate()));
                profileRecordingViewHolder.mTitle.setText(vitalityRecord.getTitle());
                // Growth is shown with a leading "+ ".
                profileRecordingViewHolder.mVitality.setText("+ " + vitalityRecord.getGrowth());
                break;
            case VhLoadMore:
                LoadMoreHolder loadMoreHolder = ((LoadMoreHolder) holder);
                if (hasLoadMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 新建
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        // Any type other than VhRecording gets the footer layout and a LoadMoreHolder, which the
        // VhLoadMore branch of onBindViewHolder casts back to.
        if (viewType == VhRecording) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_profile_recording, parent, false);
            baseViewHolder = new ProfileRecordingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.base_loading_bottom, parent, false);
            baseViewHolder = new LoadMoreHolder(view);
        }
        return baseViewHolder;
    }

    static class ProfileRecordingViewHolder extends BaseViewHolder<VitalityRecord> {
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.tv_vitality)
        TextView mVitality;

        public ProfileRecordingViewHolder(View itemView) {
            super(itemView);
            // Sets the clickable-list selector as the row background.
            itemView.setBackgroundResource(R.drawable.selector_list_click);
        }
    }
}
