/*
 * Shows the three plan levels as a checkable list and lets the user pick one. initView builds one
 * GuideModel per level, checks the one stored under GUIDE_PAGE and installs a click handler. A tap
 * saves the new level, posts EVENT_SELECT_PLAN on the bus and closes the screen. A FinishEvent
 * from the bus also closes it.
 */
package chest.training.exercise.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.base.ItemClickAdapter;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.database.SportsCourseRepo;
import chest.training.exercise.data.model.GuideModel;
import chest.training.exercise.ui.main.adapter.SelectPlanAdapter;
import chest.training.exercise.ui.setting.adapter.ListDividerDecoration;
import chest.training.exercise.util.PrefsManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择计划
 */
public class SelectPlanActivity extends BaseActivity {

    @BindView(R.id.select_plan_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    private SelectPlanAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected final void initView() {
        mToolbar.setBackgroundResource(android.R.color.white);
        setupToolbar(mToolbar, R.string.select_plan);
        setStatusBarStyle(true);
        adapter = new SelectPlanAdapter();
        // GUIDE_PAGE holds the selected plan level (0 to 2). It is the same key PlanModelImpl
        // reads, and it falls back to level 0 when nothing has been saved yet.
        int pageIndex = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        List<GuideModel> items = new ArrayList<>();
        // one entry per plan level, the saved one is checked
        for (int level = 0; level < 3; level++) {
            GuideModel model = new GuideModel();
            model.bgId = SportsCourseRepo.getMainLevelIcon(level);
            // sortOrder carries the level image resource, which SelectPlanAdapter shows in the
            // level image view.
            model.sortOrder = SportsCourseRepo.getLevelImage(level);
            // R.array.course_name must hold at least three entries, since it is indexed by level 0
            // to 2.
            model.title = ChestApplication.getInstance().getResources().getStringArray(R.array.course_name)[level];
            model.isCheck = pageIndex == level;
            // position equals the list index, so the click handler can match the tapped pos
            // against it.
            model.position = level;
            items.add(model);
        }
        adapter.items = items;
        adapter.listener = new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int pos, View view) {
                // Exactly one model ends up checked: tapping level 1 sets isCheck true only on the
                // model with position 1 and clears the other two.
                for (GuideModel model : adapter.items) {
                    if (pos == model.position) {
                        model.isCheck = true;
                    } else {
                        model.isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();
                // The level is stored before EVENT_SELECT_PLAN is posted, so the save comes ahead
                // of the event.
                PrefsManager.getInstance().putInt("GUIDE_PAGE", pos);
                Toast.makeText(getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
                EventBus.post("EVENT_SELECT_PLAN");
                finish();
            }
        };
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new ListDividerDecoration(10f, android.R.color.transparent));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Any FinishEvent closes this screen, and the event's content is ignored.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    @Override
    protected final void initPresenter() {

    }

    @Override
    protected final void initData() {

    }


}
