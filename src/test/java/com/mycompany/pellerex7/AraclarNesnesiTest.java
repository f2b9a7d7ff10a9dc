/*
 * GUI tests for AraclarNesnesi that build the window as the program does, press its buttons and
 * call its timed checks directly, then watch the resulting Music thread through Muzik,
 * CalmaListesi and Mp3Calici. Tests that save settings work on a copy of the Dosyalar tree made by
 * Kopyala, so the shipped files stay unchanged. Clock-driven checks either call tickTock and copy
 * SuanSaatDakika into a field, or set SuanSaatDakika by hand.
 */
package com.mycompany.pellerex7;

import static org.junit.Assert.*;

import PelleRex.Araclarim.DosyaIslemleriAraclari;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.Timer;

import javazoom.jl.player.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AraclarNesnesiTest {

    @Rule
    public TemporaryFolder Gecici = new TemporaryFolder();

    @BeforeClass
    public static void DiyaloglariKapat() {
        // MesajVer dialogs are modal, so every one that shows is closed here.
        new Timer(200, e -> {
            for (Window Pencere : Window.getWindows()) {
                if (Pencere instanceof JDialog && Pencere.isShowing()) {
                    Pencere.dispose();
                }
            }
        }).start();
    }

    @After
    public void PencereleriKapat() {
        // Window.getWindows still lists every window a test built, including a second one from
        // Baslat, so each test starts without leftovers.
        for (Window Pencere : Window.getWindows()) {
            Pencere.dispose();
        }
    }

    // Starts the window as PelleRex7.main does; a null Dosyalar keeps the shipped files.
    AraclarNesnesi Baslat(String Dosyalar) {
        AraclarNesnesi Araclar = new AraclarNesnesi();
        if (Dosyalar != null) {
            Araclar.Dosyalar = Dosyalar;
        }
        Araclar.ZilleriOku();
        Araclar.AyarlariOku();
        Araclar.ElemanlariYerlestir();
        return Araclar;
    }

    String Kopyala() throws IOException {
        Path Kaynak = Paths.get(DosyaIslemleriAraclari.CalismaKlasoru, "Dosyalar");
        Path Hedef = Gecici.newFolder("Dosyalar").toPath();
        // Files.walk yields each directory before its contents, so a folder exists before its
        // files are copied in. The first entry is Kaynak itself, which maps to the existing Hedef
        // and is skipped by the exists check.
        try (Stream<Path> Yollar = Files.walk(Kaynak)) {
            for (Path Yol : (Iterable<Path>) Yollar::iterator) {
                Path Yeni = Hedef.resolve(Kaynak.relativize(Yol).toString());
                if (!Files.exists(Yeni)) {
                    Files.copy(Yol, Yeni);
                }
            }
        }
        return Hedef + File.separator;
    }

    // The three shipped melodies serve as the music folder.
    AraclarNesnesi MuzikYayiniAc(String Baslangic, String Bitis) {
        AraclarNesnesi Araclar = Baslat(null);
        Araclar.MuzikCalKlasoru = Araclar.Dosyalar + "Melodiler";
        Araclar.MuzikCalBaslaSaati.setText(Baslangic);
        Araclar.MuzikCalBitisSaati.setText(Bitis);
        Araclar.MuzikCalOnay.setSelected(true);
        return Araclar;
    }

    static Player CalanOyuncu(Music Muzik) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, until the playback thread has
        // created its player.
        for (int i = 0; i < 100 && Muzik.Mp3Calici == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull("nothing started playing", Muzik.Mp3Calici);
        return Muzik.Mp3Calici;
    }

    @Test
    public void BaslangictaSekmelerMelodilerVeSaatGorunur() throws Exception {
        AraclarNesnesi Araclar = Baslat(null);
        Araclar.Saat();
        assertEquals(3, Araclar.Sekmeler.getTabCount());
        assertEquals(3, Araclar.GirisZiliListesi.getItemCount());
        assertEquals("Melodi10.mp3", Araclar.GirisZiliListesi.getItemAt(0));
        assertEquals("Melodi13.mp3", Araclar.GirisZiliListesi.getSelectedItem());
        // After Saat is called, the label is polled up to 50 times at 100 ms until it reads as
        // two-digit hours, minutes and seconds.
        for (int i = 0; i < 50 && !Araclar.Saat.getText().matches("\\d\\d:\\d\\d:\\d\\d"); i++) {
            Thread.sleep(100);
        }
        assertTrue(Araclar.Saat.getText(), Araclar.Saat.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void HemenCalDugmeleriDosyalariniCalara() {
        AraclarNesnesi Araclar = Baslat(null);
        String D = Araclar.Dosyalar, S = File.separator;
        // Each row holds a button, then the files it should queue in order. The first two buttons
        // queue a melody and then an announcement; the others queue one file.
        Object[][] Dugmeler = {
            {Araclar.OgrenciZiliCal, D + "Melodiler" + S + "Melodi13.mp3", D + "Anonslar" + S + "0.mp3"},
            {Araclar.OgretmenZiliCal, D + "Melodiler" + S + "Sarisin.mp3", D + "Anonslar" + S + "1.mp3"},
            {Araclar.CikisZiliCal, D + "Melodiler" + S + "Melodi10.mp3"},
            {Araclar.IstiklalMarsiCal, D + "Marslar" + S + "IstiklalMarsi1.mp3"},
            {Araclar.SaygiDurusluIstiklalCal, D + "Marslar" + S + "SaygiDurusuIstiklalMarsi1.mp3"},
            {Araclar.SirenCal, D + "Marslar" + S + "Siren1.mp3"}};
        for (Object[] Dugme : Dugmeler) {
            ((JButton) Dugme[0]).doClick();
            // Dropping the button leaves the expected paths. A state other than NEW shows the
            // thread was started, and each queued file must exist on disk.
            List<Object> Beklenen = Arrays.asList(Dugme).subList(1, Dugme.length);
            assertEquals(Beklenen, Araclar.Muzik.CalmaListesi);
            assertNotEquals(Thread.State.NEW, Araclar.Muzik.getState());
            for (Object Dosya : Beklenen) {
                assertTrue(Dosya.toString(), new File(Dosya.toString()).isFile());
            }
        }
        Araclar.MP3Dur();
    }

    @Test
    public void KaydedilenZilSaatleriYeniPenceredeGelir() throws Exception {
        String Dosyalar = Kopyala();
        AraclarNesnesi Araclar = Baslat(Dosyalar);
        // Both ends of the Zil array are filled and slot 1 is left blank, so the reload checks the
        // full range and that empty slots come back empty.
        Araclar.Zil[0].setText("08:30");
        Araclar.Zil[119].setText("17:45");
        Araclar.ZilKaydet.doClick();
        AraclarNesnesi Yeni = Baslat(Dosyalar);
        assertEquals("08:30", Yeni.Zil[0].getText());
        assertEquals("", Yeni.Zil[1].getText());
        assertEquals("17:45", Yeni.Zil[119].getText());
    }

    @Test
    public void ZilVaktindeBirKezCalarHaftaSonuKendiListesindenZilleriCalmaIkenCalmaz() {
        AraclarNesnesi Araclar = Baslat(null);
        Araclar.tickTock();
        // Copying the current minute into Zil[1] makes that bell due now; it queues the teacher
        // melody and the teacher announcement.
        Araclar.Zil[1].setText(Araclar.SuanSaatDakika);
        Araclar.ZilCalmaKontrolu();
        Music Calan = Araclar.Muzik;
        assertEquals(Arrays.asList(Araclar.Dosyalar + Araclar.OgretmenZili, Araclar.Dosyalar + Araclar.OgretmenAnons), Calan.CalmaListesi);
        // A second check in the same minute must leave Muzik the same object, so a bell rings
        // once.
        Araclar.ZilCalmaKontrolu();
        assertSame(Calan, Araclar.Muzik);

        Araclar.HaftaSonu = true;
        // Clearing SonZilCalmaZamani lets the same minute ring again; with HaftaSonu set, Zil[62]
        // is the slot that rings, and it queues only CikisZili.
        Araclar.SonZilCalmaZamani = null;
        Araclar.Zil[62].setText(Araclar.SuanSaatDakika);
        Araclar.ZilCalmaKontrolu();
        assertEquals(Arrays.asList(Araclar.Dosyalar + Araclar.CikisZili), Araclar.Muzik.CalmaListesi);

        Calan = Araclar.Muzik;
        Araclar.SonZilCalmaZamani = null;
        // With ZilCalma selected, a due bell starts nothing, so Muzik stays the same object.
        Araclar.ZilCalma.setSelected(true);
        Araclar.ZilCalmaKontrolu();
        assertSame(Calan, Araclar.Muzik);
        Araclar.MP3Dur();
    }

    @Test
    public void KapatmaSaatindeBilgisayarKapatilir() throws Exception {
        // The stand-in stubs/shutdown is first on the tests' PATH and records to this file.
        File Kayit = new File(System.getenv("ZIL_KAPATMA_KAYDI"));
        // ZIL_KAPATMA_KAYDI must be set. The old record is deleted so that the poll below sees
        // only this run's output.
        Kayit.delete();
        AraclarNesnesi Araclar = Baslat(null);
        Araclar.tickTock();
        Araclar.KapanmaSaati.setText(Araclar.SuanSaatDakika);
        Araclar.ZilCalmaKontrolu();
        for (int i = 0; i < 50 && Kayit.length() == 0; i++) {
            Thread.sleep(100);
        }
        // The expected arguments are the non-Windows form from Sistem.BilgisayariKapat, and trim
        // drops any line ending.
        assertEquals("-h now", Files.readString(Kayit.toPath()).trim());
    }

    @Test
    public void KaydedilenAyarlarGeriOkunur() throws Exception {
        String Dosyalar = Kopyala();
        AraclarNesnesi Araclar = Baslat(Dosyalar);
        Araclar.GirisZiliListesi.setSelectedItem("Melodi10.mp3");
        Araclar.CikisZiliListesi.setSelectedItem("Sarisin.mp3");
        Araclar.KapanmaSaati.setText("17:30");
        Araclar.KapanmaSaatiHaftaSonu.setText("12:00");
        Araclar.MuzikCalKlasoru = Dosyalar + "Melodiler";
        Araclar.MuzikCalBaslaSaati.setText("12:10");
        Araclar.MuzikCalBitisSaati.setText("12:40");
        Araclar.MuzikCalOnay.setSelected(true);
        Araclar.AyarlariKaydet.doClick();

        AraclarNesnesi Yeni = new AraclarNesnesi();
        Yeni.Dosyalar = Dosyalar;
        Yeni.AyarlariOku();
        // Bell choices come back as paths relative to Dosyalar, while the music folder keeps its
        // full path.
        assertEquals("Melodiler" + File.separator + "Melodi10.mp3", Yeni.OgrenciZili);
        assertEquals("Melodiler" + File.separator + "Sarisin.mp3", Yeni.OgretmenZili);
        assertEquals("Melodiler" + File.separator + "Sarisin.mp3", Yeni.CikisZili);
        assertEquals("Melodi10.mp3", Yeni.GirisZiliListesi.getSelectedItem());
        assertEquals("17:30", Yeni.KapanmaSaati.getText().trim());
        assertEquals("12:00", Yeni.KapanmaSaatiHaftaSonu.getText().trim());
        assertEquals(Dosyalar + "Melodiler", Yeni.MuzikCalKlasoru);
        assertEquals("12:10", Yeni.MuzikCalBaslaSaati.getText());
        assertEquals("12:40", Yeni.MuzikCalBitisSaati.getText());
        assertTrue(Yeni.MuzikCalOnay.isSelected());
    }

    @Test
    public void ZamanKontroluPencereninIciniVeUclariniKapsar() {
        AraclarNesnesi Araclar = new AraclarNesnesi();
        // The window includes both ends. 12:30 passes for 12:00–13:00, 12:30–13:00 and
        // 12:00–12:30, and fails when the start is 12:31 or the end is 12:29. 20:30 falls outside
        // 08:00–09:00.
        Araclar.SuanSaatDakika = "12:30";
        assertTrue(Araclar.ZamanKontrolu("12:00", "13:00"));
        assertTrue(Araclar.ZamanKontrolu("12:30", "13:00"));
        assertTrue(Araclar.ZamanKontrolu("12:00", "12:30"));
        assertFalse(Araclar.ZamanKontrolu("12:31", "13:00"));
        assertFalse(Araclar.ZamanKontrolu("11:00", "12:29"));
        Araclar.SuanSaatDakika = "20:30";
        assertFalse(Araclar.ZamanKontrolu("08:00", "09:00"));
    }

    @Test
    public void DurListeninKalaniniCalmaz() throws Exception {
        AraclarNesnesi Araclar = Baslat(null);
        Araclar.OgrenciZiliCal.doClick();
        Music Calan = Araclar.Muzik;
        CalanOyuncu(Calan);
        // Dur is pressed while the melody plays. After up to five seconds of join, Mp3Calici must
        // be a player that never completed, which would fail if the announcement had loaded and
        // played through.
        Araclar.ZillerDursun.doClick();
        Calan.join(5000);
        assertFalse("the announcement played after Dur", Calan.Mp3Calici.isComplete());
    }

    @Test
    public void MuzikYayiniCalanYokkenSiradakiSarkiyiCalar() throws Exception {
        // A window from 00:00 to 23:59 holds every minute, and Mesaj must name one of the three
        // shipped melodies.
        AraclarNesnesi Araclar = MuzikYayiniAc("00:00", "23:59");
        Araclar.tickTock();
        Araclar.MuzikCalmaKontrolu();
        Music Ilk = Araclar.Muzik;
        assertNotNull(Ilk);
        assertTrue(Araclar.Mesaj.getText(), Araclar.Mesaj.getText().matches("(Melodi10|Melodi13|Sarisin)\\.mp3"));
        // While Ilk plays, a second check keeps it. Once it ends a new Music starts, and an empty
        // folder leaves the finished one in place.
        Araclar.MuzikCalmaKontrolu();
        assertSame(Ilk, Araclar.Muzik);
        Ilk.join(5000);
        Araclar.MuzikCalmaKontrolu();
        assertNotSame(Ilk, Araclar.Muzik);

        Music Son = Araclar.Muzik;
        Son.join(5000);
        Araclar.MuzikCalKlasoru = Gecici.newFolder().getAbsolutePath();
        Araclar.MuzikCalmaKontrolu();
        assertSame(Son, Araclar.Muzik);
    }

    @Test
    public void YayinPenceresiBitinceYayinDurarZilSonunaKadarCalar() throws Exception {
        AraclarNesnesi Araclar = MuzikYayiniAc("12:00", "13:00");
        // Setting SuanSaatDakika by hand moves the check inside the 12:00–13:00 window and then
        // one minute past it, which must stop the broadcast before its player completes.
        Araclar.SuanSaatDakika = "12:30";
        Araclar.MuzikCalmaKontrolu();
        Music Yayin = Araclar.Muzik;
        CalanOyuncu(Yayin);
        Araclar.SuanSaatDakika = "13:01";
        Araclar.MuzikCalmaKontrolu();
        Yayin.join(5000);
        assertFalse("the broadcast went on after its window", Yayin.Mp3Calici.isComplete());

        Araclar.SuanSaatDakika = "13:02";
        // A bell due at 13:02 takes over from the broadcast. Later music checks must not cut it,
        // so its player changes from melody to announcement and the announcement completes.
        Araclar.Zil[0].setText("13:02");
        Araclar.ZilCalmaKontrolu();
        Araclar.MuzikCalmaKontrolu();
        Music Zil = Araclar.Muzik;
        Player Melodi = CalanOyuncu(Zil);
        Araclar.MuzikCalmaKontrolu();
        Zil.join(5000);
        assertNotSame("the bell was cut before its announcement", Melodi, Zil.Mp3Calici);
        assertTrue("the announcement was cut", Zil.Mp3Calici.isComplete());
    }
}
