// Stand-in for the MVPArms framework's BasePresenter, written from the app's calls.
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's presenters. Holds the model and the view, registers itself with the EventBus
 * when useEventBus() is true.
 * It has no injected members (the app's generated factories inject only subclass fields).
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** For a presenter without a model. */
    public BasePresenter(V rootView) {
        this(null, rootView);
    }

    public BasePresenter() {
        this(null, null);
    }

    /** Whether this presenter receives EventBus events. Defaults to true. */
    public boolean useEventBus() {
        return true;
    }

    /**
     * Unregisters from the EventBus and destroys the model.
     * mModel and mRootView are kept, so a late callback does not meet a null view.
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // MVPArms also sets mModel and mRootView to null and disposes the presenter's
        // subscriptions here; this stub does neither.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
