/*
 * Stand-in for the Nokia UI API's Sound, the handset's tone player, which no registry serves and
 * this host has no device for: it keeps the tone bytes, and play and stop only let the MIDlet run.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	private final byte[] data;

	public Sound(byte[] data, int type)
	{
		this.data = data;
	}

	public void play(int loop)
	{
	}

	public void stop()
	{
	}
}
