package com.mycompany.pellerex7;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

class Music extends Thread
{

	Player Mp3Calici;
	List<String> CalmaListesi = new ArrayList<>();

	/**
	 * Files play one after another, because play() blocks until each one ends. A file that cannot
	 * be opened is skipped.
	 */
	@Override
	public synchronized void run()
	{
		if (CalmaListesi.size() > 0)
		{
			for (String Siradaki : CalmaListesi)
			{
				try
				{
					Mp3Calici = null;
					FileInputStream CalinacakDosya = new FileInputStream(Siradaki);
					Mp3Calici = new Player(CalinacakDosya);
					Mp3Calici.play();
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (JavaLayerException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * This stops only the current track, and the loop then moves to the next one. Errors are
	 * ignored, including when no player exists yet.
	 */
	public void Dur()
	{
		try
		{
			Mp3Calici.close();
		}
		catch (Exception ex)
		{}
	}
}
