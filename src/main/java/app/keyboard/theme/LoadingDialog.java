/*
 * Builds a full-screen, title-less dialog from view_custom_progress_dialog with a transparent
 * window background. Glide loads the loaderz drawable into the dialog's image view. The dialog is
 * created here but not shown.
 */
package app.keyboard.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.meltarel.light.key.board.R;

public class LoadingDialog {

    public Dialog dialog;

    public LoadingDialog(Context context) {
        // Any exception during setup is caught and ignored, so dialog can be null or only partly
        // set up afterwards, and callers should check it before use.
        try {
            dialog = new Dialog(context, R.style.full_screen_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_custom_progress_dialog);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            LinearLayout linearLayout = dialog.findViewById(R.id.llView);
            ImageView imageView = dialog.findViewById(R.id.iageggvie);
            TextView loading = dialog.findViewById(R.id.progress_text);

            Glide.with(context).load(R.drawable.loaderz).into(imageView);
        } catch (Exception e) {
        }

    }
}
