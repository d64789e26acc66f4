/*
 * Reloads the selected keyboard, then hides the language panel and shows the more-settings layout,
 * without touching the shared panel flags that the toggle listeners use.
 */
package app.keyboard.theme;

import android.view.View;

import com.meltarel.light.key.board.SimpleIME;

public class ShowPanelClickListener implements View.OnClickListener {
    
    public final SimpleIME ime;
    
    public ShowPanelClickListener(SimpleIME ime) {
        this.ime = ime;
    }
    
    @Override
    public void onClick(View view) {
        
        ime.loadSelectedKeyboard();
        ime.languagepanel.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.VISIBLE);
    }
}
