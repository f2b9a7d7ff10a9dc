package com.mycompany.pellerex7;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

class Music extends Thread
{

	volatile Player Mp3Calici;
	volatile boolean Durduruldu = false;
	List<String> CalmaListesi = new ArrayList<>();

	/**
	 * Files play one after another, because play() blocks until each one ends. A file that cannot
	 * be opened is skipped. After Dur() nothing more of the list plays.
	 */
	@Override
	public synchronized void run()
	{
		if (CalmaListesi.size() > 0)
		{
			for (String Siradaki : CalmaListesi)
			{
				Mp3Calici = null;
				try (FileInputStream CalinacakDosya = new FileInputStream(Siradaki))
				{
					Mp3Calici = new Player(CalinacakDosya);
					if (Durduruldu)
					{
						break;
					}
					Mp3Calici.play();
				}
				catch (IOException e)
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
	 * Stops the current track and the rest of the list. Errors are ignored, including when no
	 * player exists yet.
	 */
	public void Dur()
	{
		Durduruldu = true;
		try
		{
			Mp3Calici.close();
		}
		catch (Exception ex)
		{}
	}
}
