package app.coppa;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGSError;

/**
 * Result of a COPPA server request, delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onError(@NonNull MRGSError error);
}
