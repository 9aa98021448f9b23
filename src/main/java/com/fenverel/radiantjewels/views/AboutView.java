/*
 * Shows the application's name, version and vendor from the MIDlet properties, plus localized
 * labels and a feedback contact, as fixed text over a background sprite. Displays at least 400 px
 * tall also get a back button whose release sends event 101 to the listener. initResources creates
 * multText, so it must run before paint or pointer input reach this view.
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

public class AboutView extends Activity implements ActivityInterface {
        private NewButton btnBack;
	private ActivityListener listener;
	private String aboutString;
        private Sprite background;
        private MultiLineText multText;
        private Image bg;

	private AboutView(int w, int h) {
            super(w, h);
            Log.log("AboutView()");
	}

	public AboutView(ActivityListener listener, int w, int h) {
            super(w, h);
            this.listener = listener;
            Log.log("AboutView()");
	}
	
	public void initResources() {
            Log.log("AboutView.initResources()");
             // Short displays get the smaller background and no back button, leaving btnBack null;
             // paint and buttonIsReleased check for that.
             if(StateMachine.displayHeight<400){
                bg = ImageHelper.loadCached("/img/back_320.png");
             }
           else{
              bg = ImageHelper.loadCached("/img/back_400.png");
              btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"),300);
                // Right-aligned on the top edge.
                btnBack.setPosition(StateMachine.displayWidth-btnBack.getWidth(),0);
              }
            // The run of spaces survives wrapping: MultiLineText counts each extra space as one
            // space width in the row.
            aboutString = StateMachine.getMainMIDlet().getAppProperty("MIDlet-Name")+" v "+StateMachine.getMainMIDlet().getAppProperty("MIDlet-Version")+   "             "+L10n.get("Developer")+": "+StateMachine.getMainMIDlet().getAppProperty("MIDlet-Vendor")+". "+L10n.get("Feedback and bugreports")+": "+"info@studio.example";
            // Box 225 px wide and 30 px shorter than the display, with the text window starting 20
            // px down.
            multText = new MultiLineText(aboutString, 225, StateMachine.displayHeight - 30, 0,20);
            multText.setScrollbarVisible(false);
            // No scrollbar and drags ignored, so the text never scrolls.
            multText.setDraggeable(false);
            background = new Sprite(bg);
            this.append(background);
	}
	
	public void paint(Graphics g, int x, int y) {
           // Layers first, then the button and text drawn over them.
           super.paint(g, x, y);
           if (btnBack!=null) btnBack.paint(g);
           multText.paint(g);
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
           Log.log("AboutView.refreshResources()");
	}

    public void buttonIsPressed(int index) {

    }

    public void buttonIsReleased(int index) {
    Log.log("AboutView.buttonIsReleased()");
                    if(btnBack!=null){
       // Only the back button's number sends event 101.
       if (index == btnBack.getBtnNum()){
     System.out.println(btnBack.getID());
           listener.handleEvent(101);
                    }
}
    }

    public boolean isReady() {
       return true;
    }

}
