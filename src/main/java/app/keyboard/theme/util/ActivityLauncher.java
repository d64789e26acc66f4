package app.keyboard.theme.util;

import android.content.Context;
import android.content.Intent;

import app.keyboard.ui.DefaultMsgAdapter;

import java.util.ArrayList;

/**
 * Opens screens from the keyboard service or the application context, and holds the lists the
 * screens and the keyboard share.
 */
public class ActivityLauncher {
    public static String folderName;
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<Integer> categoryIds = new ArrayList<>();
    public static DefaultMsgAdapter categoryAdapter;
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<Integer> languageIds = new ArrayList<>();
    public static ArrayList<Integer> languageStates = new ArrayList<>();
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static ArrayList<Integer> languageCodes = new ArrayList<>();
    /**
     * Each LanguageListAdapter constructor appends to languageLayouts and nothing here clears it,
     * so entries build up across adapters.
     */
    public static ArrayList<Integer> languageLayouts = new ArrayList<>();

    public static void launch(Context context, Class<?> cls) {
        // A context outside an activity can start one only in a new task.
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
