// Stand-in for the MVPArms framework's App, written from the app's calls.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** An Application that holds the AppComponent (BaseApplication). */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
