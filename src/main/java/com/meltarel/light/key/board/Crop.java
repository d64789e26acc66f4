/*
 * Crops the image at Photo.pickedImageUri and reports the outcome in the static
 * Photo.croppedImageUri. The next button writes the cropped bitmap as a timestamped PNG under a
 * folder named after the app on external storage and points croppedImageUri at that file. The skip
 * button just copies the picked URI across. Photo.pickedImageUri must be set before this screen
 * opens, since onCreate starts loading it right away.
 */
package com.meltarel.light.key.board;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.common.StringBuilderFactory;
import app.keyboard.theme.CropMediaScanCallback;
import app.keyboard.theme.CropMediaScanListener;
import app.keyboard.theme.util.ActivityLauncher;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Lets the user crop the picked photo to a fixed 7:6 box and save it as a PNG, or skip and keep
 * the original. Either path finishes with RESULT_OK; a crop that cannot be saved finishes without it.
 */
@SuppressLint("WrongConstant")
public class Crop extends AppCompatActivity {
    public ImageView backIcon;
    public Button nextButton;
    public Button skipButton;
    public CropImageView cropView;

    @Override
    public void onBackPressed() {
        BackPressAction.run();
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);
        this.backIcon = (ImageView) findViewById(R.id.iv_back);
        this.nextButton = (Button) findViewById(R.id.iv_next);
        this.skipButton = (Button) findViewById(R.id.iv_skip);
        CropImageView cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        this.cropView = cropImageView;
        // The 7:6 ratio is set and then locked with setFixedAspectRatio, so the box keeps that
        // shape while the user resizes it.
        cropImageView.c_4.setAspectRatioX(7);
        cropImageView.c_4.setAspectRatioY(6);
        this.cropView.setFixedAspectRatio(true);
        // Loading is asynchronous, so the image may not show at once.
        this.cropView.setImageUriAsync(Photo.pickedImageUri);
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Crop.this.onBackPressed();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Crop.this.getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                Crop crop = Crop.this;
                // Takes the part of the image inside the 7:6 box.
                Bitmap croppedImage = crop.cropView.getCroppedImage();

                // Reset before a new path is built, so the URI from an earlier crop is never
                // carried over.
                Photo.croppedImageUri = null;
                ActivityLauncher.folderName = crop.getResources().getString(R.string.app_name);
                Calendar now = Calendar.getInstance();
                System.out.println(StringBuilderFactory.create("Current time => ").append(now.getTime()).toString());
                // The file name is the current time as yyyy-MM-dd HH:mm:ss plus .png, so two saves
                // in the same second target the same file.
                File outputFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + ActivityLauncher.folderName, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime()) + ".png");
                Photo.croppedImageUri = Uri.fromFile(outputFile);

                // This scan and broadcast run before the PNG is written; the second pair after the
                // write covers the finished file.
                MediaScannerConnection.scanFile(crop.getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null, new CropMediaScanListener(crop));
                crop.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(outputFile)));
                // A failed write clears croppedImageUri and finishes without RESULT_OK, so nothing is set.
                outputFile.getParentFile().mkdirs();
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    // Quality 100 is passed, but PNG is lossless, so Bitmap.compress ignores that
                    // value.
                    croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    Photo.croppedImageUri = null;
                    crop.finish();
                    return;
                }
                MediaScannerConnection.scanFile(crop.getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null, new CropMediaScanCallback(crop));
                crop.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(outputFile)));
                // Reached only after the write completed without an exception.
                crop.setResult(RESULT_OK);
                crop.finish();
            }
        });
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Crop.this.getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                // Skipping reuses the picked URI unchanged, so croppedImageUri then points at the
                // original uncropped image.
                Photo.croppedImageUri = Photo.pickedImageUri;
                Crop.this.setResult(RESULT_OK);
                Crop.this.finish();
            }
        });
    }
}
