/*
 * A media-scan completion callback that ignores the scanned path and URI; the Crop passed in is
 * not stored.
 */
package app.keyboard.theme;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.meltarel.light.key.board.Crop;

public class CropMediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public CropMediaScanCallback(Crop crop) {

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
