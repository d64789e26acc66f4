// Stand-in for the image cropper view: shows the image from a URI and crops its centred largest box of the set ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    public final Overlay c_4 = new Overlay();
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes on the calling thread, unlike the library, which loads in the background.
     */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
            setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        c_4.fixed = fixed;
    }

    /**
     * Always crops the centred box, unlike the library, where the user moves the crop window.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (c_4.fixed) {
            if (width * c_4.ratioY > height * c_4.ratioX) {
                width = Math.max(1, height * c_4.ratioX / c_4.ratioY);
            } else {
                height = Math.max(1, width * c_4.ratioY / c_4.ratioX);
            }
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /** The crop box settings: its aspect ratio and whether it is fixed. */
    public static class Overlay {
        private int ratioX = 1, ratioY = 1;
        private boolean fixed;

        public void setAspectRatioX(int ratioX) {
            this.ratioX = ratioX;
        }

        public void setAspectRatioY(int ratioY) {
            this.ratioY = ratioY;
        }
    }
}
