import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Draws a grid of note cells on the display and plays sounds on key and
 * pointer presses.
 */
public class AKAICanvas extends Canvas {
    
    public int currentBg = 0;
    public int currentNote;
    public int GH;
    public int GW;
    public int KC;
    public AKAISound snd;
    public AKAISound bg;
    
    public int FSizeX = 8, FSizeY = 8;
    public int lineToX = 3, lineToY = 4;
    
    public String[] name = { 
    	    "4.wav", "5.wav", "6.wav", 
        	"7.wav", "8.wav", "9.wav",
        	"10.wav","11.wav","12.wav" 
    		};

    public String[] bgname = { "1.mid", "2.mid", "3.mid", "4.mid", "5.mid" };

    public String InkFnt[] = {
	    "11777117Z",
	    "24616724Z",
	    "64212764Z",
	    "162716252536273641366441Z" 	   				
    };

    /**
     * Draws a glyph from InkFnt: each group of four digits is a line
     * (x1, y1, x2, y2) on an FSizeX by FSizeY grid, scaled to the given cell.
     */
    void printInkChar(AKAICanvas c,Graphics g,int chr,int xpos,int ypos,int sizeX,int sizeY)
    {
	    int n;
	    n = 0;
	    // Each glyph string must end with 'Z' and hold whole groups of four digits before it, or
	    // charAt runs past the end.
	    while (c.InkFnt[chr].charAt(n) != 'Z') {
    		// Multiplying before dividing keeps precision: digit 7 in an 80-pixel cell with FSizeX
    		// 8 gives 7 * 80 / 8 = 70.
    		g.drawLine(xpos + (c.InkFnt[chr].charAt(n    ) - '0') * sizeX/c.FSizeX, 
	    				ypos + (c.InkFnt[chr].charAt(n + 1) - '0') * sizeY/c.FSizeY, 
	    				xpos + (c.InkFnt[chr].charAt(n + 2) - '0') * sizeX/c.FSizeX, 
	    				ypos + (c.InkFnt[chr].charAt(n + 3) - '0') * sizeY/c.FSizeY);
    		n += 4;
	    }
    }

    
    /**
     * Paints the display. Whenever the repaint method of Canvas is called,
     * this method is called in order to refresh the screen. The content of
     * the screen is refreshed during the method execution and the graphics
     * context is released each time; thus, nothing should be saved to the
     * graphics context that would be required to repaint the screen.
     */
    public void paint(Graphics g) {
	    g.setColor(0x000000); //black, it means that all after it will be black
	    g.fillRect(0, 0, GW, GH);//fill background with black color
	    g.setColor(0x00ff00);//green stroke
	    for (int i = 1; i < lineToY; i++)
		    g.drawLine(0, i * this.getHeight() / lineToY, this.getWidth(), i * this.getHeight() / lineToY);
	    for (int i = 1; i < lineToX; i++)
		    g.drawLine(i * this.getWidth() / lineToX, 0, i * this.getWidth() / lineToX, this.getHeight());
	    g.setColor(0xff0000); //red color
	    // Only the top lineToY - 1 rows hold note cells; the last row holds the three control
	    // glyphs. A currentNote of -1 highlights nothing.
	    for (int l = 0; l < lineToY - 1; l++)
		    for (int i = 0; i < lineToX; i++)
			    if (currentNote == i + l * lineToX && currentNote >= 0)
			    {
			    	printInkChar(this, g, 3, i * this.getWidth() / lineToX, l * this.getHeight() / lineToY, this.getWidth() / lineToX, this.getHeight() / lineToY);
			    }
	    
	    //previous, exit, next
	    printInkChar(this, g, 1, 0 * this.getWidth() / lineToX, 3 * this.getHeight() / lineToY, this.getWidth() / lineToX, this.getHeight() / lineToY);
	    printInkChar(this, g, 0, 1 * this.getWidth() / lineToX, 3 * this.getHeight() / lineToY, this.getWidth() / lineToX, this.getHeight() / lineToY);
	    printInkChar(this, g, 2, 2 * this.getWidth() / lineToX, 3 * this.getHeight() / lineToY, this.getWidth() / lineToX, this.getHeight() / lineToY);
    }

    /**
     * The constructor for the display. The paintable area is set to full screen
     * mode.
     */
	public AKAICanvas() {
		super();
		setFullScreenMode(true);
		GW = getWidth();
		GH = getHeight();
		snd = new AKAISound(name, "audio/x-wav", name.length);
		bg = new AKAISound(bgname, "audio/midi", bgname.length);
		// Starting at -1 means no cell is highlighted until a note plays.
		currentNote = -1;
		repaint();
	}

	/**
	 * Keys 1-9 play notes, * and # switch the background tune, 0 and the
	 * soft/select keys exit.
	 */
	public void keyPressed(int keyCode) {
		// The code is kept so keyReleased stops the note of the pressed key.
		KC = keyCode;
		switch (KC) {
		case -7:
			AKAIMidlet.link.destroyApp(true);
			break;
		case -6:
			AKAIMidlet.link.destroyApp(true);
			break;
		case -5:
			AKAIMidlet.link.destroyApp(true);
			break;
		case KEY_NUM1:
			doAction(0,0);
			break;
		case KEY_NUM2:
			doAction(1,0);
			break;
		case KEY_NUM3:
			doAction(2,0);
			break;

		case KEY_NUM4:
			doAction(3,0);
			break;
		case KEY_NUM5:
			doAction(4,0);
			break;
		case KEY_NUM6:
			doAction(5,0);
			break;

		case KEY_NUM7:
			doAction(6,0);
			break;
		case KEY_NUM8:
			doAction(7,0);
			break;
		case KEY_NUM9:
			doAction(8,0);
			break;
		case KEY_STAR:
			// Index 9 steps to the previous tune, 11 to the next and 10 exits; these match the
			// bottom-row cells for pointer presses.
			doAction(9,0);
			break;
		case KEY_POUND:
			doAction(11,0);
			break;
		case KEY_NUM0:
			doAction(10,0);				
			
			break;
		default: // handle other keys ...
			break;
		}
	}

	public void doAction(int ind1,int doWhat)
	{
		// Indexes 0 to 8 are note cells; 9 to 11 fall through to the switch below.
		if (ind1 >= 0 && ind1 < 9)
		{
			currentNote = ind1;
			snd.playSounds(ind1, -1, false);
			// Pointer presses pass 1; keys pass 0 and stop the note in keyReleased.
			if (doWhat == 1) snd.stopSound(ind1);
			repaint();
		}
		switch (ind1)
		{
		case 9:
			// The current tune is stopped before switching so two tunes never overlap.
			bg.momentalStopSound(currentBg);
			currentBg -= 1;
			// Wraps from the first tune to the last; case 11 wraps the other way.
			if (currentBg < 0) currentBg = bgname.length - 1;
			bg.playSounds(currentBg, 10, true);
			break;
		case 10:
			AKAIMidlet.link.destroyApp(true);
			break;			
		case 11:
			bg.momentalStopSound(currentBg);
			currentBg += 1;
			if (currentBg > bgname.length - 1) currentBg = 0;
			bg.playSounds(currentBg, 10, true);
			break;
		}		
	}
	
	public void pointerPressed(int x, int y) {
		// Column is x * 3 / width and row is y * 4 / height; tapping (200, 300) on a 240 by 320
		// screen gives 2 + 3 * 3 = 11, the next tune.
		doAction(x * lineToX / this.getWidth() + ((y * lineToY / this.getHeight())) * lineToX,1);
	}

	public void keyReleased(int keyCode) {
		currentNote = -1;
		repaint();
		// Uses KC from the press, not keyCode of the release.
		switch (KC) {
		case KEY_NUM1:
			postAction(0);
			break;
		case KEY_NUM2:
			postAction(1);
			break;
		case KEY_NUM3:
			postAction(2);
			break;
		case KEY_NUM4:
			postAction(3);
			break;
		case KEY_NUM5:
			postAction(4);
			break;
		case KEY_NUM6:
			postAction(5);
			break;
		case KEY_NUM7:
			postAction(6);
			break;
		case KEY_NUM8:
			postAction(7);
			break;
		case KEY_NUM9:
			postAction(8);
			break;
		default: // handle other keys ...
			break;
		}
	}

	public void postAction(int ind)
	{
		snd.momentalStopSound(ind);
		repaint();	
	}
	
}
