/*
 * Base presenter that holds its view through a weak reference and owns a model. attachView
 * registers on the event bus, creates the model if needed and initialises it. detachView releases
 * the model, drops both references and unregisters.
 */
package chest.training.exercise.base;

import android.content.Context;
import android.support.annotation.NonNull;

import chest.training.exercise.data.bus.EventBus;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpContract.BaseView, M extends MvpContract.Model>

        implements MvpContract.Presenter<V> {
    private WeakReference<V> viewRef;
    public M model;
    public String className;

    public final Context getContext() {
        // Returns null once the view is detached or collected, so callers must check the result.
        return (getView() != null) ? getView().getViewContext() : null;
    }

    @Override
    public void start() {

    }

    @Override
    public final void attachView(@NonNull final V view) {
        className = getClass().getSimpleName();

        EventBus.register(this);

        // Only the first attach sets the reference, so a second attachView without a detachView
        // keeps the earlier view.
        if (viewRef == null) {
            ReferenceQueue<V> referenceQueue = new ReferenceQueue<V>() {
            };
            viewRef = new WeakReference<V>(view, referenceQueue);
        }
        if (model == null) {
            model = createModel();
        }
        // init runs on every attach. After detachView the model is null, so the next attach
        // creates a fresh one.
        if (model != null) {
            model.init();
        }
    }

    @Override
    public void detachView() {
        if (model != null) {
            model.release();
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (model != null) {
            model = null;
        }

        EventBus.unregister(this);
    }

    public abstract M createModel();

    public final V getView() {
        return viewRef != null ? viewRef.get() : null;
    }
}
