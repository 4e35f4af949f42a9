/*
 * Keeps one media player per named resource, each created and prefetched up front so a later start
 * plays at once; callers pick a player by index to start, loop, or stop and release it.
 */
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class AKAISound {
	public Player[] player;
	

	public void playSounds(int index, int loop, boolean doLoop)
	{
		try {
			// The loop count changes only when doLoop is true; otherwise the player keeps its
			// current count.
			if (doLoop) player[index].setLoopCount(loop);
			player[index].start();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		
	}

	public void stopSound(int index)
	{
		if (player[index].getState() != Player.STARTED)
		{
			try {
				player[index].stop();
				player[index].deallocate();
			} catch (MediaException me) {
				me.printStackTrace();
			}
		}
	}

	public void momentalStopSound(int index)
	{
		try {
			// Deallocating after stop frees the prefetched resources; a later start acquires them
			// again.
			player[index].stop();
			player[index].deallocate();
		} catch (MediaException me) {
			me.printStackTrace();
		}
	}

	
	/** Creates and prefetches one player per resource name. */
	public AKAISound(String[] sres, String mime, int size)
	{
		player = new Player[size];
		for (int i = 0; i < size; i++) {
			try {
				try {
					player[i] = Manager.createPlayer(getClass()
							.getResourceAsStream("/" + sres[i]), mime);
					// Realize must come before prefetch, and the leading slash loads each name
					// from the resource root.
					player[i].realize();
					player[i].prefetch();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		
	}
	
}
