package PelleRex.Araclarim;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DosyaIslemleriAraclariTest
{

	@Rule
	public TemporaryFolder Gecici = new TemporaryFolder();

	@Test
	public void DosyaAdiYapTurkceHarfleriCevirirVeKisaltir()
	{
		DosyaIslemleriAraclari Araclar = new DosyaIslemleriAraclari();
		assertEquals("sarki_listesi_mp3", Araclar.DosyaAdiYap(" Şarkı Listesi.mp3"));
		assertEquals("cogu_i", Araclar.DosyaAdiYap("ÇOĞU İ"));
		assertEquals(200, Araclar.DosyaAdiYap("a".repeat(250)).length());
	}

	@Test
	public void DosyaIsminiAlSonParcayiVerir()
	{
		String Yol = String.join(File.separator, "", "zil", "Melodiler", "a.mp3");
		assertEquals("a.mp3", DosyaIslemleriAraclari.DosyaIsminiAl(Yol));
	}

	@Test
	public void KlasordekiDosyalariOkuSuzerSiralarYokKlasordeNullVerir() throws Exception
	{
		Gecici.newFile("b.mp3");
		Gecici.newFile("a.mp3");
		Gecici.newFile("c.txt");
		Gecici.newFolder("d.mp3");
		String Klasor = Gecici.getRoot().getAbsolutePath();
		assertEquals(Arrays.asList("a.mp3", "b.mp3"), DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor, ".mp3", false));
		assertEquals(Arrays.asList(Klasor + File.separator + "a.mp3", Klasor + File.separator + "b.mp3"),
			  DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor, ".mp3", true));
		assertNull(DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor + File.separator + "yok", ".mp3", false));
	}
}
