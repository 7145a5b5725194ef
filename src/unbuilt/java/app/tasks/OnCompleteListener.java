/*
 * Callback receiving a finished task whether it succeeded or failed.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.Task;

public interface OnCompleteListener<ResultT> {
    void onComplete(@NonNull Task<ResultT> task);
}
