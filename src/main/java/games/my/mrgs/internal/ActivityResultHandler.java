package games.my.mrgs.internal;

import android.content.Intent;

/**
 * Interface for handling activity result events.
 */
public interface ActivityResultHandler {
    /**
     * Receives the request code, result code and data of an activity result.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
