/*
 * This receiver inserts incoming content into a TextView's editable text. Content from the input
 * method is returned untouched, to be handled elsewhere. Otherwise each clip item becomes text,
 * either plain or styled depending on FLAG_CONVERT_TO_PLAIN_TEXT. The first non-null item replaces
 * the current selection, and each later one is inserted at the cursor after a newline. Returning
 * null reports everything as consumed.
 */
package app.widget.scroll;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ContentInfoCompat.Compat;
import androidx.core.view.OnReceiveContentListener;

public final class TextReceiveContentListener implements OnReceiveContentListener {
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfoCompat);
        }

        // Content from the input method is returned unconsumed.
        if (contentInfoCompat.mCompat.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return contentInfoCompat;
        }

        Compat contentInfoSource = contentInfoCompat.mCompat;
        ClipData clipData = contentInfoSource.getClip();
        int flags = contentInfoSource.getFlags();

        TextView textView = (TextView)view;
        // The view's text must be an Editable, as in an EditText; otherwise this cast throws.
        Editable editableText = (Editable)textView.getText();
        Context context = textView.getContext();

        boolean alreadyPastedAtCurrentOffsetAndIsSingleLine = false;
        // Items that turn into null text are skipped and do not count as the first paste.
        for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);

            CharSequence coerceToStyledText;
            // Styling is dropped by turning spanned text into a plain string.
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                coerceToStyledText = item.coerceToText(context);
                if (coerceToStyledText instanceof Spanned) {
                    coerceToStyledText = coerceToStyledText.toString();
                }
            } else {
                coerceToStyledText = item.coerceToStyledText(context);
            }
            if (coerceToStyledText != null) {
                if (!alreadyPastedAtCurrentOffsetAndIsSingleLine) {
                    int selectionStart = Selection.getSelectionStart(editableText);
                    int selectionEnd = Selection.getSelectionEnd(editableText);
                    // The order is normalized and negative values are clamped. A selection from 7
                    // back to 3 replaces 3..7; with no selection (-1), both become 0.
                    int selectionStartAbs = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int selectionEndAbs = Math.max(0, Math.max(selectionStart, selectionEnd));

                    // The cursor is moved to the selection end before replacing, so later items
                    // are inserted relative to that cursor.
                    Selection.setSelection(editableText, selectionEndAbs);
                    editableText.replace(selectionStartAbs, selectionEndAbs, coerceToStyledText);

                    alreadyPastedAtCurrentOffsetAndIsSingleLine = true;
                } else {
                    // Each extra item is separated by a newline inserted at the cursor, then
                    // inserted at the cursor again.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), coerceToStyledText);
                }
            }
        }

        // Null tells the caller no part of the content is left for default handling.
        return null;

    }
}
