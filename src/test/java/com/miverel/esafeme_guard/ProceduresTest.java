/*
 * Runs the app's global procedures under Robolectric and checks their results against values the
 * test computes itself. The login test reads the country file from the resources and compares it
 * with the window's arrays and combo box. The round test saves the globals, wipes them and
 * restores them. The other tests check XML extraction, the password, the login check, the server
 * read from storage and photo rotation. Tests that need the app set up launch it first through
 * Appli.demarrer, and the plain helpers are called directly.
 */
package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.ExifInterface;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Spinner;

import com.miverel.esafeme_guard.wdgen.GWDCPCOL_ProceduresGlobales;
import com.miverel.esafeme_guard.wdgen.GWDCSTTAG;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_LOGIN;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The global procedures and the country list, run as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTest
{
	@Test
	public void loginListsEveryCountryAndFollowsTheSelectedDialingCode() throws Exception
	{
		// The same JSON file the app loads, so the counts and labels are checked against it rather
		// than against fixed numbers.
		JSONArray pays = new JSONArray(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/raw/countries_2.json")), StandardCharsets.UTF_8));
		Activity login = Appli.demarrer();
		GWDFFEN_LOGIN fenetre = GWDPNeoGuard.getInstance().mWD_FEN_LOGIN;
		Spinner combo = (Spinner) Appli.vue(login, "COMBO_Countries");

		// One entry more than the file: the last position holds "--", a no-country choice.
		assertEquals(pays.length() + 1, combo.getCount());
		assertEquals(pays.length() + 1, fenetre.vWD_gtabCodes.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("--", combo.getItemAtPosition(pays.length()));
		assertEquals("--", fenetre.vWD_gtabCountries.get(pays.length() + 1).getString());
		// Right after start the selection is US, and its dialing code is already copied into
		// gsDialingCode without any user action.
		assertEquals("US(+1)", combo.getSelectedItem());
		assertEquals("+1", fenetre.vWD_gsDialingCode.getString());

		// The window's arrays are 1-based while the JSON and combo positions are 0-based, hence i
		// + 1. Selecting each row and then draining the looper checks that the selection handler
		// copies that row's dialing code.
		for (int i = 0; i < pays.length(); i++)
		{
			String code = pays.getJSONObject(i).getString("Code");
			assertEquals(code, fenetre.vWD_gtabCodes.get(i + 1).getString());
			assertEquals(code + "(" + pays.getJSONObject(i).getString("Dialing") + ")", combo.getItemAtPosition(i));
			combo.setSelection(i);
			Appli.idle();
			assertEquals(fenetre.vWD_gtabDialingCodes.get(i + 1).getString(), fenetre.vWD_gsDialingCode.getString());
		}
		// Spot checks: AS has four digits after the plus, and DO shares +1 with US, so distinct
		// countries may carry the same code.
		assertEquals("+33", fenetre.vWD_gtabDialingCodes.get(indice(pays, "FR")).getString());
		assertEquals("+1684", fenetre.vWD_gtabDialingCodes.get(indice(pays, "AS")).getString());
		assertEquals("+1", fenetre.vWD_gtabDialingCodes.get(indice(pays, "DO")).getString());
		// Selecting the trailing "--" entry empties the dialing code.
		combo.setSelection(pays.length());
		Appli.idle();
		assertEquals("", fenetre.vWD_gsDialingCode.getString());
	}

	/**
	 * Gives the 1-based position of a country code, matching the window's arrays; an unknown code
	 * fails the test.
	 */
	private static int indice(JSONArray pays, String code) throws Exception
	{
		for (int i = 0; i < pays.length(); i++)
			if (pays.getJSONObject(i).getString("Code").equals(code))
				return i + 1;
		throw new AssertionError(code);
	}

	/**
	 * Fills one STTAG and appends it to the global tag array that saving, restoring and display
	 * all read.
	 */
	private static void ajouterTag(String nom, String id, String date, int lectures, boolean erreur, String consigne)
	{
		GWDCSTTAG tag = new GWDCSTTAG();
		tag.mWD_sTagName.setValeur(nom);
		tag.mWD_sTagID.setValeur(id);
		tag.mWD_dhTagDate.setValeur(date);
		tag.mWD_nTagLecture.setValeur(lectures);
		tag.mWD_bTagError.setValeur(erreur);
		tag.mWD_sTagConsigne.setValeur(consigne);
		fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDPNeoGuard.vWD_gtabTags, tag);
	}

	@Test
	public void aSavedRoundComesBackEqual()
	{
		Appli.demarrer();
		ajouterTag("Main gate", "04A1B2C3", "2026121620051000", 2, false, "Check the padlock");
		// The second tag has double quotes in its name, an empty date and a true error flag, so
		// the round trip is checked with those values too.
		ajouterTag("Dock \"B\"", "04D4E5F6", "", 0, true, "");
		GWDPNeoGuard.vWD_gsRondeName.setValeur("Night tour");
		GWDPNeoGuard.vWD_gnRondeID.setValeur(12);
		GWDPNeoGuard.vWD_gnClientID.setValeur(3);
		// JHHMMSSCC is one day digit, then hours, minutes, seconds and centiseconds. "102000000"
		// is 1 day and 2 hours, so 26 h = 93 600 000 ms. "000300050" is 30 minutes and 50
		// centiseconds = 1 800 500 ms. These are the values asserted after restore.
		GWDPNeoGuard.vWD_gduTpsMaxi.setValeur(WDAPIDate.chaineVersDuree("102000000", new WDChaineU("JHHMMSSCC")));
		GWDPNeoGuard.vWD_gduTpsMini.setValeur(WDAPIDate.chaineVersDuree("000300050", new WDChaineU("JHHMMSSCC")));
		GWDPNeoGuard.vWD_gsStatus.setValeur(" ... ");
		GWDPNeoGuard.vWD_gdhDateDeb.setValeur("2026121620000000");
		GWDPNeoGuard.vWD_gnRondeType.setValeur(2);
		GWDPNeoGuard.vWD_gbFirstType.setValeur(true);
		// The array's string form is taken before saving, so the restored array can be compared as
		// a whole, every tag and field in order.
		String tags = GWDPNeoGuard.vWD_gtabTags.getString();
		GWDCPCOL_ProceduresGlobales.fWD_sauveRonde();

		// Tags, name, round id, durations, start and first-type flag are wiped before restoring,
		// so their asserts show values that came back from the save.
		fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDPNeoGuard.vWD_gtabTags);
		GWDPNeoGuard.vWD_gsRondeName.setValeur("");
		GWDPNeoGuard.vWD_gnRondeID.setValeur(0);
		GWDPNeoGuard.vWD_gduTpsMaxi.setValeur(0);
		GWDPNeoGuard.vWD_gduTpsMini.setValeur(0);
		GWDPNeoGuard.vWD_gdhDateDeb.setValeur("");
		GWDPNeoGuard.vWD_gbFirstType.setValeur(false);
		GWDCPCOL_ProceduresGlobales.fWD_restaureRonde();

		assertEquals(2, GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(tags, GWDPNeoGuard.vWD_gtabTags.getString());
		assertTrue(GWDPNeoGuard.vWD_gtabTags.get(2).checkType(GWDCSTTAG.class).mWD_bTagError.getBoolean());
		assertEquals("Night tour", GWDPNeoGuard.vWD_gsRondeName.getString());
		assertEquals(12, GWDPNeoGuard.vWD_gnRondeID.getInt());
		assertEquals(3, GWDPNeoGuard.vWD_gnClientID.getInt());
		// getDouble on a duration gives milliseconds: 26 × 3600 × 1000.
		assertEquals((26 * 3600) * 1000L, (long) GWDPNeoGuard.vWD_gduTpsMaxi.getDouble());
		assertEquals((1800 * 1000L) + 500, (long) GWDPNeoGuard.vWD_gduTpsMini.getDouble());
		assertEquals(" ... ", GWDPNeoGuard.vWD_gsStatus.getString());
		assertEquals("2026121620000000", GWDPNeoGuard.vWD_gdhDateDeb.getString());
		assertEquals(2, GWDPNeoGuard.vWD_gnRondeType.getInt());
		assertTrue(GWDPNeoGuard.vWD_gbFirstType.getBoolean());
	}

	@Test
	public void xmlExtractGivesTheTextBetweenATagsOpeningAndClosing()
	{
		// ROUND_NAME wraps the other elements, so its extract is the whole inner text with the
		// nested tags kept.
		WDChaineU xml = new WDChaineU("<ROUND_NAME>Tour<ID>12</ID><IDCLIENT>3</IDCLIENT><EMPTY></EMPTY></ROUND_NAME>");
		// ID gives 12 even though IDCLIENT begins with the same letters.
		assertEquals("12", GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(xml, new WDChaineU("ID")).getString());
		assertEquals("3", GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(xml, new WDChaineU("IDCLIENT")).getString());
		assertEquals("Tour<ID>12</ID><IDCLIENT>3</IDCLIENT><EMPTY></EMPTY>",
				GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(xml, new WDChaineU("ROUND_NAME")).getString());
		// An element that is present but empty, one that is absent, and one opened but never
		// closed all give an empty string.
		assertEquals("", GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(xml, new WDChaineU("EMPTY")).getString());
		assertEquals("", GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(xml, new WDChaineU("STATUS")).getString());
		assertEquals("", GWDCPCOL_ProceduresGlobales.fWD_xMLExtraitChaineGB(new WDChaineU("<ID>12"), new WDChaineU("ID")).getString());
	}

	/**
	 * Recomputes the password with AES/CBC and PKCS5 padding. The key is the SHA-256 of the
	 * sentence in UTF-8, the plaintext is the same sentence in ISO-8859-1, and the output is
	 * upper-case hex pairs. The sentence holds accented letters, so changing either encoding
	 * changes the expected value.
	 */
	private static String motDePasseAttendu(String dateEtHeure) throws Exception
	{
		String texte = "Cryptage des données du WebService avec la date et l'heure : " + dateEtHeure;
		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(texte.getBytes(StandardCharsets.UTF_8)), "AES"),
				new IvParameterSpec(new byte[16]));
		StringBuilder hex = new StringBuilder();
		for (byte b : aes.doFinal(texte.getBytes(StandardCharsets.ISO_8859_1)))
			hex.append(String.format("%02X", b));
		return hex.toString();
	}

	@Test
	public void thePasswordIsTheHexFormOfTheCryptedDateAndHour() throws Exception
	{
		// The date and the first two characters of the time are read both before and after the
		// call; if the hour turns over in between, one of the two still matches.
		String avant = WDAPIDate.dateSys().getString() + WDAPIDate.heureSys().getString().substring(0, 2);
		String motDePasse = GWDCPCOL_ProceduresGlobales.fWD_donneLeMotDePasse().getString();
		String apres = WDAPIDate.dateSys().getString() + WDAPIDate.heureSys().getString().substring(0, 2);
		// Only hex pairs in upper case, at least one byte long.
		assertTrue(motDePasse.matches("([0-9A-F]{2})+"));
		assertTrue(motDePasse.equals(motDePasseAttendu(avant)) || motDePasse.equals(motDePasseAttendu(apres)));
	}

	@Test
	public void isLoggedTakesTheRegistrationIdThenTheSavedImeiThenTheDevices()
	{
		Appli.demarrer();
		TelephonyManager telephone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// With no IMEI and no saved registration id, the user is not logged.
		assertFalse(GWDCPCOL_ProceduresGlobales.fWD_isLogged().getBoolean());

		// With a device IMEI the check passes, and the IMEI is saved under the IMEI parameter.
		shadowOf(telephone).setImei("490154203237518");
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_isLogged().getBoolean());
		assertEquals("490154203237518", WDAPIPersist.chargeParametre("IMEI").getString());

		// With no device IMEI the check still passes, and the saved IMEI ends up in
		// REGISTRATION_ID.
		shadowOf(telephone).setImei(null);
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_isLogged().getBoolean());
		assertEquals("490154203237518", WDAPIPersist.chargeParametre("REGISTRATION_ID").getString());

		// A saved REGISTRATION_ID is taken as it stands and copied into the gsRegistrationId
		// global.
		WDAPIPersist.sauveParametre("REGISTRATION_ID", "R-77");
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_isLogged().getBoolean());
		assertEquals("R-77", GWDPNeoGuard.vWD_gsRegistrationId.getString());
	}

	@Test
	public void theServerComesFromTheEncryptedPluginsFileOnStorage() throws Exception
	{
		Appli.demarrer();
		// With no plugins file yet, the server is empty.
		assertEquals("", GWDCPCOL_ProceduresGlobales.fWD_getServeur().getString());

		GWDPNeoGuard.vWD_gsRegistrationId.setValeur("R-77");
		// The file is the Base64 of a 16-byte IV followed by AES/CBC ciphertext. Its key is the
		// SHA-256 of neo, the registration id and safe joined together, so it depends on
		// gsRegistrationId.
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 7);
		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("neoR-77safe".getBytes(StandardCharsets.UTF_8)), "AES"),
				new IvParameterSpec(iv));
		byte[] crypte = aes.doFinal("<xmlPLUGINS><Guard>1</Guard><server>guard7.example</server></xmlPLUGINS>".getBytes(StandardCharsets.UTF_8));
		byte[] contenu = new byte[16 + crypte.length];
		System.arraycopy(iv, 0, contenu, 0, 16);
		System.arraycopy(crypte, 0, contenu, 16, crypte.length);
		// Written under external storage at MIVEREL/plugins.neo, the path getServeur is shown here
		// to read.
		File fichier = new File(Environment.getExternalStorageDirectory(), "MIVEREL/plugins.neo");
		fichier.getParentFile().mkdirs();
		try (FileOutputStream flux = new FileOutputStream(fichier))
		{
			flux.write(Base64.getEncoder().encode(contenu));
		}
		// The text of the server element in the decrypted XML is returned.
		assertEquals("guard7.example", GWDCPCOL_ProceduresGlobales.fWD_getServeur().getString());

		// Another registration id gives another key, so the file no longer yields the server and
		// the result is empty.
		GWDPNeoGuard.vWD_gsRegistrationId.setValeur("R-78");
		assertEquals("", GWDCPCOL_ProceduresGlobales.fWD_getServeur().getString());
	}

	/**
	 * Writes a small temporary .jpg from fixed bytes with the given orientation value placed among
	 * them, for ExifRotation to read back.
	 */
	private static File photo(int orientation) throws Exception
	{
		byte[] ifd = {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
		byte[] exif = new byte[6 + ifd.length];
		System.arraycopy("Exif\0\0".getBytes(StandardCharsets.ISO_8859_1), 0, exif, 0, 6);
		System.arraycopy(ifd, 0, exif, 6, ifd.length);
		File fichier = File.createTempFile("photo", ".jpg");
		try (FileOutputStream flux = new FileOutputStream(fichier))
		{
			flux.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, (byte) (exif.length + 2)});
			flux.write(exif);
			flux.write(new byte[] {(byte) 0xFF, (byte) 0xD9});
		}
		return fichier;
	}

	@Test
	public void exifRotationFollowsThePhotosOrientation() throws Exception
	{
		// Each pair is an EXIF orientation constant and the rotation in degrees expected for it.
		List<int[]> cas = Arrays.asList(new int[] {ExifInterface.ORIENTATION_NORMAL, 0}, new int[] {ExifInterface.ORIENTATION_ROTATE_90, 90},
				new int[] {ExifInterface.ORIENTATION_ROTATE_180, 180}, new int[] {ExifInterface.ORIENTATION_ROTATE_270, 270});
		for (int[] c : cas)
			assertEquals(c[1], GWDCPCOL_ProceduresGlobales.ExifRotation(photo(c[0]).getPath()));
		// A missing file gives 0 rather than an exception.
		assertEquals(0, GWDCPCOL_ProceduresGlobales.ExifRotation("/no/such/photo.jpg"));
	}
}
