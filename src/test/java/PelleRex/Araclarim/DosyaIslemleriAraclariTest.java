/*
 * JUnit 4 tests for the file helpers in DosyaIslemleriAraclari: cleaning names, taking the last
 * path segment, filtered folder listing, and finding the working folder from where the class was
 * loaded. The TemporaryFolder rule gives each test a fresh directory that is removed afterwards.
 */
package PelleRex.Araclarim;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
		// Ş and ı fold to s and i, the leading space goes, and the inner space and the dot both
		// become underscores.
		assertEquals("sarki_listesi_mp3", Araclar.DosyaAdiYap(" Şarkı Listesi.mp3"));
		// Capital dotted İ must end as a plain i, and the 250-character name below must be cut to
		// 200.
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
	public void KlasordekiDosyalariOkuSuzerSiralarAltKlasorleriKatarYokKlasordeNullVerir() throws Exception
	{
		Gecici.newFile("b.mp3");
		Gecici.newFile("a.mp3");
		Gecici.newFile("c.txt");
		// A folder named d.mp3 must be searched into, not listed, and c.txt is filtered out. a.mp3
		// must come first though it was created after b.mp3, so results are sorted, and the flag
		// chooses relative or full paths.
		Gecici.newFolder("d.mp3");
		Gecici.newFile("d.mp3" + File.separator + "e.mp3");
		String Klasor = Gecici.getRoot().getAbsolutePath();
		assertEquals(Arrays.asList("a.mp3", "b.mp3", "d.mp3" + File.separator + "e.mp3"),
			  DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor, ".mp3", false));
		assertEquals(Arrays.asList(Klasor + File.separator + "a.mp3", Klasor + File.separator + "b.mp3",
			  Klasor + File.separator + "d.mp3" + File.separator + "e.mp3"),
			  DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor, ".mp3", true));
		// A missing folder gives null here but an empty list from KlasorListesi.
		assertNull(DosyaIslemleriAraclari.KlasordekiDosyalariOku(Klasor + File.separator + "yok", ".mp3", false));
		assertEquals(Arrays.asList(), DosyaIslemleriAraclari.KlasorListesi(Klasor + File.separator + "yok"));
	}

	@Test
	public void CalismaKlasoruArtiVeYuzdeIsaretiOlanKlasoruBulur() throws Exception
	{
		// Both signs change under URL decoding, so the folder must still be found with them in its
		// name.
		File Klasor = Gecici.newFolder("a+b%41");
		Path Siniflar = Klasor.toPath().resolve("siniflar");
		Files.createDirectories(Siniflar.resolve("PelleRex/Araclarim"));
		// The class file is loaded from this copy by a loader whose parent is the platform loader,
		// so this copy sets the static field, which must equal the folder above the classes
		// folder.
		Files.copy(Paths.get(DosyaIslemleriAraclari.class.getResource("DosyaIslemleriAraclari.class").toURI()),
			  Siniflar.resolve("PelleRex/Araclarim/DosyaIslemleriAraclari.class"));
		try (URLClassLoader Yukleyici = new URLClassLoader(new URL[] { Siniflar.toUri().toURL() },
			  ClassLoader.getPlatformClassLoader()))
		{
			assertEquals(Klasor.getAbsolutePath(), Yukleyici.loadClass("PelleRex.Araclarim.DosyaIslemleriAraclari")
				  .getField("CalismaKlasoru").get(null));
		}
	}
}
