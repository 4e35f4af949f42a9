import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** Top-level MIDlet class. */
public class AKAIMidlet extends MIDlet {
	/** Top-level for this object so it can be easily accessed. */
	public static AKAIMidlet link;
	
	/** The displayable created by this MIDlet, the only component in use. */
	public AKAICanvas canvas;

	/** Constructor for the MIDlet. */
	public AKAIMidlet() {
		super();
		// Set at construction so the canvas can call destroyApp through it.
		link = this;
	}

	/**
	 * Initialize the MIDlet and prepare the display, create the canvas on the
	 * first start and set it current.
	 */
	public void startApp() {
		// startApp can run again after a pause; the canvas and its players are built only once.
		if (canvas == null) canvas = new AKAICanvas();
		Display.getDisplay(this).setCurrent(canvas);
	}

	/**
	 * Application pause is ignored, since there is no state for the MIDlet.
	 */
	public void pauseApp() {
	}

	/**
	 * The application is terminated. Notify that it has been destroyed.
	 * 
	 * @param unconditional
	 *            if true, the event is unconditional since the system is
	 *            exiting the application.
	 */
	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
		// free resources
		System.gc();
	}
}
