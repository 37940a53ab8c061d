/* Stand-in for androidx AccessibilityRecordCompat's static helpers: hands on to the real ones. */
package l0;

import android.view.accessibility.AccessibilityRecord;

import androidx.core.view.accessibility.AccessibilityRecordCompat;

public final class n_2 {
    public static void c(AccessibilityRecord record, int maxScrollX) {
        AccessibilityRecordCompat.setMaxScrollX(record, maxScrollX);
    }

    public static void d(AccessibilityRecord record, int maxScrollY) {
        AccessibilityRecordCompat.setMaxScrollY(record, maxScrollY);
    }
}
