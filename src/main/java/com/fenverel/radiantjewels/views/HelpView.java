/*
 * Shows the localized "Help" text in a MultiLineText over a background sprite. Displays at least
 * 400 px tall also get a back button whose release sends event 101 to the listener. Pointer events
 * reach the text box, but dragging is switched off, so the text stays at its first position.
 */
package com.fenverel.radiantjewels.views;

import com.fenverel.radiantjewels.components.Activity;
import com.fenverel.radiantjewels.components.NewButton;
import com.fenverel.radiantjewels.content.L10n;
import com.fenverel.radiantjewels.interfaces.ActivityInterface;
import com.fenverel.radiantjewels.interfaces.ActivityListener;
import com.fenverel.radiantjewels.statemachine.StateMachine;
import com.fenverel.radiantjewels.utils.Log;
import com.fenverel.radiantjewels.utils.MultiLineText;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class HelpView extends Activity implements ActivityInterface {
    
        private NewButton btnBack;
	private ActivityListener listener;
        private MultiLineText multText;
        Image bg;
	
	private HelpView(int w, int h) {
            super(w, h);
            Log.log("HelpView()");
	}

	public HelpView(ActivityListener listener, int w, int h) {
            super(w, h);
            this.listener = listener;
            Log.log("HelpView()");
	}

	public void initResources() {
            Log.log("HelpView.initResources()");
             // Short displays skip the back button, leaving btnBack null for the checks in paint
             // and buttonIsReleased.
             if(StateMachine.displayHeight<400){
                   bg = ImageHelper.loadCached("/img/back_320.png");
             }
           else{
              bg = ImageHelper.loadCached("/img/back_400.png");
              btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"),510);
                btnBack.setPosition(StateMachine.displayWidth-btnBack.getWidth(),0);
              }
             this.append(new Sprite(bg));
        // Box 225 px wide and 40 px shorter than the display, with the text window starting 30 px
        // down.
        multText = new MultiLineText(L10n.get("Help"), 225, StateMachine.displayHeight - 40, 0, 30);
        // The scrollbar stays enabled and appears at the top whenever the text is taller than the
        // window.
        multText.setDraggeable(false);
    }
         
        
	
	public void paint(Graphics g, int x, int y) {
            super.paint(g, x, y);
             if (btnBack!=null) btnBack.paint(g);
            // paint accepts a null multText, but the pointer methods do not, so initResources must
            // run before input.
            if(multText != null) multText.paint(g);
	}   
        
         public void pointerPressed(int x, int y) {
            super.pointerPressed(x, y);
            multText.pointerPressed(x, y);
        }
        
        public void pointerDragged(int x, int y) {
            super.pointerDragged(x, y);
            multText.pointerDragged(x, y);
        }
		
	public void refreshResources() {
        Log.log("HelpView.refreshResources()");
	}

    public void buttonIsPressed(int index) {

    }

    public void buttonIsReleased(int index) {
      Log.log("HelpView.buttonIsReleased()");
                              if(btnBack!=null){
       // Only the back button's number sends event 101.
       if (index == btnBack.getBtnNum()){
          System.out.println(btnBack.getID());
           listener.handleEvent(101);
         }                 }

    }

    public boolean isReady() {
              return true;
    }

}
