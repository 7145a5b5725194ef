/*
 * Callback handed the exception of a task that failed.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
