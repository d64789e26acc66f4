/*
 * Another media-scan completion callback with an empty body; it keeps no reference to the Crop
 * argument.
 */
package app.keyboard.theme;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.meltarel.light.key.board.Crop;

public class CropMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public CropMediaScanListener(Crop crop) {

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
