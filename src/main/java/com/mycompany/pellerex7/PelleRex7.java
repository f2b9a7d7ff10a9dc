/*
 * Starts the program: warns when the Java major version is below 17 but carries on, then builds an
 * AraclarNesnesi, runs its setup calls in order and hands its window to Sistem.TrayaYerles.
 */
package com.mycompany.pellerex7;

import PelleRex.Araclarim.DosyaIslemleriAraclari;
import PelleRex.Araclarim.Sistem;

public class PelleRex7
{

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args)
	{
		if (DosyaIslemleriAraclari.JavaVersiyon() < 17)
		{
			Sistem.MesajVer("Java versiyonunuzu en az 17'ye yükseltin...\n Kullandığınız Java versiyonu " + System.getProperty("java.version"));
		}
		AraclarNesnesi Araclar = new AraclarNesnesi();
		Araclar.ZilleriOku();
		Araclar.AyarlariOku();
		Araclar.ElemanlariYerlestir();
		Araclar.Saat();
		Araclar.HangiGun();
		// Closing the window only hides it, so the process keeps running.
		Araclar.UygulamaEkrani.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
		Sistem.TrayaYerles(Araclar.UygulamaEkrani);
	}
}
