/*
 * Fragment that previews and edits the keyboard theme stored in the "photo_keyboard" preferences.
 * onCreateView builds the icon and background id lists, a strip of ten tappable background
 * thumbnails and four demo key rows, reads the saved colors and darkness, wires click and dial
 * listeners that each receive this fragment, and then calls applyTheme. applyTheme redraws every
 * preview from the preferences, so code that writes a theme value calls it afterwards to show the
 * change. A gallery image goes through request 1, then the Crop activity as request 2, and the
 * cropped uri is saved as the background.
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

import app.keyboard.ui.DemoKeyboardAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltarel.light.key.board.Crop;
import com.meltarel.light.key.board.Photo;
import com.meltarel.light.key.board.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class KeyboardThemeFragment extends Fragment {
    public GridView numberGrid;
    public GridView qwertyGrid;
    public GridView asdfGrid;
    public GridView zxcGrid;
    /**
     * Labels for the four demo rows; onCreateView clears and refills each list, and the same list
     * object is handed to its row's adapter.
     */
    public ArrayList<String> numberKeys = new ArrayList<>();
    public ArrayList<String> qwertyKeys = new ArrayList<>();
    public ArrayList<String> asdfKeys = new ArrayList<>();
    public ArrayList<String> zxcKeys = new ArrayList<>();
    /**
     * One adapter per demo row; applyTheme calls notifyDataSetChanged on all four so the grids
     * rebind their key views.
     */
    public DemoKeyboardAdapter numberAdapter;
    public DemoKeyboardAdapter qwertyAdapter;
    public DemoKeyboardAdapter asdfAdapter;
    public DemoKeyboardAdapter zxcAdapter;
    public TextView keyLabel2;
    public TextView keyLabel1;
    public TextView keyLabel3;
    /**
     * The seven key images of the demo keyboard; applyTheme gives all of them the same drawable.
     */
    public ImageView keyImage1;
    public ImageView keyImage2;
    public ImageView keyImage3;
    public ImageView keyImage4;
    public ImageView keyImage5;
    public ImageView keyImage6;
    public ImageView keyImage7;
    public ImageView bgColorPreview;
    public ImageView fontColorPreview;
    public ImageView keyboardBgView;
    public ImageView darkBgView;
    public ImageView customizeBgView;
    /**
     * Holds the theme keys text_color, key_bg, bg_uri, theme_bg, bg_color and
     * dark_bg_transparancy; for the int keys, 0 means unset.
     */
    public SharedPreferences prefs;
    /**
     * A single editor made in onCreateView and reused for every write; values reach storage only
     * when commit is called.
     */
    public SharedPreferences.Editor editor;
    public LayoutInflater inflater;
    public ArrayList<Integer> keyIconIds;
    /**
     * Ten built-in background ids; an index into this list matches the id given to the thumbnail
     * at that position in the strip.
     */
    public ArrayList<Integer> bgIds = new ArrayList<>();
    public LinearLayout bgColorButton;
    public LinearLayout keyIconButton;
    public LinearLayout keyColorButton;
    public CardView changeImageCard;
    /**
     * Dial whose progress, 0 to 100, is the stored darkness value that becomes darkBgView's alpha.
     */
    public Croller darkBgSeek;


    /**
     * Handles the two-step background pick, passing uris between this fragment and the Crop
     * activity through the static fields of Photo rather than through the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the image pick and request 2 is the crop that the pick starts. Only
        // RESULT_OK is handled, so a cancelled pick or crop leaves the saved theme unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A result with no intent carries no image, so the crop is not started.
            if (data == null) {
                return;
            }
            // Stored before Crop starts, so the crop activity can find the picked image.
            Photo.pickedImageUri = data.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Shows the picked image at once; applyTheme below then clears both views and reloads
            // them from the saved cropped uri.
            keyboardBgView.setImageURI(Photo.pickedImageUri);
            customizeBgView.setImageURI(Photo.pickedImageUri);

            // Crop must have set Photo.croppedImageUri before returning RESULT_OK, otherwise
            // toString throws here.
            editor.putString("bg_uri", Photo.croppedImageUri.toString());
            // Zeroing theme_bg and bg_color makes applyTheme skip its first two branches and take
            // the bg_uri branch with the bg1 placeholder.
            editor.putInt("theme_bg", 0);
            editor.putInt("bg_color", 0);
            // commit writes synchronously, so applyTheme below already reads the new values.
            editor.commit();
            // Both statics are cleared so a later crop cannot reuse a stale uri.
            Photo.croppedImageUri =null;
            Photo.pickedImageUri = null;
            applyTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        // This inflater from the activity, not the parameter, is later used to inflate each
        // thumbnail of the strip.
        this.inflater = LayoutInflater.from(getActivity());
        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Sixty-nine key icon ids in picker order. A position in this list is what selects an icon.
        keyIconIds = new ArrayList<>();
        keyIconIds.clear();
        keyIconIds.add(R.mipmap.k01);
        keyIconIds.add(R.mipmap.k02);
        keyIconIds.add(R.mipmap.k03);
        keyIconIds.add(R.mipmap.k04);
        keyIconIds.add(R.mipmap.k05);
        keyIconIds.add(R.mipmap.k06);
        keyIconIds.add(R.mipmap.k07);
        keyIconIds.add(R.mipmap.k08);
        keyIconIds.add(R.mipmap.k09);
        keyIconIds.add(R.mipmap.k1);
        keyIconIds.add(R.mipmap.k2);
        keyIconIds.add(R.mipmap.k3);
        keyIconIds.add(R.mipmap.k4);
        keyIconIds.add(R.mipmap.k5);
        keyIconIds.add(R.mipmap.k6);
        keyIconIds.add(R.mipmap.k7);
        keyIconIds.add(R.mipmap.k8);
        keyIconIds.add(R.mipmap.k9);
        keyIconIds.add(R.mipmap.k10);
        keyIconIds.add(R.mipmap.k11);
        keyIconIds.add(R.mipmap.k12);
        keyIconIds.add(R.mipmap.k13);
        keyIconIds.add(R.mipmap.k14);
        keyIconIds.add(R.mipmap.k15);
        keyIconIds.add(R.mipmap.k16);
        keyIconIds.add(R.mipmap.k17);
        keyIconIds.add(R.mipmap.k18);
        keyIconIds.add(R.mipmap.k19);
        keyIconIds.add(R.mipmap.k20);
        keyIconIds.add(R.mipmap.k21);
        keyIconIds.add(R.mipmap.k22);
        keyIconIds.add(R.mipmap.k23);
        keyIconIds.add(R.mipmap.k24);
        keyIconIds.add(R.mipmap.k25);
        keyIconIds.add(R.mipmap.k26);
        keyIconIds.add(R.mipmap.k27);
        keyIconIds.add(R.mipmap.k28);
        keyIconIds.add(R.mipmap.k29);
        keyIconIds.add(R.mipmap.k30);
        keyIconIds.add(R.mipmap.k31);

        keyIconIds.add(R.mipmap.k32);
        keyIconIds.add(R.mipmap.k33);
        keyIconIds.add(R.mipmap.k34);
        keyIconIds.add(R.mipmap.k35);
        keyIconIds.add(R.mipmap.k36);
        keyIconIds.add(R.mipmap.k37);
        keyIconIds.add(R.mipmap.k38);
        keyIconIds.add(R.mipmap.k39);
        keyIconIds.add(R.mipmap.k40);
        keyIconIds.add(R.mipmap.k41);
        keyIconIds.add(R.mipmap.k42);
        keyIconIds.add(R.mipmap.k43);
        keyIconIds.add(R.mipmap.k44);
        keyIconIds.add(R.mipmap.k45);
        keyIconIds.add(R.mipmap.k46);
        keyIconIds.add(R.mipmap.k47);
        keyIconIds.add(R.mipmap.k48);
        keyIconIds.add(R.mipmap.k49);
        keyIconIds.add(R.mipmap.k50);
        keyIconIds.add(R.mipmap.k51);

        keyIconIds.add(R.mipmap.k52);
        keyIconIds.add(R.mipmap.k53);
        keyIconIds.add(R.mipmap.k54);
        keyIconIds.add(R.mipmap.k55);
        keyIconIds.add(R.mipmap.k56);
        keyIconIds.add(R.mipmap.k57);
        keyIconIds.add(R.mipmap.k58);
        keyIconIds.add(R.mipmap.k59);
        keyIconIds.add(R.mipmap.k60);
        bgIds.clear();
        bgIds.add(R.mipmap.bg1);
        bgIds.add(R.mipmap.bg2);
        bgIds.add(R.mipmap.bg3);
        bgIds.add(R.mipmap.bg4);
        bgIds.add(R.mipmap.bg5);
        bgIds.add(R.mipmap.bg6);
        bgIds.add(R.mipmap.bg7);
        bgIds.add(R.mipmap.bg8);
        bgIds.add(R.mipmap.bg9);
        bgIds.add(R.mipmap.bg10);

        LinearLayout horizontalLayout = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
        for (int i = 0; i < bgIds.size(); i++) {
            View inflateView = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = (ImageView) inflateView.findViewById(R.id.hor_image_item);
            // The view id becomes the thumbnail's index, from 0 to 9, so the index into bgIds can
            // be read back from the clicked view.
            imageView.setId(i);
            imageView.setImageResource(bgIds.get(i));
            imageView.setVisibility(View.VISIBLE);
            // A new listener per thumbnail, each holding this fragment so it can use the
            // fragment's public fields and applyTheme.
            imageView.setOnClickListener(new ThemeSelectListener(this));
            horizontalLayout.addView(inflateView);
        }

        // grid views for keyboard demo
        numberGrid = (GridView) view.findViewById(R.id.grid_num);
        qwertyGrid = (GridView) view.findViewById(R.id.grid_qwer);
        asdfGrid = (GridView) view.findViewById(R.id.grid_asdf);
        zxcGrid = (GridView) view.findViewById(R.id.grid_zxc);
        keyImage1 = (ImageView) view.findViewById(R.id.iv_k1);
        keyImage2 = (ImageView) view.findViewById(R.id.iv_k2);
        keyImage3 = (ImageView) view.findViewById(R.id.iv_k3);
        keyImage4 = (ImageView) view.findViewById(R.id.iv_k4);
        keyImage5 = (ImageView) view.findViewById(R.id.iv_k5);
        keyImage6 = (ImageView) view.findViewById(R.id.iv_k6);
        keyImage7 = (ImageView) view.findViewById(R.id.iv_k7);
        keyLabel1 = (TextView) view.findViewById(R.id.tv_k1);
        keyLabel2 = (TextView) view.findViewById(R.id.tv_k2);
        keyLabel3 = (TextView) view.findViewById(R.id.tv_k3);
        bgColorPreview = (ImageView) view.findViewById(R.id.keycolorshown);
        fontColorPreview = (ImageView) view.findViewById(R.id.fntcolor);
        // A stored color of 0 counts as unset and is shown as white, so a saved fully transparent
        // black cannot be told apart from no choice.
        if (prefs.getInt("bg_color", 0) == 0){
            bgColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            bgColorPreview.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0) == 0){
            fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color", 0));
        }

        keyboardBgView = (ImageView) view.findViewById(R.id.iv_kbd_bg);
        customizeBgView = (ImageView) view.findViewById(R.id.customizebg);
        darkBgView = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);

        // keys for key board
        numberKeys.clear();
        numberKeys.add("1");
        numberKeys.add("2");
        numberKeys.add("3");
        numberKeys.add("4");
        numberKeys.add("5");
        numberKeys.add("6");
        numberKeys.add("7");
        numberKeys.add("8");
        numberKeys.add("9");
        numberKeys.add("0");

        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");

        asdfKeys.clear();
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");

        zxcKeys.clear();
        zxcKeys.add("z");
        zxcKeys.add("x");
        zxcKeys.add("c");
        zxcKeys.add("v");
        zxcKeys.add("b");
        zxcKeys.add("n");
        zxcKeys.add("m");

        // Each adapter keeps the list it is given, so refilling these lists in place and notifying
        // the adapter is enough to change the demo rows.
        numberAdapter = new DemoKeyboardAdapter(getActivity(), numberKeys);
        numberGrid.setAdapter(numberAdapter);
        qwertyAdapter = new DemoKeyboardAdapter(getActivity(), qwertyKeys);
        qwertyGrid.setAdapter(qwertyAdapter);
        asdfAdapter = new DemoKeyboardAdapter(getActivity(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);
        zxcAdapter = new DemoKeyboardAdapter(getActivity(), zxcKeys);
        zxcGrid.setAdapter(zxcAdapter);

        bgColorButton = (LinearLayout) view.findViewById(R.id.iv_bg_color);
        keyIconButton = (LinearLayout) view.findViewById(R.id.iv_key_icon);
        keyColorButton = (LinearLayout) view.findViewById(R.id.iv_key_color);
        changeImageCard = (CardView) view.findViewById(R.id.iv_change_image);
        darkBgSeek = (Croller) view.findViewById(R.id.sb_dark_bg);
        // The stored value is a percentage; for example 40 gives alpha 40 / 100f = 0.4, and 0, the
        // default, makes the dark overlay invisible.
        darkBgView.setAlpha((float) prefs.getInt("dark_bg_transparancy", 0) / 100f);
        // The dial starts at the same stored value, so the dial and the overlay agree when the
        // screen opens.
        darkBgSeek.setProgress(prefs.getInt("dark_bg_transparancy", 0));
        darkBgSeek.setLabel("");

        // Each listener receives this fragment, so it can reach the fragment's public views,
        // prefs, editor and applyTheme.
        bgColorButton.setOnClickListener(new BackgroundColorPickListener(this));
        keyIconButton.setOnClickListener(new BackgroundImagePickListener(this));
        keyColorButton.setOnClickListener(new KeyColorPickListener(this));
        changeImageCard.setOnClickListener(new ImagePickListener(this));

        darkBgSeek.setOnCrollerChangeListener(new TransparencyListener(this));
        // applying saved theme
        applyTheme();
        return view;
    }


    /**
     * Rebuilds every preview from the preferences alone, so it can be called repeatedly after any
     * change; the color and key settings fall back to defaults when the stored value is 0.
     */
    public void applyTheme(){
        if (prefs.getInt("text_color", 0) == 0){
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        } else {
            keyLabel1.setTextColor(prefs.getInt("text_color", 0));
            keyLabel2.setTextColor(prefs.getInt("text_color", 0));
            keyLabel3.setTextColor(prefs.getInt("text_color", 0));
        }
        // Clears any background left from earlier calls so only the image set below shows on each
        // key.
        keyImage1.setBackgroundResource(0);
        keyImage2.setBackgroundResource(0);
        keyImage3.setBackgroundResource(0);
        keyImage4.setBackgroundResource(0);
        keyImage5.setBackgroundResource(0);
        keyImage6.setBackgroundResource(0);
        keyImage7.setBackgroundResource(0);
        // key_bg holds a drawable resource id passed directly to setImageResource; 0 selects the
        // default key_b1.
        if (prefs.getInt("key_bg", 0) == 0){
            keyImage1.setImageResource(R.drawable.key_b1);
            keyImage2.setImageResource(R.drawable.key_b1);
            keyImage3.setImageResource(R.drawable.key_b1);
            keyImage4.setImageResource(R.drawable.key_b1);
            keyImage5.setImageResource(R.drawable.key_b1);
            keyImage6.setImageResource(R.drawable.key_b1);
            keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            keyImage1.setImageResource(prefs.getInt("key_bg", 0));
            keyImage2.setImageResource(prefs.getInt("key_bg", 0));
            keyImage3.setImageResource(prefs.getInt("key_bg", 0));
            keyImage4.setImageResource(prefs.getInt("key_bg", 0));
            keyImage5.setImageResource(prefs.getInt("key_bg", 0));
            keyImage6.setImageResource(prefs.getInt("key_bg", 0));
            keyImage7.setImageResource(prefs.getInt("key_bg", 0));
        }
        String bgImageUri = prefs.getString("bg_uri", "");
        int bgId = prefs.getInt("theme_bg", 0);
        int bgColor = prefs.getInt("bg_color", 0);
        // Both preview views are cleared first so an image or color from an earlier branch does
        // not remain under the new one; customizeBgView is refilled only in the two image
        // branches.
        keyboardBgView.setImageResource(0);
        keyboardBgView.setBackgroundResource(0);
        customizeBgView.setImageResource(0);
        customizeBgView.setBackgroundResource(0);


        // Order of precedence: theme_bg, then bg_color, then a non-empty bg_uri, then the bg1
        // default. After a crop, for example, theme_bg = 0, bg_color = 0 and bg_uri is set, so the
        // third branch runs.
        if (bgId > 0) {
            // load the saved image into both previews, theme image as placeholder
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgView);
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(bgId).diskCacheStrategy(DiskCacheStrategy.ALL).into(customizeBgView);
            keyboardBgView.invalidate();
        } else if (bgColor != 0) {
            // The color is set only on keyboardBgView, whose image and background were cleared
            // above.
            keyboardBgView.setBackgroundColor(bgColor);
        } else if (!bgImageUri.equals("")) {
            keyboardBgView.setImageResource(0);
            keyboardBgView.setBackgroundResource(0);
            // load the saved image into both previews, first theme image as placeholder
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgView);

            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(customizeBgView);
            keyboardBgView.invalidate();
        } else {
            // Nothing has been chosen, so the first built-in image is shown as the background.
            keyboardBgView.setBackgroundResource(R.mipmap.bg1);
        }
        // Reapplies the darkness in case a listener changed the stored value before calling this
        // method.
        darkBgView.setAlpha((float) prefs.getInt("dark_bg_transparancy", 0) / 100f);
        // Forces the four grids to redraw their keys so they match the text and key settings just
        // applied.
        numberAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcAdapter.notifyDataSetChanged();
    }
}
