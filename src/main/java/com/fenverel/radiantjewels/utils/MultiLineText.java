/*
 * Wraps a string into rows at spaces, draws them in a bordered, padded box clipped to a visible
 * window, and scrolls them vertically on pointer drags, with an optional scrollbar. setSize must
 * run before setText, because setText reads innerWidth and innerHeight. The five-argument
 * constructor sets posX and posY first, because both methods read them. pointerPressed stores a
 * start y, pointerDragged passes the distance from it to scroll, and scroll updates currentY and
 * scrollbarTop, which paint reads.
 */
package com.fenverel.radiantjewels.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MultiLineText {
            static public final int COLOR_WHITE = 0xFFFFFF;
            static public final int COLOR_BLACK = 0x000000;
            private final int SCROLL_STEP = 1;
            private int scrollbarWidth = 4;
            private int scrollbarHeight = 0;
            private boolean scrollbarVisible = true;
            private int scrollbarTop = 0;
            private int scrollbarColor = COLOR_BLACK;        
            private int borderWidth = 1;
            private Font textFont = Font.getDefaultFont();
            private int textColor = COLOR_BLACK;
            private int padding = 10;
            private int interline = 2;
            private int width=0;
            private int height=0;
            private int innerWidth =0;
            private int innerHeight=0;    
            private int currentY=0;
            private int textHeight=0;
            /**
             * Stays fixed during a drag, so each drag event scrolls by its whole distance from the
             * press point, not by the step since the previous event.
             */
            private int pressedY;
            private String[] textRows = null;
            private boolean draggeable=true;
            private int posX;
            private int posY;
	
            //width and height of text area
            public MultiLineText(String text, int width, int height) {
		setSize(width, height);
		setText(text);
                posX = 0;
                posY = 0;
                pressedY = 0;
            }

            public MultiLineText(String text, int width, int height, int posX, int posY) {
                this.posX = posX;
                this.posY = posY;
                pressedY = posY;
		setSize(width, height);
		setText(text);
            }
            
            private void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		// The inner area excludes border and padding on both sides, and the scrollbar for width:
		// width 225 with border 1 and padding 10 gives 225 - 2 - 20 - 4 = 199.
		innerWidth = width - (2 * getBorderWidth()) - (2 * padding) - scrollbarWidth;
		innerHeight = height - (2 * getBorderWidth()) - (2 * padding) - posY;
            }
	
           //sets the text string 
            private void setText(String text) {
		textRows = getTextRows(text, getTextFont(), innerWidth - posX);
		textHeight = textRows.length * (interline + getTextFont().getHeight());
		// Bar length is the visible fraction of the text, capped at the window: innerHeight 300
		// and textHeight 600 give a 150 px bar.
		scrollbarHeight = Math.min(innerHeight, innerHeight * innerHeight / textHeight);
                scrollbarTop = posY;
		currentY = - posY;
            }

            /**
             * Greedy wrap on single spaces: a token joins the current row unless that passes
             * width, in which case the row is flushed and the token starts a new one. A token
             * wider than width still gets its own unbroken row, because the wrap test needs a
             * non-empty row. Consecutive spaces give empty tokens that each add one space width.
             */
            private String[] getTextRows(String text, Font font, int width) {
		char spaceChar = ' ';
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
            
		if (currIndex == -1)
			currIndex = text.length();
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);
			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0)
				rowWidth += whitespaceWidth;
			if (currentRowText.length() > 0 && rowWidth > width) {
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				currentRowText.append(currentToken);
				rowWidth = tokenWidth;
			} else {
				if (currentRowText.length() > 0)
					currentRowText.append(spaceChar);
				currentRowText.append(currentToken);
			}
			// The last token ends at text.length(), so the loop stops here; -1 from indexOf is
			// always replaced by the length.
			if (currIndex == text.length()) {
				break;
			}
			prevIndex = currIndex + 1;
			currIndex = text.indexOf(spaceChar, prevIndex);
			if(currIndex == -1)
				currIndex = text.length();
		}
		if (currentRowText.length() > 0)
			rowsVector.addElement(currentRowText.toString());
		String[] rowsArray = new String[rowsVector.size()];
		for (int i = 0; i < rowsArray.length; ++i )
			rowsArray[i] = (String)rowsVector.elementAt(i);
		return rowsArray;
            }
	
            //scroll the text. "delta" is dragg length. 
            //positive value is upwards
            //negative is downwards.
            private void scroll(int delta) {
                // Integer division damps drags by 20: a delta of 100 moves the text 5 px, and a
                // delta between -19 and 19 moves nothing. After clamping, innerHeight 300,
                // textHeight 600, posY 0 and currentY 150 put the bar top at 300 * 150 / 600 = 75.
                currentY += SCROLL_STEP * delta / 20;
		// Keeps currentY between -posY and textHeight - innerHeight - posY. When the text fits,
		// the upper bound becomes -posY, so it does not move.
		if (currentY < -posY)
			currentY = - posY;
		else if (currentY > textHeight - innerHeight - posY)
			currentY = Math.max(-posY, textHeight - innerHeight - posY);
		//update scrollbar position
		scrollbarTop = posY + innerHeight * (posY + currentY) / textHeight;
            }

            public void paint(Graphics g) {
		//draw text
		g.setColor(getTextColor());
		g.setFont(getTextFont());
		g.translate(getBorderWidth() + padding, getBorderWidth() + padding);
		// Only the inner rectangle from posY down is visible, so rows scrolled out of it are cut
		// off.
		g.setClip(0, posY, innerWidth, innerHeight);
		if(textRows != null) {
                    for (int i = 0; i < textRows.length; ++i ) {
                        g.drawString(textRows[i], posX, i * (getTextFont().getHeight() + interline) - currentY, Graphics.TOP | Graphics.LEFT);
                    }
                }
                 
		// Widens the clip again so the scrollbar, drawn at x = innerWidth outside the text clip,
		// shows.
		g.setClip(0,0,500,500);
                // While the text fits, this clears the flag on every paint, overriding
                // setScrollbarVisible(true).
                if(textRows.length * (getTextFont().getHeight() + interline) <= innerHeight) scrollbarVisible = false;
		if(scrollbarVisible) {
			//draw scrollbar
                        g.setColor(getScrollbarColor());
                        g.fillRect(innerWidth, scrollbarTop , scrollbarWidth, scrollbarHeight);
                }
		//return to 0,0
		g.translate(-(borderWidth + padding), -(borderWidth + padding));
                }
	/**
	 * Handle press event
	 * @param x - pressed x point
	 * @param y - pressed y point
	 */
	public void pointerPressed(int x, int y) {  
		// Presses outside the box keep the previous pressedY.
		if(x > posX && x < posX + width && y > posY && y < posY + height)
		pressedY = y;
	}
	
	/**
	 * Handle dragg event
	 * @param x - dragged x point
	 * @param y - dragged y point
	 */
	public void pointerDragged(int x, int y) {  
		if(isDraggeable()) scroll(pressedY - y);
	}

	public int getScrollbarColor() {
		return scrollbarColor;
	}

	public void setScrollbarColor(int scrollbarColor) {
		this.scrollbarColor = scrollbarColor;
	}
 
	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public Font getTextFont() {
		return textFont;
	}

	/**
	 * Rows and textHeight were computed with the font in use at construction; changing it here
	 * does not re-wrap them.
	 */
	public void setTextFont(Font textFont) {
		this.textFont = textFont;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
        
        public void setScrollbarVisible(boolean scrollbarVisible) {
            this.scrollbarVisible = scrollbarVisible;
        }
        
        public void setDraggeable(boolean bool) {
            draggeable = bool;
        }
        
        public boolean isDraggeable() {
            return draggeable;
        }
}
