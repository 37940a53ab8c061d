package app.widget.scroll;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import k0.ContentInfoCompat;
import k0.OnReceiveContentListener;
import k0.g_2;

/**
 * Pastes clip items into a TextView. The first item replaces the selection; later items follow,
 * each after a newline.
 */
public final class TextReceiveContentListener implements OnReceiveContentListener {
    public final ContentInfoCompat a(View view, ContentInfoCompat contentInfoCompat) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfoCompat);
        }

        // When q() reports 2 the content is returned unconsumed.
        if (contentInfoCompat.a.q() == 2) {
            return contentInfoCompat;
        }

        g_2 contentInfoSource = contentInfoCompat.a;
        ClipData clipData = contentInfoSource.a();
        int flags = contentInfoSource.m();

        TextView textView = (TextView)view;
        Editable editableText = (Editable)textView.getText();
        Context context = textView.getContext();

        boolean alreadyPastedAtCurrentOffsetAndIsSingleLine = false;
        for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);

            CharSequence coerceToStyledText;
            // With flag bit 1 set, styling is dropped by turning spanned text into a plain string.
            if ((flags & 1) != 0) {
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
                    // Start and end are ordered and clamped to 0, since a selection may run
                    // backwards or be -1 when absent. Start 7, end 3 replaces 3..7.
                    int selectionStartAbs = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int selectionEndAbs = Math.max(0, Math.max(selectionStart, selectionEnd));

                    Selection.setSelection(editableText, selectionEndAbs);
                    editableText.replace(selectionStartAbs, selectionEndAbs, coerceToStyledText);

                    alreadyPastedAtCurrentOffsetAndIsSingleLine = true;
                } else {
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), coerceToStyledText);
                }
            }
        }

        // Returning null signals that all content was consumed.
        return null;

    }
}
