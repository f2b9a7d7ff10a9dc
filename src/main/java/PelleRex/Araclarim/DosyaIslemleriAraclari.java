/*
 * Helpers for file and Swing work: finding the program's folder, asking the user for a file or
 * folder, reading and writing text files by folder plus name, listing files or subfolders as
 * sorted name lists, filling and selecting in a combo box, and reading the Java major version. The
 * only shared state is the two static fields set when the class loads.
 */
package PelleRex.Araclarim;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;

public class DosyaIslemleriAraclari
{
	static public String IsletimSistemi = System.getProperty("os.name");
	/**
	 * Filled once at class load; CalismaKlasorunuBul also writes this field itself, so both
	 * assignments store the same value.
	 */
	static public String CalismaKlasoru = CalismaKlasorunuBul();

	/**
	 * Returns the folder that holds the running jar or class directory, e.g. /opt/zil/app.jar
	 * gives /opt/zil. It also stores the result in CalismaKlasoru, and on a URI error both become
	 * "".
	 */
	static public String CalismaKlasorunuBul()
	{
		String jarDizin = "";
		try
		{
			jarDizin = new File(DosyaIslemleriAraclari.class.getProtectionDomain().getCodeSource().
				  getLocation().toURI()).getParentFile().getAbsolutePath();
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
		}
		CalismaKlasoru = jarDizin;
		return jarDizin;
	}

	/**
	 * The dialog opens in the process's current directory and returns null when the user cancels
	 * or closes it; with KlasorSec true only folders can be chosen.
	 */
	static public File YuklenecekDosyayiSor(String[] IzinVerilenMimeTipleri,
				  String Aciklama, boolean KlasorSec)
	{
		File Secim = null;
		JFileChooser DosyaPenceresi = new JFileChooser();
		DosyaPenceresi.setCurrentDirectory(new File("."));
		DosyaPenceresi.setDialogTitle(Aciklama);
		if (KlasorSec)
		{
			DosyaPenceresi.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		int returnValue = DosyaPenceresi.showOpenDialog(null);
		if (returnValue == JFileChooser.APPROVE_OPTION)
		{
			Secim = DosyaPenceresi.getSelectedFile();
		}
		return Secim;
	}

	static public String DosyaMime(String DosyaYolu)
	{
		// The type is guessed from the name's extension through the JDK's built-in file name map;
		// the file itself is not opened.
		return URLConnection.getFileNameMap().getContentTypeFor(DosyaYolu);
	}

	/**
	 * Example: "  Şeker Ürün.txt " is trimmed, Ş and Ü become s and u, then the space and the dot
	 * each become _, giving "seker_urun_txt". The result is cut to at most 200 characters.
	 */
	public String DosyaAdiYap(String DosyaAdi)
	{
		DosyaAdi = DosyaAdi.trim();
		DosyaAdi = DosyaAdi.replaceAll("[\u0130|\u0131]+", "i");
		DosyaAdi = DosyaAdi.replaceAll("[\u011e|\u011f]+", "g");
		DosyaAdi = DosyaAdi.replaceAll("[\u00dc|\u00fc]+", "u");
		DosyaAdi = DosyaAdi.replaceAll("[\u015e|\u015f]+", "s");
		DosyaAdi = DosyaAdi.replaceAll("[\u00c7|\u00e7]+", "c");
		DosyaAdi = DosyaAdi.replaceAll("[\u00d6|\u00f6]+", "o");
		// Turkish letters are mapped first so they survive this step; any run of other characters,
		// accented ones included, becomes a single underscore.
		DosyaAdi = DosyaAdi.replaceAll("[^a-zA-Z0-9_]+", "_");
		DosyaAdi = DosyaAdi.toLowerCase();
		DosyaAdi = DosyaAdi.length() > 200 ? DosyaAdi.substring(0, 200) : DosyaAdi;
		return DosyaAdi;
	}

	static public void DosyaKaydet(String Icerik, String Isim, String Yol)
	{
		// Yol and Isim are joined as they are, so Yol needs a trailing separator. An existing file
		// is overwritten, and errors are only printed, not thrown.
		File Dosya = new File(Yol + Isim);
		try (FileWriter fw = new FileWriter(Dosya))
		{
			fw.write(Icerik);
		}
		catch (IOException iox)
		{
			iox.printStackTrace();
		}
	}

	static public String DosyadanOku(String Isim, String Yol)
	{
		StringBuilder sb = new StringBuilder();
		try (BufferedReader br = new BufferedReader(new FileReader(Yol + Isim)))
		{
			String sCurrentLine;
			// readLine drops line endings, so every line, the last one too, gets "\n", and files
			// with "\r\n" come back with "\n" only.
			while ((sCurrentLine = br.readLine()) != null)
			{
				sb.append(sCurrentLine);
				sb.append("\n");
			}
		}
		catch (IOException | NullPointerException e)
		{
			Sistem.MesajVer("Dosyalar bulunamıyor...[" + Yol + Isim + "]\n" + e.getMessage());
		}
		// On failure the text read so far, possibly empty, is returned.
		return sb.toString();
	}

	/**
	 * Returns null if the folder is missing or is not a folder. Turu is matched as a name suffix,
	 * such as ".mp3". Files in subfolders are listed too; without the path they read "alt/a.mp3".
	 */
	public static List KlasordekiDosyalariOku(String Klasor, String Turu, boolean YoluylaBeraber)
	{
		File Klasoru = new File(Klasor);
		if (Klasoru.isDirectory())
		{
			List<String> DosyaAdlari = new ArrayList<>();
			File[] filesList = Klasoru.listFiles();
			for (File f : filesList)
			{
				if (f.isDirectory())
				{
					for (Object AltDosya : KlasordekiDosyalariOku(f.getPath(), Turu, YoluylaBeraber))
					{
						// With full paths the absolute path already contains the subfolder, so the
						// folder prefix is added only for bare names.
						DosyaAdlari.add((YoluylaBeraber ? "" : f.getName() + File.separator) + AltDosya);
					}
				}
				// An empty Turu matches every file.
				if (f.isFile() && f.getName().endsWith(Turu))
				{
					if (YoluylaBeraber)
					{
						DosyaAdlari.add(f.getAbsolutePath());
					}
					else
					{
						DosyaAdlari.add(f.getName());
					}
				}
			}
			// Sorting the combined list mixes subfolder entries with this folder's own files in
			// plain string order.
			Collections.sort(DosyaAdlari);
			return DosyaAdlari;
		}
		return null;
	}

	/**
	 * Unlike KlasordekiDosyalariOku, a missing folder gives an empty list, and only the names of
	 * direct subfolders are returned.
	 */
	public static List KlasorListesi(String Klasor)
	{
		File Klasoru = new File(Klasor);
		List<String> KlasorAdlari = new ArrayList<>();
		File[] filesList = Klasoru.listFiles();
		if (filesList == null)
		{
			return KlasorAdlari;
		}
		for (File f : filesList)
		{
			if (f.isDirectory())
			{
				KlasorAdlari.add(f.getName());
			}
		}
		Collections.sort(KlasorAdlari);
		return KlasorAdlari;
	}

	public static void KomboBoxaEkle(List Liste, JComboBox KomboBox)
	{
		// Replaces the whole model, so earlier items and the old selection are dropped.
		KomboBox.setModel(new DefaultComboBoxModel(Liste.toArray()));
	}

	public static void KomboBoxtakiElemaniSec(String SecilecekMetin, JComboBox KomboBox)
	{
		// Both sides are trimmed; the first equal item is selected, and with no match the
		// selection stays as it was.
		for (int i = 0; i < KomboBox.getItemCount(); i++)
		{
			String Satir = KomboBox.getItemAt(i).toString().trim();
			if (Satir.equals(SecilecekMetin.trim()))
			{
				KomboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	public static String DosyaIsminiAl(String KlasorveDosyaIsmi)
	{
		// The separator is quoted because on Windows "\" would be a regex escape. Example:
		// "/a/b/c.mp3" gives "c.mp3".
		String[] ParcalanmisDosyaIsmi = KlasorveDosyaIsmi.split(Pattern.quote(File.separator));
		return ParcalanmisDosyaIsmi[ParcalanmisDosyaIsmi.length - 1];
	}

	/**
	 * Only the first dot field is read: "17.0.2" gives 17, but "1.8.0_292" gives 1, and "17-ea"
	 * gives 0.
	 */
	public static int JavaVersiyon()
	{
		int Versiyonu = 0;
		try
		{
			String[] Version = System.getProperty("java.version").split("\\.");
			Versiyonu = Integer.parseInt(Version[0]);
		}
		catch (UnsupportedClassVersionError | NumberFormatException e)
		{

		}
		return Versiyonu;
	}
}
