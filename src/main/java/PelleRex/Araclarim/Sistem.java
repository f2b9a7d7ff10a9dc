/*
 * Static desktop helpers built on Swing and AWT: a message dialog, a font change that keeps the
 * family, a machine shutdown that picks its command from the operating system name, and a tray
 * icon that can show a hidden window again. The shutdown check and the tray image path both read
 * static values from DosyaIslemleriAraclari.
 */
package PelleRex.Araclarim;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Sistem
{

	public static void MesajVer(String Mesaj)
	{
		JOptionPane.showMessageDialog(null, Mesaj);
	}

	public static void FontAyarla(Component Eleman, int Boyut, int Stil)
	{
		// With an int size the call resolves to deriveFont(int style, float size), so style and
		// size both change while the font family stays.
		Eleman.setFont(Eleman.getFont().deriveFont(Stil, Boyut));
	}

	public static void BilgisayariKapat() throws IOException
	{
		// Any name not starting with Windows gets the halt form below, and passing an array makes
		// exec run the program without shell parsing.
		if (DosyaIslemleriAraclari.IsletimSistemi.startsWith("Windows"))
		{
			Runtime.getRuntime().exec(new String[] {"shutdown", "-s", "-t", "0"});
		}
		else
		{
			Runtime.getRuntime().exec(new String[] {"shutdown", "-h", "now"});
		}
	}

	/**
	 * Puts an icon in the tray that shows the window again. Where there is no tray it does nothing.
	 */
	public static void TrayaYerles(JFrame Pencere)
	{
		if (!SystemTray.isSupported())
		{
			return;
		}
		String Resim = DosyaIslemleriAraclari.CalismaKlasoru + File.separator + "Dosyalar" + File.separator + "Resimler" + File.separator + "cal1.png";
		TrayIcon Ikon = new TrayIcon(Toolkit.getDefaultToolkit().getImage(Resim), Pencere.getTitle());
		Ikon.setImageAutoSize(true);
		ActionListener Goster = e -> Pencere.setVisible(true);
		Ikon.addActionListener(Goster);
		MenuItem GosterMenusu = new MenuItem("Göster");
		GosterMenusu.addActionListener(Goster);
		MenuItem Cikis = new MenuItem("Çıkış");
		Cikis.addActionListener(e -> System.exit(0));
		PopupMenu Menu = new PopupMenu();
		Menu.add(GosterMenusu);
		Menu.add(Cikis);
		Ikon.setPopupMenu(Menu);
		try
		{
			SystemTray.getSystemTray().add(Ikon);
		}
		catch (AWTException e)
		{
			// The failure is only printed, so the method returns normally and the window has no
			// tray icon.
			e.printStackTrace();
		}
	}
}
