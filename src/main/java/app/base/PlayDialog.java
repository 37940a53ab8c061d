package app.base;

import android.app.Dialog;

import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.R;

import app.action.PlayActionClickListener;

/**
 * The play screen's exit dialog: "Yes" closes it and leaves the game after the interstitial step,
 * "No" only closes it.
 */
public final class PlayDialog extends Dialog {

    public PlayDialog(PlayActivity activity) {
        super(activity, R.style.Dialog_Theme);
        setContentView(R.layout.dialog_play_exit);
        findViewById(R.id.btnYes).setOnClickListener(new PlayActionClickListener(activity, this, 0));
        findViewById(R.id.btnNo).setOnClickListener(new PlayActionClickListener(activity, this, 1));
    }

    public void close() {
        dismiss();
    }
}
