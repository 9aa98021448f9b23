/*
 * Builds the main menu from four image buttons over a background chosen by display height. Each
 * button release maps to an event code for the listener: play 104, help 103, about 102, exit 333.
 * Help, about and exit carry localized labels and are drawn through printText, play through paint.
 */
package com.fenverel.radiantjewels.views;

import com.fenverel.radiantjewels.components.Activity;
import com.fenverel.radiantjewels.components.NewButton;
import com.fenverel.radiantjewels.content.L10n;
import com.fenverel.radiantjewels.interfaces.ActivityInterface;
import com.fenverel.radiantjewels.interfaces.ActivityListener;
import com.fenverel.radiantjewels.statemachine.StateMachine;
import com.fenverel.radiantjewels.utils.Log;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MenuView  extends Activity implements ActivityInterface {
       private NewButton btnPlay;
       private NewButton btnHelp;
       private NewButton btnAbout;
       private NewButton btnExit;
	private ActivityListener listener;
        private Image bg;
	private Sprite background;

	/**
	 * Leaves listener null; refreshResources and buttonIsReleased call it, so they need the
	 * listener constructor.
	 */
	public MenuView(int w, int h) {
            super(w, h);
        	Log.log("MenuView()");
	}

	public MenuView(ActivityListener listener, int w, int h) {
            super(w, h);
           this.listener = listener;
     Log.log("MenuView()");
	}
	
	public void initResources() {
          Log.log("MenuView.initResources()");

          btnPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnPlay.png"),500);
          // Centred: a 240 x 320 display and a 100 x 50 button give (70, 135).
          btnPlay.setPosition((StateMachine.displayWidth-btnPlay.getWidth())/2, (StateMachine.displayHeight-btnPlay.getHeight())/2);
          btnHelp = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnHelp.png"),502);
             btnHelp.setText(L10n.get("btnHelp"));
                btnHelp.setPosition(0,0);
                btnAbout = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnAbout.png"),503);
                   btnAbout.setText(L10n.get("btnAbout"));
                // Right-aligned on the top edge, opposite help at (0, 0).
                btnAbout.setPosition(StateMachine.displayWidth - btnAbout.getWidth(),0);
                btnExit = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnExit.png"),504);
                     btnExit.setText(L10n.get("btnExit"));
                // Bottom-right, lifted 40 px above the bottom edge.
                btnExit.setPosition(StateMachine.displayWidth - btnExit.getWidth(),StateMachine.displayHeight - btnExit.getHeight()-40);
                System.out.println("height = "+StateMachine.displayHeight+" width = "+StateMachine.displayWidth);
                // Displays under 400 px tall get menu_320.png, all others menu_400.png.
                if(StateMachine.displayHeight<400)
                     bg = ImageHelper.loadCached("/img/menu_320.png");
                else
                     bg = ImageHelper.loadCached("/img/menu_400.png");
                background = new Sprite(bg);
                this.append(background);
	}
	
	public void paint(Graphics g, int x, int y) {
            super.paint(g, x, y);
           
                // Drawn after super.paint so the buttons appear over the background.
                btnPlay.paint(g);
            
		btnHelp.printText(g);
		btnAbout.printText(g);
		btnExit.printText(g);
	}       

	public void refreshResources() {
               Log.log("MenuView.refreshResources()");
           // On each refresh the listener is asked to remove its text.
           listener.removeText();
	}
 
    public void buttonIsPressed(int index) {
   }

    public void buttonIsReleased(int index) {
         // Independent ifs rather than else-if: a release runs every branch whose button number
         // matches.
         if (index == btnHelp.getBtnNum()){
           listener.handleEvent(103);
          }
         if (index == btnAbout.getBtnNum()){
           listener.handleEvent(102);
          }
         if (index == btnPlay.getBtnNum()){
           listener.handleEvent(104);
                   }
         if (index == btnExit.getBtnNum()){
           listener.handleEvent(333);
                   }
        }
    
    public boolean isReady() {
       return true;
    }

}
