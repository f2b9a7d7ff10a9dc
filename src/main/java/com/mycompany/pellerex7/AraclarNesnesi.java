/*
 * Runs a school bell scheduler in a Swing window: a one-second timer compares the current HH:mm
 * with a weekday or weekend grid of bell times and plays the matching melody and announcement,
 * shuts the computer down at a set closing time, and plays random songs from a folder inside a
 * time window. Bell times and settings are kept as comma-separated text files under
 * Dosyalar/Ayarlar and read back after each save. ZilleriOku must fill ZilSaatleri before
 * ElemanlariYerlestir builds the grid fields, and AyarlariOku sets the melody paths the bells use.
 * Buttons, the timer and the scheduled checks all share CalmaListesi, Muzik, SonZilCalmaZamani and
 * ZiliDurdur.
 */
package com.mycompany.pellerex7;

import PelleRex.Araclarim.DosyaIslemleriAraclari;
import PelleRex.Araclarim.LayoutAraclari;
import PelleRex.Araclarim.Sistem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;

import javazoom.jl.player.Player;

/**
 * The visible UI lives in the separate UygulamaEkrani frame that ElemanlariYerlestir builds and
 * shows; the class itself is the ActionListener registered on the play buttons, listen toggles,
 * music checkbox and save buttons, and tells them apart by event source in actionPerformed.
 */
class AraclarNesnesi extends JApplet implements ActionListener {

    //<editor-fold defaultstate="collapsed" desc="Degiskenler">
    LayoutAraclari LayoutIslemleri = new LayoutAraclari();

    /**
     * Sized 400x600 in ElemanlariYerlestir; the absolutely placed panels are at most 370 pixels
     * wide so they fit inside it.
     */
    JFrame UygulamaEkrani = new JFrame("Java Zil sürüm 6.4");
    JTabbedPane Sekmeler = new JTabbedPane();
    JTabbedPane ZillerTab = new JTabbedPane();
    JPanel AyarlarSekmesi = new JPanel();

    JPanel PanelZilListesiHaftaIci = new JPanel();
    JPanel PanelZilListesiHaftaSonu = new JPanel();

    JPanel SaatlerSekmesi = new JPanel();
    JPanel HemenCal = new JPanel();

    JPanel HaftaIciZiller = new JPanel();
    JPanel HaftaSonuZiller = new JPanel();

    JButton OgrenciZiliCal = new JButton("Öğrenci");
    JButton OgretmenZiliCal = new JButton("Öğretmen");
    JButton CikisZiliCal = new JButton("Çıkış");
    JButton ZillerDursun = new JButton("Dur");
    JButton IstiklalMarsiCal = new JButton("İstiklal");
    JButton SaygiDurusluIstiklalCal = new JButton("Saygı+İstiklal");
    JButton SirenCal = new JButton("Siren");

    /**
     * Selects which block of Zil ZilCalmaKontrolu scans and which closing time it checks; HangiGun
     * sets it to true on Saturday and Sunday.
     */
    Boolean HaftaSonu = false;

    JTextArea HangiGun = new JTextArea("Hafta Modu");
    JTextArea Saat = new JTextArea("Saat Okunuyor...");
    JTextArea Mesaj = new JTextArea();

    /**
     * The weekday grid is 20 lessons by three bells (student, teacher, exit), so the weekday block
     * of Zil holds 60 fields; the column index also picks the melody in ZilCalmaKontrolu.
     */
    int ZilSatir = 20;
    int ZilSutun = 3;

    /**
     * ZilCalmaKontrolu starts the weekend scan at index ZilSatir * ZilSutun, so changing either
     * pair of sizes shifts where weekend times sit in Zil and in Saatler.txt.
     */
    int ZilHaftaSonuSatir = 20;
    int ZilHaftaSonuSutun = 3;

    /**
     * Holds both grids back to back: weekday entries 0-59, then weekend entries 60-119, three per
     * row (student, teacher, exit).
     */
    JTextField[] Zil = new JTextField[ZilSatir * ZilSutun + ZilHaftaSonuSatir * ZilHaftaSonuSutun];
    /**
     * Starts with 120 null slots and is replaced by the split of Saatler.txt in ZilleriOku;
     * ZilKutulariniEkle reads it by index, so it must hold at least Zil.length non-null entries
     * before the grid is built.
     */
    String[] ZilSaatleri = new String[Zil.length];

    /**
     * When ticked, ZilCalmaKontrolu returns at once, which suppresses both the scheduled bells and
     * the automatic shutdown.
     */
    JCheckBox ZilCalma = new JCheckBox();
    JLabel ZilCalmaMetni = new JLabel("Zilleri Çalma");

    JLabel KapanmaSaatiMetni = new JLabel("Hafta İçi Kapatma Saati");
    /**
     * Compared after trimming as exact text with the HH:mm key built in tickTock, so it must be
     * zero-padded, e.g. 08:05 rather than 8:05.
     */
    JTextField KapanmaSaati = new JTextField("18:00");
    JLabel KapanmaSaatiMetniHaftaSonu = new JLabel("Hafta Sonu Kapatma Saati");
    JTextField KapanmaSaatiHaftaSonu = new JTextField("18:00");
    JButton AyarlariKaydet = new JButton("Kaydet");
    /**
     * Replaced by the split of Ayarlar.txt in AyarlariOku; entries 0 to 9 follow the order written
     * by AyarlariKaydet.
     */
    String[] Ayarlar = new String[15];

    JLabel GirisZiliMetni = new JLabel("Giriş Zili");
    JComboBox<String> GirisZiliListesi = new JComboBox<String>();
    JToggleButton GirisZiliDinle = new JToggleButton();

    JLabel OgretmenZiliMetni = new JLabel("Öğretmen Zili");
    JComboBox<String> OgretmenZiliListesi = new JComboBox<String>();
    JToggleButton OgretmenZiliDinle = new JToggleButton();

    JLabel CikisZiliMetni = new JLabel("Çıkış Zili");
    JComboBox<String> CikisZiliListesi = new JComboBox<String>();
    JToggleButton CikisZiliDinle = new JToggleButton();

    JLabel MuzikCalMetni = new JLabel("Müzik Yayını");
    JButton MuzikCalKlasorSec = new JButton("Klasör Seç");
    JComboBox<String> MuzikCalListesi = new JComboBox<String>();
    /**
     * Start and end of the music window as HH:mm text, parsed by ZamanKontrolu on every tick while
     * the music box is ticked.
     */
    JTextField MuzikCalBaslaSaati = new JTextField();
    JTextField MuzikCalBitisSaati = new JTextField();
    JCheckBox MuzikCalOnay = new JCheckBox();

    JTextField MuzikCalSesYuzde = new JTextField();
    JLabel MuzikCalSesYuzdeMetni = new JLabel("%");

    /**
     * Absolute path of the song folder; set by the folder chooser or from entry 4 of Ayarlar.txt,
     * and listed for .mp3 files on each tick inside the music window.
     */
    String MuzikCalKlasoru;

    JTextArea MuzikKlasoruBilgisi = new JTextArea();

    JLabel MuzikKlasoruMetni = new JLabel("Müzikler Klasörü");

    /**
     * SuanSaatDakika is the HH:mm key refreshed by tickTock; SonZilCalmaZamani remembers the
     * minute of the last scheduled bell so one matching minute rings once; the three bell fields
     * are paths relative to Dosyalar, set in AyarlariOku.
     */
    String SuanDakika, SuanSaat, SuanSaatDakika, SonZilCalmaZamani, OgrenciZili, OgretmenZili, CikisZili, OgrenciAnons, OgretmenAnons,
            istiklalMarsi1, SaygiDurusuIstiklalMarsi1, Siren1;

    JButton ZilKaydet = new JButton("Kaydet");

    /**
     * Paths queued for the next MP3Cal; bell code clears and refills it, and MP3Cal copies it into
     * the new Music so that later clears do not touch what is playing.
     */
    List<String> CalmaListesi = new ArrayList<String>();
    /**
     * Songs found in MuzikCalKlasoru, reshuffled each tick so that its first element is a random
     * pick.
     */
    List<String> SarkiListesi = new ArrayList<String>();

    /**
     * Separator of the host OS, used to build every relative path in the class.
     */
    String Slash = System.getProperty("file.separator");
    /**
     * Base folder for images, melodies, announcements, marches and the two settings files; set in
     * the constructor with a trailing separator so file names can be appended directly.
     */
    String Dosyalar;

    /**
     * Current player; MP3Cal replaces it with a new Music on each play and MP3Dur stops it.
     */
    Music Muzik;
    /**
     * Points at Muzik only while that Music is a broadcast song, so MuzikCalmaKontrolu can stop
     * the broadcast at the end of its window without cutting a bell.
     */
    Music YayinMuzigi;
    /**
     * Fallback teacher melody when entry 2 of Ayarlar.txt is missing or cannot be selected.
     */
    String TanimliMp3 = "Sarisin.mp3";

    ExecutorService threadPool = Executors.newSingleThreadExecutor();

    Image Cal1;
    ImageIcon Ikon1;

    SimpleDateFormat SaatParcalayici = new SimpleDateFormat("HH:mm");

    boolean CalinacakMp3lerYuklendi = false;

    /**
     * Background of the weekday grid and sub-tab; Turuncu1 plays the same role for the weekend
     * ones.
     */
    Color Yesil1 = new Color(90, 130, 126);
    Color Turuncu1 = new Color(255, 204, 102);

    /**
     * Running index into Zil during the scan in ZilCalmaKontrolu; the other loops declare their
     * own local ZilNo.
     */
    int ZilNo;

    /**
     * Copy of SonZilCalmaZamani taken when the stop button is pressed; ZilCalmaKontrolu will not
     * ring any bell whose time equals it.
     */
    String ZiliDurdur;
  //</editor-fold>

    public AraclarNesnesi() {
        // Announcement and march paths are relative; Dosyalar is prefixed when they are queued in
        // CalmaListesi.
        OgrenciAnons = "Anonslar" + Slash + "0.mp3";
        OgretmenAnons = "Anonslar" + Slash + "1.mp3";
        istiklalMarsi1 = "Marslar" + Slash + "IstiklalMarsi1.mp3";
        SaygiDurusuIstiklalMarsi1 = "Marslar" + Slash + "SaygiDurusuIstiklalMarsi1.mp3";
        Siren1 = "Marslar" + Slash + "Siren1.mp3";

        // All files except the chosen music folder are resolved under this folder, built from
        // DosyaIslemleriAraclari.CalismaKlasoru.
        Dosyalar = DosyaIslemleriAraclari.CalismaKlasoru + Slash + "Dosyalar" + Slash;
        // The image becomes Ikon1, the icon of the three melody listen toggles on the settings
        // tab.
        Cal1 = Toolkit.getDefaultToolkit().getImage(Dosyalar + "Resimler" + Slash + "cal1.png");
        Ikon1 = new ImageIcon(Cal1);
        // Alpha 0 makes the message area background fully transparent, so the panel behind it
        // shows through.
        Mesaj.setBackground(new Color(0, 0, 0, 0));
    }

    //<editor-fold defaultstate="collapsed" desc="Oynatici Saat Islemleri">     
    //  Aktif Saat oku
    public void Saat() {
        // One tick per second drives the whole schedule; tickTock runs first because
        // ZilCalmaKontrolu and MuzikCalmaKontrolu both read the SuanSaatDakika it refreshes.
        Timer timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tickTock();
                ZilCalmaKontrolu();
                MuzikCalmaKontrolu();

            }
        });
        // A Swing Timer fires on the event dispatch thread, so the checks may touch components
        // directly; coalescing merges ticks queued while a slow tick runs, and a zero initial
        // delay sets the clock at once.
        timer.setRepeats(true);
        timer.setCoalesce(true);
        timer.setInitialDelay(0);
        timer.start();
    }

// Sistem Saatini Oku
    public void tickTock() {
        // Reads the clock once so the displayed time and the HH:mm key come from the same instant;
        // e.g. 07:05:09 is shown as that text and sets SuanSaatDakika to 07:05.
        LocalTime LocalSaat = LocalTime.now();

        DateTimeFormatter ZAMANFORMATI = DateTimeFormatter.ofPattern("HH:mm:ss");
        DateTimeFormatter SADECEDAKIKA = DateTimeFormatter.ofPattern("mm");
        DateTimeFormatter SADECESAAT = DateTimeFormatter.ofPattern("HH");

        Saat.setText(ZAMANFORMATI.format(LocalSaat));
        SuanDakika = SADECEDAKIKA.format(LocalSaat);
        SuanSaat = SADECESAAT.format(LocalSaat);
        SuanSaatDakika = SuanSaat + ':' + SuanDakika;

    }

    //  Hangi Gun
    public void HangiGun() {

        // Reads the weekday at the moment of the call; the timer does not call this method, so the
        // mode shown reflects the day it was last called.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        int day = c1.get(Calendar.DAY_OF_WEEK);

        String Gun;

        // Pazar 1, Pazartesi 2, ... Cumartesi 7; hafta ici 2-6 arasi
        if (day >= 2 && day <= 6) // hafta ici
        {
            Gun = "Hafta İçi";
        } else { // hafta sonu
            Gun = "Hafta Sonu";
            HaftaSonu = true;
        }

        HangiGun.setText(Gun);

    }

    // Zil Calma Kontrolu
    public void ZilCalmaKontrolu() {
        // Runs on every one-second tick, so each check below repeats about 60 times within a
        // matching minute.
        if (ZilCalma.isSelected()) {
            return;
        }

        // Haftanin Gunune O Gune Ait Zilleri Al   
        ZilNo = 0;
        int ZilSatirTarama, ZilSutunTarama;

        if (!HaftaSonu) { // Hafta ici
            // Eger Kapanma Saatiyle Suan Saat ayniysa Bilgisayari Kapat          
            if (SuanSaatDakika.equals(KapanmaSaati.getText().trim())) {
                // Reached on each tick of the closing minute, so BilgisayariKapat can be called up
                // to 60 times, once per tick of that minute.
                BilgisayariKapat();
            }
            ZilNo = 0;
            ZilSatirTarama = ZilSatir;
            ZilSutunTarama = ZilSutun;
        } else { // Hafta Sonu icin tarama yapalim        
            if (SuanSaatDakika.equals(KapanmaSaatiHaftaSonu.getText().trim())) {
                BilgisayariKapat();
            }
            // Weekend slots start after the weekday block in Zil.
            ZilNo = ZilSatir * ZilSutun;
            // With 20 by 3 grids the weekend scan covers indexes 60 to 119; weekend row 2, column
            // 1 is Zil[60 + 2*3 + 1] = Zil[67].
            ZilSatirTarama = ZilHaftaSonuSatir;
            ZilSutunTarama = ZilHaftaSonuSutun;
        }

        // Zil Saatlerini Tara
        for (int i = 0; i < ZilSatirTarama; i++) {
            // Field text is compared untrimmed, so a field holding " 08:30" or "8:30" never
            // matches the key 08:30.
            for (int j = 0; j < ZilSutunTarama; j++) {
                // Zil saati geldi mi, daha once calindi mi, durduruldu mu
                if ((SuanSaatDakika.equals(Zil[ZilNo].getText())) && (!SuanSaatDakika.equals(SonZilCalmaZamani))
                        && (!SuanSaatDakika.equals(ZiliDurdur))) {
                    // Sutun degerine gore uygun zili sec
                    switch (j) {
                        // The column picks the melody: 0 student, 1 teacher, 2 exit; only the
                        // first two append an announcement after the melody.
                        case 0: //Ogrenci zili
                            Mesaj.setText("Öğrenci Zili Çalıyor");
                            // Each bell replaces the queue rather than appending, and MP3Cal stops
                            // whatever was playing, a broadcast song included.
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar + OgrenciZili);
                            CalmaListesi.add(Dosyalar + OgrenciAnons);
                            MP3Cal();
                            break;
                        case 1: // Ogretmen Zili                     
                            Mesaj.setText("Öğretmen Zili Çalıyor");
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar + OgretmenZili);
                            CalmaListesi.add(Dosyalar + OgretmenAnons);
                            MP3Cal();
                            break;

                        case 2: // Cikis Zili                            
                            Mesaj.setText("Çıkış Zili Çalıyor");
                            CalmaListesi.clear();
                            CalmaListesi.add(Dosyalar + CikisZili);
                            MP3Cal();
                            break;
                    }
                    // Set after any match, so within this tick later fields with the same time
                    // fail the check; e.g. 10:40 in both the teacher and exit columns of one row
                    // rings only the teacher bell.
                    SonZilCalmaZamani = SuanSaatDakika;
                }
                // Advances on every field, matched or not, keeping ZilNo equal to the field's
                // index in Zil.
                ZilNo++;
            }
        }

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="MP3 Player">
    public void MP3Cal() {
        // once calan varsa onu durdur
        MP3Dur();
        // sonra aldigimiz sarkiyi calalim
        if (CalmaListesi.size() > 0) {
            // A new Music is created per play after MP3Dur above has asked the old one to stop; an
            // empty queue stops playback without starting anything.
            Muzik = new Music();
            // Copies the queue so that bells or MuzikCalmaKontrolu clearing CalmaListesi later
            // cannot change the list being played.
            Muzik.CalmaListesi = new ArrayList<>(CalmaListesi);
            Muzik.start();
        }
    }

    public void MP3Dur() {       // Aktif Calani Kapat
        // Before the first play Muzik is null; the resulting exception, like any thrown by Dur, is
        // caught and ignored.
        try {
            Muzik.Dur();
        } catch (Exception e) {
            // Muzik YOK
        }
    }

    /**
     * Plays one fixed file from the Muzik subfolder on the calling thread; JLayer's Player.play
     * blocks until the file ends, and any failure is only printed to the error stream.
     */
    public void JLayerTest() {
        // MP3 dosyasinin yolu  
        String mp3DosyaYolu = Dosyalar + "Muzik" + Slash + "Yedi Karanfil - Gozlerin.mp3";

        try {
            // MP3 dosyasini oynatmak icin FileInputStream olustur 
            FileInputStream fis = new FileInputStream(mp3DosyaYolu);

            // Player nesnesi olustur 
            Player player = new Player(fis);

            // MP3 dosyasini cal 
            System.out.println("MP3 çalınıyor...");
            player.play();
            System.out.println("MP3 çalma tamamlandı.");

        } catch (Exception e) {
            // Hata durumunda 
            System.err.println("MP3 çalınırken bir hata oluştu: " + e);

        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Zil Metotlari">
    //  Hafta ici-sonu  Zilleri Dosyaya Kaydet  
    public void ZilleriKaydet() {
        // Writes all 120 fields in the same weekday-then-weekend order that ZilleriOku and
        // ZilKutulariniEkle read back, each as trimmed text plus a comma and newline, e.g.
        // 07:30,\n for a filled field and ,\n for an empty one.
        int ZilNo = 0;
        String ZilListesi = "";
        // Hafta ici  Ziller
        for (int i = 0; i < ZilSatir; i++) {
            for (int j = 0; j < ZilSutun; j++) {
                ZilListesi = ZilListesi + Zil[ZilNo].getText().trim() + ",\n";
                ZilNo++;
            }
        }
        // Hafta Sonu Ziller
        for (int i = 0; i < ZilHaftaSonuSatir; i++) {
            for (int j = 0; j < ZilHaftaSonuSutun; j++) {
                ZilListesi = ZilListesi + Zil[ZilNo].getText().trim() + ",\n";
                ZilNo++;
            }
        }

        // The message names the target file and is shown before the write happens.
        Sistem.MesajVer("Ziller kayıt edildi..." + "\n" + Dosyalar + "Ayarlar" + Slash + "Saatler.txt");
        // After saving, ZilleriOku refreshes ZilSaatleri from the file; the text fields are not
        // rebuilt, as they already show these values.
        DosyaIslemleriAraclari.DosyaKaydet(ZilListesi, "Saatler.txt", Dosyalar + "Ayarlar" + Slash);

        // Ziller Arraysini Tekrar Yazdir
        ZilleriOku();
    }

    /**
     * Fills ZilSaatleri from Saatler.txt, or with empty strings when the read gives nothing, so
     * ZilKutulariniEkle has a value for every slot.
     */
    public void ZilleriOku() {
        String Saatler = "";
        // Only an Error is caught; on one, Saatler stays empty and the empty-string branch below
        // runs.
        try {
            Saatler = DosyaIslemleriAraclari.DosyadanOku("Saatler.txt", Dosyalar + "Ayarlar" + Slash);
        } catch (Error e) {
            Sistem.MesajVer("Dosyadan Saatler Okunmadı...");
        }
        // Zil saatlerini diziye alalim
        if (!Saatler.equals("")) {
            String delims = ",";
            // Splitting on commas keeps the newline of the previous entry, e.g. 07:30,\n08:10,\n
            // gives 07:30, \n08:10 and a trailing \n; ZilKutulariniEkle trims each entry, and a
            // saved file of 120 fields yields 121 elements.
            ZilSaatleri = Saatler.split(delims); // tum ziller haftaici ve sonu      
        } else { // Bos kutular
            // Empty read: both blocks get empty strings in the same index order, giving 120 blank
            // fields.
            int ZilNo = 0;
            for (int i = 0; i < ZilSatir; i++) {
                for (int j = 0; j < ZilSutun; j++) {
                    ZilSaatleri[ZilNo] = "";
                    ZilNo++;
                }
            }
            for (int i = 0; i < ZilHaftaSonuSatir; i++) {
                for (int j = 0; j < ZilHaftaSonuSutun; j++) {
                    ZilSaatleri[ZilNo] = "";
                    ZilNo++;
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Arayuz ve Araclari">
    // Elemanlari Yerlestir.
    public void ElemanlariYerlestir() {
        // Ekrana cizim yap
        UygulamaEkrani.setLayout(new BorderLayout());

        // Each tab's content is built before it is added; SaatlerSekmesi also creates the Zil
        // fields, so ZilleriOku must already have run.
        AyarlarSekmesi();
        SaatlerSekmesi();
        HemenCalSekmesi();

        // Tab order is Hemen Çal, Zil Saatleri, Ayarlar; the first tab added is the one selected
        // at start.
        Sekmeler.addTab("Hemen Çal", null, HemenCal);
        Sekmeler.addTab("Zil Saatleri", null, SaatlerSekmesi);
        Sekmeler.addTab("Ayarlar", null, AyarlarSekmesi);
        UygulamaEkrani.add(Sekmeler);

        // Actionlari Etkinlestir        
        ZilKaydet.addActionListener(
                new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                ZilleriKaydet();
            }
        });

        // Pencere Boyutunu ayarla ve goster
        UygulamaEkrani.setSize(400, 600);
        // Null centres the frame on the screen; closing it exits the whole JVM, ending the timer
        // and any playback.
        UygulamaEkrani.setLocationRelativeTo(null);
        UygulamaEkrani.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        UygulamaEkrani.setVisible(true);
    }

// Sekmelerin Icerigini ayarla
    public void HemenCalSekmesi() {
        // With a null layout, children appear only where explicit bounds are given, here via
        // LayoutYerlesticisi.
        HemenCal.setLayout(null);
        // Aktif Saat ve Hafta ici/sonu
        Sistem.FontAyarla(Saat, 20, Font.BOLD);
        Sistem.FontAyarla(HangiGun, 20, Font.BOLD);
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // The border title shows the date when this tab was built; the timer updates only the time
        // text inside it.
        Saat.setBorder(BorderFactory.createTitledBorder(dateFormat.format(new Date())));
        HangiGun.setBorder(BorderFactory.createTitledBorder("Çalışma Modu"));
        LayoutIslemleri.LayoutYerlesticisi(260, 10, 120, 50, Saat, HemenCal);
        LayoutIslemleri.LayoutYerlesticisi(10, 10, 160, 50, HangiGun, HemenCal);

        // Simdi Zil Cal
        JPanel SimdiZilCal = new JPanel();
        SimdiZilCal.setLayout(new FlowLayout());
        SimdiZilCal.add(OgrenciZiliCal);
        SimdiZilCal.add(OgretmenZiliCal);
        SimdiZilCal.add(CikisZiliCal);
        // Actionlari ekle
        OgrenciZiliCal.addActionListener(this);
        OgretmenZiliCal.addActionListener(this);
        CikisZiliCal.addActionListener(this);
        SimdiZilCal.setBorder(BorderFactory.createTitledBorder("Zil Çal"));
        LayoutIslemleri.LayoutYerlesticisi(10, 80, 370, 70, SimdiZilCal, HemenCal);

        // Istiklal Marsi Cal-Saygi Durusu Cal 
        JPanel MarsSirenCal = new JPanel();
        MarsSirenCal.setLayout(new FlowLayout());
        MarsSirenCal.add(IstiklalMarsiCal);
        MarsSirenCal.add(SaygiDurusluIstiklalCal);
        MarsSirenCal.add(SirenCal);
        // Actionlari Etkinlestir                  
        IstiklalMarsiCal.addActionListener(this);
        SaygiDurusluIstiklalCal.addActionListener(this);
        SirenCal.addActionListener(this);
        MarsSirenCal.setBorder(BorderFactory.createTitledBorder("İstiklal Marşı ve Siren Çal"));
        LayoutIslemleri.LayoutYerlesticisi(10, 170, 370, 70, MarsSirenCal, HemenCal);

        // ZilCalmayi Durdur    
        JPanel ZilleriDurdur = new JPanel();
        ZilleriDurdur.setLayout(new FlowLayout());
        ZilleriDurdur.add(ZillerDursun);
        // Actionlari Ekle  
        ZillerDursun.addActionListener(this);
        ZilleriDurdur.setBorder(BorderFactory.createTitledBorder("Zil çalmayı veya müzik yayınını durdur..."));
        LayoutIslemleri.LayoutYerlesticisi(10, 260, 370, 70, ZilleriDurdur, HemenCal);

        // Mesajlar                
        JPanel Mesajlar = new JPanel();
        Mesajlar.setLayout(new FlowLayout());
        Mesajlar.add(Mesaj);
        Mesajlar.setBorder(BorderFactory.createTitledBorder("Mesaj"));
        LayoutIslemleri.LayoutYerlesticisi(10, 340, 370, 50, Mesajlar, HemenCal);

        // Web Site               
        JPanel WebEkrani = new JPanel();
        WebEkrani.setLayout(new FlowLayout());
        try {
            // If loading the page throws IOException, the web panel is never placed and the tab
            // shows no web area.
            JEditorPane Website = new JEditorPane("http://okulzili.example/JZil/");
            Website.setEditable(false);
            WebEkrani.add(new JScrollPane(Website));
            WebEkrani.setBorder(BorderFactory.createTitledBorder("okulzili.example"));
            LayoutIslemleri.LayoutYerlesticisi(10, 400, 370, 100, WebEkrani, HemenCal);
        } catch (IOException ex) {

        }

    }

    public void AyarlarSekmesi() {
        // Rows are 30 pixels apart from y=40: melodies at 40, 70 and 100, the no-bells box at 130,
        // closing times at 160 and 190, then a 60-pixel gap puts music at 250 and its folder label
        // at 280.
        int Ysi = 40;
        int Xsi = 120;
        // Ziller
        AyarlarSekmesi.setLayout(null);
        // Giris Zili Listesi, Toggle  
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, GirisZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi, Ysi, 240, 20, GirisZiliListesi, AyarlarSekmesi);
        // Each listen toggle uses the constructor's icon with no border and reports to
        // actionPerformed, where selecting plays the chosen melody and deselecting stops it.
        GirisZiliDinle.setIcon(Ikon1);
        GirisZiliDinle.setBorder(null);
        GirisZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 240, Ysi, 30, 20, GirisZiliDinle, AyarlarSekmesi);
        //  Ogretmen
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, OgretmenZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi, Ysi, 240, 20, OgretmenZiliListesi, AyarlarSekmesi);
        OgretmenZiliDinle.setIcon(Ikon1);
        OgretmenZiliDinle.setBorder(null);
        OgretmenZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 240, Ysi, 30, 20, OgretmenZiliDinle, AyarlarSekmesi);
        //  Cikis               
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, CikisZiliMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi, Ysi, 240, 20, CikisZiliListesi, AyarlarSekmesi);
        CikisZiliDinle.setIcon(Ikon1);
        CikisZiliDinle.setBorder(null);
        CikisZiliDinle.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 240, Ysi, 30, 20, CikisZiliDinle, AyarlarSekmesi);
        // Zilleri Calma 
        Ysi = Ysi + 30;
        // The no-bells box always starts unticked; AyarlariKaydet does not save its state.
        ZilCalma.setSelected(false);
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, ZilCalmaMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi, Ysi, 200, 20, ZilCalma, AyarlarSekmesi);
        // Kapanma Saati
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 200, 20, KapanmaSaatiMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(210, Ysi, 50, 20, KapanmaSaati, AyarlarSekmesi);
        // Kapanma Saati Hafta Sonu
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 200, 20, KapanmaSaatiMetniHaftaSonu, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(210, Ysi, 50, 20, KapanmaSaatiHaftaSonu, AyarlarSekmesi);

        // Muzik Calma Baslik
        Ysi = Ysi + 60;
        MuzikCalKlasorSec.addActionListener(this);
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, MuzikCalMetni, AyarlarSekmesi);
        // Music row from x=120: enable box at 120, start time 140, end time 190, folder button
        // 235, volume 355 and the % sign 375.
        LayoutIslemleri.LayoutYerlesticisi(Xsi, Ysi + 0, 20, 20, MuzikCalOnay, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 20, Ysi + 0, 45, 20, MuzikCalBaslaSaati, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 20 + 50, Ysi + 0, 45, 20, MuzikCalBitisSaati, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 20 + 50 + 45, Ysi + 0, 115, 20, MuzikCalKlasorSec, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 20 + 50 + 45 + 120, Ysi + 0, 20, 20, MuzikCalSesYuzde, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(Xsi + 20 + 50 + 45 + 140, Ysi + 0, 20, 20, MuzikCalSesYuzdeMetni, AyarlarSekmesi);
        MuzikCalOnay.addActionListener(this);
        // Muzik Klasoru Bilgisi
        Ysi = Ysi + 30;
        LayoutIslemleri.LayoutYerlesticisi(10, Ysi, 130, 20, MuzikKlasoruMetni, AyarlarSekmesi);
        LayoutIslemleri.LayoutYerlesticisi(140, Ysi, 235, 20, MuzikKlasoruBilgisi, AyarlarSekmesi);
        //Ayarlari Kaydet
        LayoutIslemleri.LayoutYerlesticisi(140, 380, 85, 25, AyarlariKaydet, AyarlarSekmesi);

        // The save button sits at a fixed y=380, below the last row at 280, and writes all
        // settings through actionPerformed.
        AyarlariKaydet.addActionListener(this);
    }

    public void SaatlerSekmesi() {
        // The tab stacks the weekday/weekend sub-tabs above the single save button that writes
        // both grids.
        SaatlerSekmesi.setLayout(new BoxLayout(SaatlerSekmesi, BoxLayout.PAGE_AXIS));
        // Zil Tab
        ZillerTab.addTab("Hafta İçi Ziller", null, HaftaIciZiller);
        ZillerTab.addTab("Hafta Sonu Ziller", null, HaftaSonuZiller);
        // Hafta ici Ziller    
        PanelZilListesiHaftaIci.setBorder(BorderFactory.createTitledBorder("Hafta İçi Ziller"));
        // Each row holds the row label and the three bell times of a lesson.
        PanelZilListesiHaftaIci.setLayout(new GridLayout(ZilSatir, ZilSutun + 1));
        PanelZilListesiHaftaIci.setBackground(Yesil1);
        // Hafta Ici Hiza
        GroupLayout Hiza1 = new GroupLayout(HaftaIciZiller);
        // A GroupLayout holding only the grid panel in sequential groups makes that panel fill the
        // sub-tab, with automatic gaps around it.
        HaftaIciZiller.setLayout(Hiza1);
        HaftaIciZiller.setBackground(Yesil1);
        Hiza1.setAutoCreateGaps(true);
        Hiza1.setAutoCreateContainerGaps(true);
        Hiza1.setHorizontalGroup(Hiza1.createSequentialGroup().addComponent(PanelZilListesiHaftaIci));
        Hiza1.setVerticalGroup(Hiza1.createSequentialGroup().addComponent(PanelZilListesiHaftaIci));
        // Hafta Sonu Ziller        
        PanelZilListesiHaftaSonu.setBorder(BorderFactory.createTitledBorder("Hafta Sonu Ziller"));
        // Weekend grid: 20 rows of a label plus three fields, like the weekday one.
        PanelZilListesiHaftaSonu.setLayout(new GridLayout(ZilHaftaSonuSatir, ZilHaftaSonuSutun + 1));
        PanelZilListesiHaftaSonu.setBackground(Turuncu1);
        // Hafta Sonu Hiza
        GroupLayout Hiza2 = new GroupLayout(HaftaSonuZiller);
        HaftaSonuZiller.setLayout(Hiza2);
        HaftaSonuZiller.setBackground(Turuncu1);
        Hiza2.setAutoCreateGaps(true);
        Hiza2.setAutoCreateContainerGaps(true);
        Hiza2.setHorizontalGroup(Hiza2.createSequentialGroup().addComponent(PanelZilListesiHaftaSonu));
        Hiza2.setVerticalGroup(Hiza2.createSequentialGroup().addComponent(PanelZilListesiHaftaSonu));
        // Zil Kutularini Ekle 
        ZilKutulariniEkle();
        // The grids were filled just above, after their GridLayout was set; GridLayout places
        // components in add order, left to right then top to bottom.
        SaatlerSekmesi.add(ZillerTab);
        SaatlerSekmesi.add(ZilKaydet);
    }

    /**
     * Creates every Zil field fresh from ZilSaatleri in index order 0 to 119, so index k in Zil,
     * ZilSaatleri and Saatler.txt names the same bell; e.g. weekday lesson 3's exit bell is index
     * (3-1)*3+2 = 8.
     */
    public void ZilKutulariniEkle() {

        int ZilNo = 0;
        // Hafta ici Ziller
        for (int i = 0; i < ZilSatir; i++) {
            // Each grid row is a label plus three fields, matching the GridLayout in
            // SaatlerSekmesi.
            PanelZilListesiHaftaIci.add(new JTextArea((i + 1) + ". ders: "));
            for (int j = 0; j < ZilSutun; j++) {
                // trim removes the newline carried over from splitting Saatler.txt; a null slot
                // here would throw.
                Zil[ZilNo] = new JTextField(ZilSaatleri[ZilNo].trim());
                PanelZilListesiHaftaIci.add(Zil[ZilNo]);
                ZilNo++;
            }
        }
        // Hafta Sonu Ziller          
        for (int i = 0; i < ZilHaftaSonuSatir; i++) {
            // Weekend labels restart at 1. ders, while ZilNo keeps counting from 60.
            PanelZilListesiHaftaSonu.add(new JTextArea((i + 1) + ". ders: "));
            for (int j = 0; j < ZilHaftaSonuSutun; j++) {
                Zil[ZilNo] = new JTextField(ZilSaatleri[ZilNo].trim());
                PanelZilListesiHaftaSonu.add(Zil[ZilNo]);
                ZilNo++;
            }
        }
    }
    //</editor-fold>

    // Bilgisayari kapat
    public void BilgisayariKapat() {
        // Delegates to Sistem.BilgisayariKapat; an IOException from it is shown as a message
        // instead of propagating to the timer.
        try {
            Sistem.BilgisayariKapat();
        } catch (IOException ex) {
            Sistem.MesajVer("Bilgisayar kapatılamıyor \n" + ex.getMessage());
        }
    }

    // Actionlarin icerigi.
    @Override
    public void actionPerformed(ActionEvent Nesne) {
        // Dispatches by comparing the event source by identity with each component, one branch per
        // button, toggle or checkbox.
        if (Nesne.getSource() == OgrenciZiliCal) {
            Mesaj.setText("Öğrenci Zili Çalıyor");
            // Manual bells build the same queue as the scheduled ones in ZilCalmaKontrolu but
            // leave SonZilCalmaZamani untouched.
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar + OgrenciZili);
            CalmaListesi.add(Dosyalar + OgrenciAnons);
            // Music is unticked before playing so that the broadcast does not start again
            // inside its window once this bell ends.
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == OgretmenZiliCal) {
            Mesaj.setText("Öğretmen Zili Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar + OgretmenZili);
            CalmaListesi.add(Dosyalar + OgretmenAnons);
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == CikisZiliCal) {
            Mesaj.setText("Çıkış Zili Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar + CikisZili);
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == IstiklalMarsiCal) {
            Mesaj.setText("İstiklal Marşı Çalıyor");
            CalmaListesi.clear();
            // Marches and the siren queue a single file with no announcement.
            CalmaListesi.add(Dosyalar + istiklalMarsi1);
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == SaygiDurusluIstiklalCal) {
            Mesaj.setText("Saygı Duruşu ve İstiklal Marşı Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar + SaygiDurusuIstiklalMarsi1);
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == SirenCal) {
            Mesaj.setText("Siren Çalıyor");
            CalmaListesi.clear();
            CalmaListesi.add(Dosyalar + Siren1);
            MuzikCalOnayi(false);
            MP3Cal();

        } else if (Nesne.getSource() == ZillerDursun) {
            // Stops playback, then stores the last scheduled bell minute in ZiliDurdur so that
            // minute cannot ring again, and unticks music so the broadcast does not restart on the
            // next tick.
            MP3Dur();
            ZiliDurdur = SonZilCalmaZamani;
            MuzikCalOnayi(false);
            Mesaj.setText("Çalma işlemi durduruldu.");

        } else if (Nesne.getSource() == AyarlariKaydet) {
            AyarlariKaydet();

        } else if (Nesne.getSource() == GirisZiliDinle) {
            if (GirisZiliDinle.isSelected()) {
                MP3Dur();
                CalmaListesi.clear();
                // The chosen combo item is a file name under Melodiler; MP3Cal replaces any sound
                // already playing with this preview.
                CalmaListesi.add(Dosyalar + "Melodiler" + Slash + GirisZiliListesi.getSelectedItem().toString().trim());
                MP3Cal();
            } else {
                MP3Dur();
            }

        } else if (Nesne.getSource() == OgretmenZiliDinle) {
            if (OgretmenZiliDinle.isSelected()) {
                MP3Dur();
                CalmaListesi.clear();
                CalmaListesi.add(Dosyalar + "Melodiler" + Slash + OgretmenZiliListesi.getSelectedItem().toString().trim());
                MP3Cal();
            } else {
                MP3Dur();
            }

        } else if (Nesne.getSource() == CikisZiliDinle) {
            if (CikisZiliDinle.isSelected()) {
                MP3Dur();
                CalmaListesi.clear();
                CalmaListesi.add(Dosyalar + "Melodiler" + Slash + CikisZiliListesi.getSelectedItem().toString().trim());
                MP3Cal();
            } else {
                MP3Dur();
            }

        } else if (Nesne.getSource() == MuzikCalKlasorSec) {
            String IzinVerilenMime[] = {"audio/mpeg"};
            File SecilenKlasor = DosyaIslemleriAraclari.YuklenecekDosyayiSor(IzinVerilenMime, "Lütfen Klasor Seçin", true);
            // If the chooser returns null, the NullPointerException is caught and the previous
            // MuzikCalKlasoru is kept.
            try {
                MuzikCalKlasoru = SecilenKlasor.getAbsolutePath();
            } catch (Exception e) {

            }
            // MuzikKlasoruBilgisi is refreshed only in AyarlariOku, so this shows the folder label
            // as last loaded, not the new pick, until settings are saved.
            Mesaj.setText(MuzikKlasoruBilgisi.getText());

        } else if (Nesne.getSource() == MuzikCalOnay) {
            if (!MuzikCalOnay.isSelected()) {
                MP3Dur();
                Mesaj.setText("Müzik yayın işlemi durduruldu.");
            } else {
                Mesaj.setText("Müzik yayın işlemi başlatıldı.");
                // Ticking the box runs the music check at once instead of waiting up to a second
                // for the next tick.
                MuzikCalmaKontrolu();
            }

        }

    }

    //<editor-fold defaultstate="collapsed" desc="İşlemleri">
    public void MuzikCalOnayi(boolean Onay) {
        // setSelected does not fire an ActionEvent, so unticking here does not run the stop branch
        // in actionPerformed.
        MuzikCalOnay.setSelected(Onay);
    }

    public void AyarlariKaydet() {
        //Saat Ayarlarini Sakla   
        String AyarListesi = "";
        // Ten entries in a fixed order that AyarlariOku reads by index: 0 weekday closing, 1-3
        // student, teacher and exit melodies, 4 music folder, 5-6 music start and end, 7 music on,
        // 8 volume, 9 weekend closing.
        AyarListesi = AyarListesi + KapanmaSaati.getText().trim() + ",\n";
        AyarListesi = AyarListesi + GirisZiliListesi.getSelectedItem().toString().trim() + ",\n";
        AyarListesi = AyarListesi + OgretmenZiliListesi.getSelectedItem().toString().trim() + ",\n";
        AyarListesi = AyarListesi + CikisZiliListesi.getSelectedItem().toString().trim() + ",\n";
        AyarListesi = AyarListesi + MuzikCalKlasoru + ",\n";
        AyarListesi = AyarListesi + MuzikCalBaslaSaati.getText().trim() + ",\n";
        AyarListesi = AyarListesi + MuzikCalBitisSaati.getText().trim() + ",\n";
        // A boolean concatenates as true or false, the text AyarlariOku compares against true.
        AyarListesi = AyarListesi + MuzikCalOnay.isSelected() + ",\n";
        AyarListesi = AyarListesi + MuzikCalSesYuzde.getText().trim() + ",\n";
        AyarListesi = AyarListesi + KapanmaSaatiHaftaSonu.getText().trim() + ",\n";

        Sistem.MesajVer("Ayarlar kayıt edildi..." + "\n");
        // The file is written after the message, then read back so combos, labels and melody paths
        // match what was saved.
        DosyaIslemleriAraclari.DosyaKaydet(AyarListesi, "Ayarlar.txt", Dosyalar + "Ayarlar" + Slash);

        // Ayarlari Tekrar okuyup Dizide Sakla
        AyarlariOku();
    }

    public void AyarlariOku() {

        // Lists the .mp3 files in Melodiler and loads them into all four combos before the saved
        // choices below are selected in them.
        List Liste = DosyaIslemleriAraclari.KlasordekiDosyalariOku(Dosyalar + "Melodiler" + Slash, ".mp3", false);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, GirisZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, OgretmenZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, CikisZiliListesi);
        DosyaIslemleriAraclari.KomboBoxaEkle(Liste, MuzikCalListesi);

        // Dosyanin okunmasi    
        String AyarListesi = "";
        // Only an Error is caught; then AyarListesi stays empty and every field keeps its current
        // value.
        try {
            AyarListesi = DosyaIslemleriAraclari.DosyadanOku("Ayarlar.txt", Dosyalar + "Ayarlar" + Slash);
        } catch (Error e) {
            Sistem.MesajVer("Dosyadan Ayarlar Okunmadı...");
        }
        // Ayar Textbox daki elemanlari dolduralim
        if (!AyarListesi.equals("")) {
            String delims = ",";
            // Each entry after the first begins with the newline written before it, so text
            // entries are trimmed below; entries 0 and 9 go untrimmed into the closing-time
            // fields, which ZilCalmaKontrolu trims when comparing.
            Ayarlar = AyarListesi.split(delims);
            KapanmaSaati.setText(Ayarlar[0]);
            KapanmaSaatiHaftaSonu.setText(Ayarlar[9]);
            try {
                // A missing entry or a failure in KomboBoxtakiElemaniSec drops to the fixed
                // fallback melody, even after the saved name was assigned.
                OgrenciZili = "Melodiler" + Slash + Ayarlar[1].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[1], GirisZiliListesi);
            } catch (Exception e) {
                OgrenciZili = "Melodiler" + Slash + "Melodi13.mp3";
            }
            try {
                OgretmenZili = "Melodiler" + Slash + Ayarlar[2].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[2], OgretmenZiliListesi);
            } catch (Exception e) {
                OgretmenZili = "Melodiler" + Slash + TanimliMp3;
            }
            try {
                CikisZili = "Melodiler" + Slash + Ayarlar[3].trim();
                DosyaIslemleriAraclari.KomboBoxtakiElemaniSec(Ayarlar[3], CikisZiliListesi);
            } catch (Exception e) {
                CikisZili = "Melodiler" + Slash + "Melodi10.mp3";
            }

            MuzikCalKlasoru = Ayarlar[4].trim();
            MuzikCalBaslaSaati.setText(Ayarlar[5].trim());
            MuzikCalBitisSaati.setText(Ayarlar[6].trim());
            // Long paths are shortened for the 235-pixel label: over 20 characters shows ... plus
            // everything from index 17, e.g. a 30-character path shows ... and its last 13
            // characters.
            if (MuzikCalKlasoru.length() > 20) {
                MuzikKlasoruBilgisi.setText("..." + MuzikCalKlasoru.substring(17));
            } else {
                MuzikKlasoruBilgisi.setText(MuzikCalKlasoru);
            }
            // Restores the music box from the saved true/false text without triggering
            // actionPerformed.
            if (Ayarlar[7].trim().equals("true")) {
                MuzikCalOnayi(true);
            } else {
                MuzikCalOnayi(false);
            }
            MuzikCalSesYuzde.setText(Ayarlar[8].trim());
        }

    }

    /**
     * Builds three Calendars from the current moment with seconds and milliseconds zeroed and hour
     * and minute set from the text, then checks start <= now <= end; e.g. start 08:00, end 09:30
     * and now 09:30 gives true.
     */
    public boolean ZamanKontrolu(String Baslangic, String Bitis) {

        // Baslangic & Bitis saatini parcalayalim
        String[] Baslangici = Baslangic.split(":");
        // Text without a colon or with non-numbers throws from indexing or parseInt; the exception
        // reaches the caller, where MuzikCalmaKontrolu's catch swallows it, so blank times mean no
        // music.
        String[] Bitisi = Bitis.split(":");
        // Su anki saat
        String[] Simdi = SuanSaatDakika.split(":");

        // Kontrol zamani
        Calendar checkDateTime = Calendar.getInstance();
        // Milisaniyeyi sifirla
        checkDateTime.set(Calendar.MILLISECOND, 0);
        // Saniyeyi sifirla
        checkDateTime.set(Calendar.SECOND, 0);
        // saat degerini ata
        checkDateTime.set(Calendar.HOUR, Integer.parseInt(Simdi[0]));
        // dakika degerini ata
        checkDateTime.set(Calendar.MINUTE, Integer.parseInt(Simdi[1]));

        // baslangic zamani
        Calendar startDateTime = Calendar.getInstance();
        // Milisaniyeyi sifirla
        startDateTime.set(Calendar.MILLISECOND, 0);
        // Saniyeyi sifirla
        startDateTime.set(Calendar.SECOND, 0);
        // saat degerini ata
        startDateTime.set(Calendar.HOUR, Integer.parseInt(Baslangici[0]));
        // dakika degerini ata
        startDateTime.set(Calendar.MINUTE, Integer.parseInt(Baslangici[1]));

        // bitis zamani
        Calendar endDateTime = Calendar.getInstance();
        // Milisaniyeyi sifirla
        endDateTime.set(Calendar.MILLISECOND, 0);
        // Saniyeyi sifirla
        endDateTime.set(Calendar.SECOND, 0);
        // saat degerini ata
        endDateTime.set(Calendar.HOUR, Integer.parseInt(Bitisi[0]));
        // dakika degerini ata
        endDateTime.set(Calendar.MINUTE, Integer.parseInt(Bitisi[1]));

        // Zamanlari Millisecond cinsinden al
        long checkDateTimeMilliseconds = checkDateTime.getTime().getTime();
        // All three Calendars start from the same current moment and differ only in the fields set
        // above, so comparing their epoch milliseconds compares those fields.
        long startDateTimeMilliseconds = startDateTime.getTime().getTime();
        long endDateTimeMilliseconds = endDateTime.getTime().getTime();

        // Kontrol zamani baslangic ile bitis zamanı arasinda mi?:
        if ((checkDateTimeMilliseconds >= startDateTimeMilliseconds) && (checkDateTimeMilliseconds <= endDateTimeMilliseconds)) {
            // Evet, kontrol zamanı iki zaman arasinda          
            return true;
        } else {
            return false;
        }

    }

    // Muzik Calma Kontrolu
    public void MuzikCalmaKontrolu() {
        // With music unticked the queue is cleared on each tick and nothing else happens.
        if (!MuzikCalOnay.isSelected()) {
            CalmaListesi.clear();
            return;
        }

        // Calinacak saatlerde calmasi icin Muzik Calmaya gir
        try {
            // Inside the window, each tick re-lists the folder and reshuffles even while a song
            // plays; only the play step below is skipped until the current sound ends.
            if (ZamanKontrolu(MuzikCalBaslaSaati.getText(), MuzikCalBitisSaati.getText())) {
                try {
                    SarkiListesi = DosyaIslemleriAraclari.KlasordekiDosyalariOku(MuzikCalKlasoru, ".mp3", true);
                    if (!SarkiListesi.isEmpty()) {
                        Collections.shuffle(SarkiListesi);
                        // subList gives a one-element view of the shuffled list, that is one
                        // random song, which MP3Cal then copies into the new Music.
                        CalmaListesi = SarkiListesi.subList(0, 1);
                    }
                } catch (java.lang.UnknownError e) {
                    // An UnknownError from listing the folder shows the no-folder message and ends
                    // this tick.
                    Sistem.MesajVer("Müzik yayın klasörü seçimi yapılmamış");
                    return;
                }

                // Calan muzik yoksa secilen sarkiyi cal
                if (!SarkiListesi.isEmpty() && (Muzik == null || !Muzik.isAlive())) {
                    // Playing starts only when Muzik is null or its isAlive is false, so a sound
                    // still running, bell or song, is not cut and the next song starts on a tick
                    // after it ends.
                    Mesaj.setText(DosyaIslemleriAraclari.DosyaIsminiAl(CalmaListesi.get(0)));
                    MP3Cal();
                    // Marks this Music as the broadcast so the else branch can tell it apart from
                    // a bell played later.
                    YayinMuzigi = Muzik;
                }

            } else if (Muzik != null && Muzik == YayinMuzigi) {
                // When the window ends only the broadcast stops, once; bells ring to their end.
                MP3Dur();
                YayinMuzigi = null;
            }

        } catch (Exception e) {

        }

    }
    //</editor-fold>

}
