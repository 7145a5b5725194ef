/*
 * Builds an Android share Intent from MRGSShareOptions. A non-empty title, subject or text and any
 * recipients become standard extras. Attachment paths become content URIs from the app's
 * FileProvider. One attachment is sent with ACTION_SEND and several with ACTION_SEND_MULTIPLE,
 * both carrying a read grant. With no attachments, the intent is a text/plain ACTION_SEND.
 */
package app.misc.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import games.my.mrgs.utils.StringUtils;

import games.my.mrgs.MRGSShareOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ShareIntentFactory {
    public static Intent createShareIntent(@NonNull Context context, @NonNull MRGSShareOptions options) {
        Intent intent = new Intent();
        if (StringUtils.isNotEmpty(options.getTitle())) {
            intent.putExtra(Intent.EXTRA_TITLE, options.getTitle());
        }
        if (StringUtils.isNotEmpty(options.getSubject())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, options.getSubject());
        }
        if (StringUtils.isNotEmpty(options.getText())) {
            intent.putExtra(Intent.EXTRA_TEXT, options.getText());
        }
        if (options.getRecipients().size() > 0) {
            final List<String> addresses = options.getRecipients();
            final String[] receivers = new String[addresses.size()];
            addresses.toArray(receivers);
            intent.putExtra(Intent.EXTRA_EMAIL, receivers);
        }
        final List<String> attachments = options.getAttachments();
        if (!attachments.isEmpty()) {
            String resolvedMimeType = null;
            final ArrayList<Uri> uris = new ArrayList<>();
            for (String attachment: attachments) {
                // The authority is the package name plus ".fileprovider" and must match a declared
                // FileProvider. FileProvider rejects files outside its configured paths with
                // IllegalArgumentException.
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(attachment)));
            }

            if (uris.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }

            // One MIME type covers the whole intent: the first URI whose extension maps to a known
            // type wins. For example, for "notes" and "photo.png", "notes" has no extension and is
            // skipped, so the type is image/png.
            for (Uri uri : uris) {
                final String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (StringUtils.isEmpty(ext)) {
                    continue;
                }

                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                final String mimeType = mime.getMimeTypeFromExtension(ext);
                if (!StringUtils.isNotEmpty(mimeType)) {
                    continue;
                }

                resolvedMimeType = mimeType;
                break;
            }

            if (!StringUtils.isNotEmpty(resolvedMimeType)) {
                resolvedMimeType = "*/*";
            }

            intent.setType(resolvedMimeType);
            // Lets the receiving app open the content URIs through this app's FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
        }

        return intent;
    }
}
