import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator, as the phone does, and works its
 * canvas. Each note player is used once: MicroEmulator's WAV player closes
 * once it stops. zeroAndSoftKeysExit ends the MIDlet, so it runs last, and
 * starts it again for each soft key.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AKAIMidletTest {
	static AKAICanvas canvas;

	@BeforeClass
	public static void startMidlet() throws InterruptedException {
		Headless.main(new String[] { "--usesystemclassloader", "AKAIMidlet" });
		canvas = AKAIMidlet.link.canvas;
		// the display shows the canvas on MicroEmulator's event thread
		for (int i = 0; i < 100 && Display.getDisplay(AKAIMidlet.link).getCurrent() == null; i++)
			Thread.sleep(20);
	}

	/** Touches the centre of cell (column, row) of the 3x4 grid. */
	static void touch(int column, int row) {
		// Cell centres sit at odd sixths of the width and odd eighths of the height, e.g. cell (1,
		// 0) on 240x320 is (120, 40).
		canvas.pointerPressed((2 * column + 1) * canvas.getWidth() / 6, (2 * row + 1) * canvas.getHeight() / 8);
	}

	@Test
	public void canvasShownAtStartWithAllPlayers() {
		assertSame(canvas, Display.getDisplay(AKAIMidlet.link).getCurrent());
		assertEquals(-1, canvas.currentNote);
		assertEquals(9, canvas.snd.player.length);
		assertEquals(5, canvas.bg.player.length);
		for (int i = 0; i < 9; i++) assertNotNull(canvas.snd.player[i]);
		for (int i = 0; i < 5; i++) assertNotNull(canvas.bg.player[i]);
		// paused and resumed, as the phone does: the same canvas and players
		AKAIMidlet.link.pauseApp();
		AKAIMidlet.link.startApp();
		assertSame(canvas, AKAIMidlet.link.canvas);
	}

	@Test
	public void keyMarksItsNoteWhileHeld() {
		canvas.keyPressed(Canvas.KEY_NUM8);
		// Digit keys map to note digit minus one.
		assertEquals(7, canvas.currentNote);
		canvas.keyReleased(Canvas.KEY_NUM8);
		assertEquals(-1, canvas.currentNote);
	}

	@Test
	public void touchMarksItsCellUpToItsEdge() {
		touch(1, 0);
		assertEquals(1, canvas.currentNote);
		// The last pixel column and just below the first quarter height land in cell (2, 1), note
		// 1 * 3 + 2 = 5.
		canvas.pointerPressed(canvas.getWidth() - 1, canvas.getHeight() / 4 + 1);
		assertEquals(5, canvas.currentNote);
	}

	@Test
	public void starAndPoundStepTunesAroundFive() {
		// From tune 0, star wraps back to 4 and pound wraps 4 on to 0, so there are five tunes.
		canvas.keyPressed(Canvas.KEY_STAR);
		assertTuneStarted(4);
		canvas.keyPressed(Canvas.KEY_POUND);
		assertTuneStarted(0);
		// The bottom-row cells act as pound and star.
		touch(2, 3);
		assertTuneStarted(1);
		touch(0, 3);
		assertTuneStarted(0);
	}

	static void assertTuneStarted(int tune) {
		assertEquals(tune, canvas.currentBg);
		assertEquals(Player.STARTED, canvas.bg.player[tune].getState());
	}

	@Test
	public void unmappedKeyAndTouchOutsideChangeNothing() {
		int note = canvas.currentNote, tune = canvas.currentBg;
		// This code is no digit, star or pound key.
		canvas.keyPressed(Canvas.KEY_NUM1 + 20);
		canvas.pointerPressed(0, 2 * canvas.getHeight());
		assertEquals(note, canvas.currentNote);
		assertEquals(tune, canvas.currentBg);
		assertSame(AKAIMidlet.link, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void zeroAndSoftKeysExit() throws InterruptedException {
		canvas.keyPressed(Canvas.KEY_NUM0);
		assertNotSame(AKAIMidlet.link, MIDletBridge.getCurrentMIDlet());
		// Each exit ends the MIDlet, so it is started again before each soft key.
		for (int softKey = -7; softKey <= -5; softKey++) {
			startMidlet();
			canvas.keyPressed(softKey);
			assertNotSame(AKAIMidlet.link, MIDletBridge.getCurrentMIDlet());
		}
	}
}
