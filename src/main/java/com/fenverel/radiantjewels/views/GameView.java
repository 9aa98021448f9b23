/*
 * Runs one timed round: GameLogic fills the buttons table with jewel buttons, and a TimerThread
 * counts the seconds shown at the top. printScore(int) adds each gain to totalScore and starts a
 * rising "+n" label. At zero seconds the total is shown in the middle. Releases go to GameLogic
 * only while seconds remain; the back button, present on displays at least 400 px tall, sends
 * event 101 instead. refreshResources rebuilds the buttons and resets the total and the timer to
 * 60 seconds for another round.
 */
package com.fenverel.radiantjewels.views;

import com.fenverel.radiantjewels.components.Activity;
import com.fenverel.radiantjewels.components.NewButton;
import com.fenverel.radiantjewels.content.L10n;
import com.fenverel.radiantjewels.interfaces.ActivityInterface;
import com.fenverel.radiantjewels.interfaces.ActivityListener;
import com.fenverel.radiantjewels.statemachine.GameLogic;
import com.fenverel.radiantjewels.statemachine.StateMachine;
import com.fenverel.radiantjewels.statemachine.TimerThread;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameView extends Activity implements ActivityInterface {
    private ActivityListener listener;
    private Image bg;
    private GameLogic gl;
    /**
     * Keyed by the entries of gl.keys; paint looks each button up through that list.
     */
    public Hashtable buttons;
    private NewButton btnBack;
    NewButton btn;
    int score;
    /**
     * y of the "+score" label, decremented on each paint so the label drifts upward.
     */
    int yText;
    int totalScore;
    int seconds;
    String text;
    public TimerThread tt;

    public GameView(StateMachine stateMachine, int  w, int h) {
        super(w, h);
        this.listener = stateMachine;
    }

    public void initResources() {
        buttons = new Hashtable();
	score = 0;
        totalScore = 0;
        text = "";
        gl = new GameLogic(this);
       if(StateMachine.displayHeight<400){
            bg = ImageHelper.loadCached("/img/back_320.png");
            // gl.delta is the y of the timer and total row: 0 on short displays, 60 on tall ones.
            gl.delta=0;
           }
        else{
            btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"),510);
            System.out.println("Display width = "+StateMachine.displayWidth+" btnBack.getWidth() = "+btnBack.getWidth());
            btnBack.setPosition(200,0);
            bg = ImageHelper.loadCached("/img/back_400.png");
            gl.delta = 60;
           }
        gl.makeButtons(buttons);
        this.append(new Sprite(bg));
        tt = new TimerThread();
        // tt is a fresh thread here, so it is started each time initResources runs.
        if(!tt.isAlive())   tt.start();
        
    }
    
    public void printScore(int score) {
        this.score = score;
             yText = this.getActivityHeight()/2;
            totalScore += score;
    }
  
       public void printScore(String string) {
        this.text = string;
    }
       
       public int getTotalScore() {
        return totalScore;
    }

    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        g.setColor(0xF0F0F0);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        if(tt.getSeconds()>=0)
        g.drawString(String.valueOf(tt.getSeconds()), this.getActivityWidth()/2, gl.delta, Graphics.HCENTER|Graphics.TOP);
            g.drawString(String.valueOf(totalScore), this.getActivityWidth()-40, gl.delta, Graphics.HCENTER|Graphics.TOP);
        if(tt.getSeconds() == 0) {
            text = new StringBuffer(L10n.get("Score")).append(" ").append(totalScore).toString();
        }
            // gl.keys must hold at least buttons.size() entries; keys with no button are skipped.
            for (int i = 0; i<buttons.size(); i++)
                if(buttons.get(gl.keys.elementAt(i))!=null){
                    btn = (NewButton) buttons.get(gl.keys.elementAt(i));
                    btn.paint(g);
                }
      // score is not cleared after a gain, so the label keeps moving up on every paint until the
      // next gain restarts it at mid-height.
      if (score!=0)
                {
                    g.drawString(new StringBuffer("+").append(score).toString(), this.getActivityWidth()/2, yText--, Graphics.HCENTER|Graphics.TOP);
                }
        // Compares references against the interned "" literal that text is reset to.
        if(text!="")  {   
                g.drawString(text, this.getActivityWidth()/2, this.getActivityHeight()/2, Graphics.HCENTER|Graphics.TOP);
            }
    }
    
    public void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
    }
    
    public void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
    }
    
    public void pointerDragged(int x, int y) {
       
    }
  
    public void refreshResources() {
        gl.removeButtons();
        gl.makeButtons(buttons);
        totalScore=0;
        tt.setSeconds(60);
        
        text="";
    }
    
    public boolean isReady() {
       return false;
    }
    
    public void buttonIsPressed(int index) {
        System.out.println(new StringBuffer("Pressed btn ").append(index).toString());
    }
    
    public void buttonIsReleased(int index) {
        System.out.println(new StringBuffer("Released btn ").append(index).toString());

        if (btnBack != null && index == btnBack.getBtnNum()){
             System.out.println(btnBack.getID());
           listener.handleEvent(101);
        }
        else{
            if(tt.getSeconds()>0) gl.jewelTapped(index);

            // At zero seconds this English text is set, but while seconds stay 0 paint replaces it
            // with the localized "Score" text on the next frame.
            if(tt.getSeconds() == 0) {
               text = new StringBuffer("Your score: ").append(totalScore).toString();
               printScore(text);
            }


}
    }
}
