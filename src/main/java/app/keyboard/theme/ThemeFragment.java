/*
 * Shows a live preview of the photo keyboard theme and keeps it in step with the "photo_keyboard"
 * preferences. onCreateView binds the preview views, fills the resource-id and letter lists,
 * builds a strip of ten background thumbnails, gives each key row its own adapter, attaches the
 * click and dial listeners, and ends by calling applyTheme. applyTheme turns the stored keys
 * text_color2, key_bg2, bg_uri2, theme_bg2, bg_color2 and dark_bg_transparancy2 into what the
 * views show. A custom photo goes through the picker (request 1) and then Crop (request 2), with
 * the URIs passed through static fields of Photo, after which onActivityResult saves the cropped
 * URI and calls applyTheme.
 */
package app.keyboard.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.app.Activity;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.keyboard.ui.SecondDemoKeyboardAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltarel.light.key.board.Crop;
import com.meltarel.light.key.board.Photo;
import com.meltarel.light.key.board.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

/**
 * The fields below stay null until onCreateView assigns them, so applyTheme and the request-2
 * branch of onActivityResult must only run after the view has been created. The listener objects
 * are handed this fragment and work on the same public fields and preferences.
 */
@SuppressLint("WrongConstant")
public class ThemeFragment extends Fragment {

    public ArrayList<Integer> keyImageIds;
    public ArrayList<String> asdfLetters = new ArrayList<>();
    public SecondDemoKeyboardAdapter asdfAdapter;
    public ImageView keyImage1;
    public ImageView keyImage2;
    public ImageView keyImage3;
    public ImageView keyImage4;
    public ImageView keyImage5;
    public ImageView keyImage6;
    public ImageView keyImage7;
    public ImageView keyboardBg;
    public ImageView customBg;
    public ImageView darkBg;
    public LinearLayout keyIconLayout;
    public LinearLayout bgColorLayout;
    public LinearLayout keyColorLayout;
    public CardView changeImageCard;
    public ArrayList<String> numLetters = new ArrayList<>();
    public SecondDemoKeyboardAdapter numAdapter;
    public LayoutInflater inflater;
    public Croller darkBgCroller;
    public SharedPreferences prefs;
    public ArrayList<String> qwerLetters = new ArrayList<>();
    public SecondDemoKeyboardAdapter qwerAdapter;
    public SharedPreferences.Editor editor;
    public ArrayList<Integer> bgImageIds = new ArrayList();
    public TextView keyText1;
    public TextView keyText2;
    public TextView keyText3;
    public ArrayList<String> zxcLetters = new ArrayList<>();
    public SecondDemoKeyboardAdapter zxcAdapter;
    public GridView asdfGrid;
    public GridView numGrid;
    public GridView qwerGrid;
    public GridView zxcGrid;
    public ImageView bgColorPreview;
    public ImageView fontColorPreview;

    /**
     * Two-step flow in which Photo.pickedImageUri and Photo.croppedImageUri carry the image
     * between the picker, the Crop screen and this method. Any result other than RESULT_OK, or any
     * other request code, leaves the preferences and views untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 1 is the image picker result. On RESULT_OK it starts the Crop screen as
        // request 2.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A successful pick with no intent returns early, so Crop is never started without a
            // picked URI in Photo.
            if (intent == null) {
                return;
            }
            Photo.pickedImageUri = intent.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Both previews first show the picked image; applyTheme, called below, then clears
            // them and has Glide load the cropped URI stored in bg_uri2.
            keyboardBg.setImageURI(Photo.pickedImageUri);
            customBg.setImageURI(Photo.pickedImageUri);
            editor.putString("bg_uri2", Photo.croppedImageUri.toString());
            // theme_bg2 and bg_color2 are both checked before bg_uri2 in applyTheme, so they are
            // zeroed here; otherwise an earlier built-in theme or colour would hide the new photo.
            editor.putInt("theme_bg2", 0);
            editor.putInt("bg_color2", 0);
            // commit writes synchronously, so the values are stored before applyTheme reads them
            // back.
            editor.commit();
            // Clearing both static URIs keeps a later crop result from reusing this photo.
            Photo.croppedImageUri = null;
            Photo.pickedImageUri = null;
            applyTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view comes from the system-supplied inflater, while the field set on the next line
        // is a fresh inflater from the activity that is used for the thumbnail items.
        View inflate = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        // A single editor is created here and reused for every later write in this fragment.
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // Holds 69 key-skin resource ids, k01 to k09 followed by k1 to k60, in that order; the
        // list is rebuilt each time the view is created.
        this.keyImageIds = new ArrayList<>();
        this.keyImageIds.clear();
        this.keyImageIds.add(R.mipmap.k01);
        this.keyImageIds.add(R.mipmap.k02);
        this.keyImageIds.add(R.mipmap.k03);
        this.keyImageIds.add(R.mipmap.k04);
        this.keyImageIds.add(R.mipmap.k05);
        this.keyImageIds.add(R.mipmap.k06);
        this.keyImageIds.add(R.mipmap.k07);
        this.keyImageIds.add(R.mipmap.k08);
        this.keyImageIds.add(R.mipmap.k09);
        this.keyImageIds.add(R.mipmap.k1);
        this.keyImageIds.add(R.mipmap.k2);
        this.keyImageIds.add(R.mipmap.k3);
        this.keyImageIds.add(R.mipmap.k4);
        this.keyImageIds.add(R.mipmap.k5);
        this.keyImageIds.add(R.mipmap.k6);
        this.keyImageIds.add(R.mipmap.k7);
        this.keyImageIds.add(R.mipmap.k8);
        this.keyImageIds.add(R.mipmap.k9);
        this.keyImageIds.add(R.mipmap.k10);
        this.keyImageIds.add(R.mipmap.k11);
        this.keyImageIds.add(R.mipmap.k12);
        this.keyImageIds.add(R.mipmap.k13);
        this.keyImageIds.add(R.mipmap.k14);
        this.keyImageIds.add(R.mipmap.k15);
        this.keyImageIds.add(R.mipmap.k16);
        this.keyImageIds.add(R.mipmap.k17);
        this.keyImageIds.add(R.mipmap.k18);
        this.keyImageIds.add(R.mipmap.k19);
        this.keyImageIds.add(R.mipmap.k20);
        this.keyImageIds.add(R.mipmap.k21);
        this.keyImageIds.add(R.mipmap.k22);
        this.keyImageIds.add(R.mipmap.k23);
        this.keyImageIds.add(R.mipmap.k24);
        this.keyImageIds.add(R.mipmap.k25);
        this.keyImageIds.add(R.mipmap.k26);
        this.keyImageIds.add(R.mipmap.k27);
        this.keyImageIds.add(R.mipmap.k28);
        this.keyImageIds.add(R.mipmap.k29);
        this.keyImageIds.add(R.mipmap.k30);
        this.keyImageIds.add(R.mipmap.k31);
        this.keyImageIds.add(R.mipmap.k32);
        this.keyImageIds.add(R.mipmap.k33);
        this.keyImageIds.add(R.mipmap.k34);
        this.keyImageIds.add(R.mipmap.k35);
        this.keyImageIds.add(R.mipmap.k36);
        this.keyImageIds.add(R.mipmap.k37);
        this.keyImageIds.add(R.mipmap.k38);
        this.keyImageIds.add(R.mipmap.k39);
        this.keyImageIds.add(R.mipmap.k40);
        this.keyImageIds.add(R.mipmap.k41);
        this.keyImageIds.add(R.mipmap.k42);
        this.keyImageIds.add(R.mipmap.k43);
        this.keyImageIds.add(R.mipmap.k44);
        this.keyImageIds.add(R.mipmap.k45);
        this.keyImageIds.add(R.mipmap.k46);
        this.keyImageIds.add(R.mipmap.k47);
        this.keyImageIds.add(R.mipmap.k48);
        this.keyImageIds.add(R.mipmap.k49);
        this.keyImageIds.add(R.mipmap.k50);
        this.keyImageIds.add(R.mipmap.k51);
        this.keyImageIds.add(R.mipmap.k52);
        this.keyImageIds.add(R.mipmap.k53);
        this.keyImageIds.add(R.mipmap.k54);
        this.keyImageIds.add(R.mipmap.k55);
        this.keyImageIds.add(R.mipmap.k56);
        this.keyImageIds.add(R.mipmap.k57);
        this.keyImageIds.add(R.mipmap.k58);
        this.keyImageIds.add(R.mipmap.k59);
        this.keyImageIds.add(R.mipmap.k60);
        // bgImageIds is cleared before refilling because the field survives view recreation;
        // without the clear, a second onCreateView would append ten more ids and double the
        // thumbnail strip.
        this.bgImageIds.clear();
        this.bgImageIds.add(R.mipmap.bg1);
        this.bgImageIds.add(R.mipmap.bg2);
        this.bgImageIds.add(R.mipmap.bg3);
        this.bgImageIds.add(R.mipmap.bg4);
        this.bgImageIds.add(R.mipmap.bg5);
        this.bgImageIds.add(R.mipmap.bg6);
        this.bgImageIds.add(R.mipmap.bg7);
        this.bgImageIds.add(R.mipmap.bg8);
        this.bgImageIds.add(R.mipmap.bg9);
        this.bgImageIds.add(R.mipmap.bg10);
        LinearLayout linearLayout = inflate.findViewById(R.id.ll_horizontal_view);
        // Each thumbnail's view id is set to its index into bgImageIds (0 to 9), and each one gets
        // its own ThemeChoiceClickListener bound to this fragment.
        for (int i = 0; i < this.bgImageIds.size(); i++) {
            View horizontView = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView horizontImage = horizontView.findViewById(R.id.hor_image_item);
            horizontImage.setId(i);
            horizontImage.setImageResource(this.bgImageIds.get(i));
            horizontImage.setVisibility(View.VISIBLE);
            horizontImage.setOnClickListener(new ThemeChoiceClickListener(this));
            linearLayout.addView(horizontView);
        }
        this.numGrid = inflate.findViewById(R.id.grid_num);
        this.qwerGrid = inflate.findViewById(R.id.grid_qwer);
        this.asdfGrid = inflate.findViewById(R.id.grid_asdf);
        this.zxcGrid = inflate.findViewById(R.id.grid_zxc);
        this.keyImage1 = inflate.findViewById(R.id.iv_k1);
        this.keyImage2 = inflate.findViewById(R.id.iv_k2);
        this.keyImage3 = inflate.findViewById(R.id.iv_k3);
        this.keyImage4 = inflate.findViewById(R.id.iv_k4);
        this.keyImage5 = inflate.findViewById(R.id.iv_k5);
        this.keyImage6 = inflate.findViewById(R.id.iv_k6);
        this.keyImage7 = inflate.findViewById(R.id.iv_k7);
        this.keyText1 = inflate.findViewById(R.id.tv_k1);
        this.keyText2 = inflate.findViewById(R.id.tv_k2);
        this.keyText3 = inflate.findViewById(R.id.tv_k3);
        // These two views are colour swatches for the stored background and text colours; a stored
        // value of 0 counts as unset, so a fully transparent colour also shows as white.
        bgColorPreview = inflate.findViewById(R.id.keycolorshown);
        fontColorPreview = inflate.findViewById(R.id.fntcolor);
        if (prefs.getInt("bg_color2", 0) == 0) { // no background color saved, show white
            bgColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            bgColorPreview.setBackgroundColor(prefs.getInt("bg_color2", 0));
        }
        if (prefs.getInt("text_color2", 0) == 0) { // no text color saved, show white
            fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color2", 0));
        }

        this.keyboardBg = inflate.findViewById(R.id.iv_kbd_bg);
        this.customBg = inflate.findViewById(R.id.customizebg);
        this.darkBg = inflate.findViewById(R.id.iv_kbd_dark_bg);
        // The four letter lists feed one adapter per grid row, holding 10, 10, 8 and 7 entries;
        // each list is cleared first so recreating the view does not duplicate keys.
        this.numLetters.clear();
        this.numLetters.add("1");
        this.numLetters.add("2");
        this.numLetters.add("3");
        this.numLetters.add("4");
        this.numLetters.add("5");
        this.numLetters.add("6");
        this.numLetters.add("7");
        this.numLetters.add("8");
        this.numLetters.add("9");
        this.numLetters.add("0");
        this.qwerLetters.clear();
        this.qwerLetters.add("q");
        this.qwerLetters.add("w");
        this.qwerLetters.add("e");
        this.qwerLetters.add("r");
        this.qwerLetters.add("t");
        this.qwerLetters.add("y");
        this.qwerLetters.add("u");
        this.qwerLetters.add("i");
        this.qwerLetters.add("o");
        this.qwerLetters.add("p");
        this.asdfLetters.clear();
        this.asdfLetters.add("s");
        this.asdfLetters.add("d");
        this.asdfLetters.add("f");
        this.asdfLetters.add("g");
        this.asdfLetters.add("h");
        this.asdfLetters.add("j");
        this.asdfLetters.add("k");
        this.asdfLetters.add("l");
        this.zxcLetters.clear();
        this.zxcLetters.add("z");
        this.zxcLetters.add("x");
        this.zxcLetters.add("c");
        this.zxcLetters.add("v");
        this.zxcLetters.add("b");
        this.zxcLetters.add("n");
        this.zxcLetters.add("m");
        this.numAdapter = new SecondDemoKeyboardAdapter(getActivity(), this.numLetters);
        this.numGrid.setAdapter(this.numAdapter);
        this.qwerAdapter = new SecondDemoKeyboardAdapter(getActivity(), this.qwerLetters);
        this.qwerGrid.setAdapter(this.qwerAdapter);
        this.asdfAdapter = new SecondDemoKeyboardAdapter(getActivity(), this.asdfLetters);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new SecondDemoKeyboardAdapter(getActivity(), this.zxcLetters);
        this.zxcGrid.setAdapter(this.zxcAdapter);
        this.bgColorLayout = inflate.findViewById(R.id.iv_bg_color);
        this.keyIconLayout = inflate.findViewById(R.id.iv_key_icon);
        this.keyColorLayout = inflate.findViewById(R.id.iv_key_color);
        this.changeImageCard = inflate.findViewById(R.id.iv_change_image);
        this.darkBgCroller = inflate.findViewById(R.id.sb_dark_bg);
        // The stored transparency is a whole percentage, so 40 gives an overlay alpha of 0.4f, and
        // the default 0 leaves the dark overlay fully transparent; the dial is set to the same
        // number.
        this.darkBg.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        this.darkBgCroller.setProgress(this.prefs.getInt("dark_bg_transparancy2", 0));
        this.darkBgCroller.setLabel("");
        this.bgColorLayout.setOnClickListener(new BackgroundColorClickListener(this));
        this.keyIconLayout.setOnClickListener(new BackgroundImageClickListener(this));
        this.keyColorLayout.setOnClickListener(new KeyColorClickListener(this));
        this.changeImageCard.setOnClickListener(new PickPhotoClickListener(this));
        this.darkBgCroller.setOnCrollerChangeListener(new TransparencySeekListener(this));
        // Called last because it touches the key images, texts, background views and all four
        // adapters, which are only assigned above.
        applyTheme();
        return inflate;
    }

    /**
     * Rebuilds the whole preview from preferences on each call: text colour, key skin, background
     * and overlay alpha. It clears the views before choosing a background, so switching from a
     * colour to an image, or back, leaves nothing from the earlier choice behind.
     */
    public void applyTheme() {
        // A text colour of 0 is read as unset and gives white text on all three sample keys.
        if (prefs.getInt("text_color2", 0) == 0) {
            keyText1.setTextColor(Color.WHITE);
            keyText2.setTextColor(Color.WHITE);
            keyText3.setTextColor(Color.WHITE);
        } else {
            keyText1.setTextColor(prefs.getInt("text_color2", 0));
            keyText2.setTextColor(prefs.getInt("text_color2", 0));
            keyText3.setTextColor(prefs.getInt("text_color2", 0));
        }
        // Clearing the backgrounds leaves only the image resource set below as each key's look.
        this.keyImage1.setBackgroundResource(0);
        this.keyImage2.setBackgroundResource(0);
        this.keyImage3.setBackgroundResource(0);
        this.keyImage4.setBackgroundResource(0);
        this.keyImage5.setBackgroundResource(0);
        this.keyImage6.setBackgroundResource(0);
        this.keyImage7.setBackgroundResource(0);
        // key_bg2 holds a drawable resource id; 0 means none was chosen and falls back to key_b1.
        if (prefs.getInt("key_bg2", 0) == 0) {
            this.keyImage1.setImageResource(R.drawable.key_b1);
            this.keyImage2.setImageResource(R.drawable.key_b1);
            this.keyImage3.setImageResource(R.drawable.key_b1);
            this.keyImage4.setImageResource(R.drawable.key_b1);
            this.keyImage5.setImageResource(R.drawable.key_b1);
            this.keyImage6.setImageResource(R.drawable.key_b1);
            this.keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            this.keyImage1.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage2.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage3.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage4.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage5.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage6.setImageResource(prefs.getInt("key_bg2", 0));
            this.keyImage7.setImageResource(prefs.getInt("key_bg2", 0));
        }
        // These three values decide the background, checked in this order: theme_bg2 if above 0,
        // then bg_color2 if not 0, then bg_uri2 if not empty, and otherwise the bundled bg1.
        String bgImageUri = this.prefs.getString("bg_uri2", "");
        int bgId = this.prefs.getInt("theme_bg2", 0);
        int bgColor = this.prefs.getInt("bg_color2", 0);
        this.keyboardBg.setImageResource(0);
        this.keyboardBg.setBackgroundResource(0);
        this.customBg.setImageResource(0);
        this.customBg.setBackgroundResource(0);
        // For example, with theme_bg2 set to a thumbnail resource and bg_color2 also set, this
        // branch wins and the colour is ignored. The theme resource is shown as Glide's
        // placeholder while bg_uri2 loads.
        if (bgId > 0) {
            // DiskCacheStrategy.ALL keeps both the source and the resized image in Glide's disk
            // cache, so reloading the same URI on later calls skips decoding it again.
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBg);
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBg);
            this.keyboardBg.invalidate();
        } else if (bgColor != 0) {
            this.keyboardBg.setBackgroundColor(bgColor);
        } else if (!bgImageUri.equals("")) {
            this.keyboardBg.setImageResource(0);
            this.keyboardBg.setBackgroundResource(0);
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBg);
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBg);
            this.keyboardBg.invalidate();
        } else {
            // Nothing stored at all falls back to bg1 as the keyboard background.
            this.keyboardBg.setBackgroundResource(R.mipmap.bg1);
        }
        // Same percentage-to-alpha mapping as in onCreateView, so a change to
        // dark_bg_transparancy2 takes effect on the next call.
        this.darkBg.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        // Notifying each adapter makes its GridView rebind the key cells, so the four letter rows
        // are redrawn together with the rest of the preview.
        this.numAdapter.notifyDataSetChanged();
        this.qwerAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }
}
