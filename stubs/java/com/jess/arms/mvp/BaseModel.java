// Stand-in for the MVPArms framework's BaseModel, written from the app's calls.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Base of the app's models: holds the repository manager that hands out Retrofit services.
 * It has no injected members (the app's generated injectors call none).
 */
public class BaseModel implements IModel {

    /**
     * MVPArms's BaseModel.onDestroy sets this to null; this stub never clears it.
     */
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /** Keeps mRepositoryManager: models still use it after onDestroy. */
    @Override
    public void onDestroy() {
    }
}
