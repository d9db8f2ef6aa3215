/*
 * Declares the view, presenter and model roles shared by the base MVP classes; a presenter
 * attaches to a view that supplies a Context.
 */
package chest.training.exercise.base;

import android.content.Context;
import android.support.annotation.NonNull;

public interface MvpContract {

    interface Presenter<V extends BaseView> {

        void start();

        void attachView(@NonNull V view);

        void detachView();
    }

    interface Model {

        void init();

        void release();
    }

    interface BaseView {
        Context getViewContext();
    }
}
