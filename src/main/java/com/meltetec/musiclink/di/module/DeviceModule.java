package com.meltetec.musiclink.di.module;

import com.meltetec.musiclink.mvp.contract.DeviceContract;
import com.meltetec.musiclink.mvp.model.DeviceModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that gives the device analytics screen its model through the contract interface.
 */
@Module
public abstract class DeviceModule {

    /**
     * Callers ask for DeviceContract.Model and receive a DeviceModel.
     */
    @Binds
    abstract DeviceContract.Model bindDeviceModel(DeviceModel model);
}
