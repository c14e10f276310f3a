// Stand-in for the MVPArms framework's BasePresenter, written from the app's calls.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's presenters. Holds the model and the view, registers itself with the EventBus
 * when useEventBus() is true, and tracks disposables added with addDispose.
 * It has no injected members (the app's generated factories inject only subclass fields).
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mRootView;
    private CompositeDisposable mCompositeDisposable;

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

    /** Keeps a disposable so that onDestroy disposes it. */
    protected void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /** Disposes everything added with addDispose. */
    protected void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Unregisters from the EventBus, disposes tracked disposables and destroys the model.
     * mModel and mRootView are kept, so a late callback does not meet a null view.
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
