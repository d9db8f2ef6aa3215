/*
 * Builds a title bar by inflating its children straight into this horizontal LinearLayout and
 * keeping its three parts. The back click only calls a Runnable that is set later, so screens can
 * set or replace it at any time. With none set, tapping back does nothing.
 */
package chest.training.exercise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import chest.training.exercise.R;

/**
 * Title bar of the workout screens: a back control that runs the finish listener, a title, and a
 * menu icon that stays hidden until setMenuVisible(true).
 */
public class Toolbar extends LinearLayout {
    private final View backView;
    private final TextView titleView;
    private final View menuView;
    private Runnable finishListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true adds the layout's children under this view. It must come before the
        // findViewById calls, which search those children.
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true);
        backView = findViewById(R.id.tv_toolbar_back);
        titleView = findViewById(R.id.tv_toolbar_title);
        menuView = findViewById(R.id.iv_toolbar_menu);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, not when the listener is built, so a
                // listener set after construction is the one used.
                if (finishListener != null) {
                    finishListener.run();
                }
            }
        });
    }

    public void setFinishListener(Runnable finishListener) {
        this.finishListener = finishListener;
    }

    public void setBackVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no room in the row.
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setMenuVisible(boolean visible) {
        menuView.setVisibility(visible ? VISIBLE : GONE);
    }
}
