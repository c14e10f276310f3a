package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.LoginContract;
import com.meltetec.musiclink.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the login screen its model through the contract interface.
 */
@Module
public abstract class LoginModule {

    /**
     * Callers ask for LoginContract.Model and receive a LoginModel.
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
