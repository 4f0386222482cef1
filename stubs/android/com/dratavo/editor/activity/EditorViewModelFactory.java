/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Stand-in for the editor engine's view model factory: builds the asked-for view model through its
 * (projectId, systemId, savedInstanceState, SavedStateHandle) constructor.
 */
public class EditorViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final Bundle savedInstanceState;
    private final String projectId;
    private final String systemId;

    public EditorViewModelFactory(SavedStateRegistryOwner owner, Bundle savedInstanceState, String projectId,
                                  String systemId) {
        super(owner, null);
        this.savedInstanceState = savedInstanceState;
        this.projectId = projectId;
        this.systemId = systemId;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                             @NonNull SavedStateHandle handle) {
        try {
            return modelClass.getConstructor(String.class, String.class, Bundle.class, SavedStateHandle.class)
                    .newInstance(projectId, systemId, savedInstanceState, handle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
