package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.miverel.esafeme_guard.wdgen.GWDCPCOL_ProceduresGlobales;
import com.miverel.esafeme_guard.wdgen.GWDCSTTAG;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_MAIN;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_TAGCONSIGNE;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.EWDPropriete;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import wsoutdoor.WSOutDoorServer;

/** FEN_MAIN and the round, behind the licence check: REGISTRATION_ID is saved by the test. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest
{
	/**
	 * Saved before each start so the app opens FEN_MAIN, which demarrer asserts.
	 */
	private static final String ENREGISTREMENT = "356938035643809";
	private WSOutDoorServer m_serveur;

	@After
	public void arreter() throws Exception
	{
		Appli.attendreAcquisition();
		m_serveur.arreter();
	}

	/** The stand-in's data with the round changed by the given status, tags and start. */
	private static String donnees(String statut, JSONArray tags, LocalDateTime debut) throws Exception
	{
		// A null argument leaves that field of the first round as it is in the shared file.
		JSONObject donnees = new JSONObject(Appli.donnees());
		JSONObject ronde = donnees.getJSONArray("rounds").getJSONObject(0);
		if (statut != null)
			ronde.put("status", statut);
		if (tags != null)
			ronde.put("tags", tags);
		if (debut != null)
		{
			// The start is split into a date and an hour, each in its own format.
			ronde.put("dateDeb", debut.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
			ronde.put("heureDeb", debut.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
		}
		return donnees.toString();
	}

	private Activity demarrer(String donnees) throws Exception
	{
		m_serveur = Appli.serveur(donnees);
		WDAPIPersist.sauveParametre("REGISTRATION_ID", ENREGISTREMENT);
		Activity main = Appli.demarrer();
		assertTrue(main instanceof GWDFFEN_MAIN.WDActiviteFenetre);
		return main;
	}

	/** Saves a round as the app saves it, from a first start. */
	private void sauverRonde(String nom) throws Exception
	{
		// A first start against the shared data, waited to its end, so no fetch is still running
		// when the globals below are overwritten and saved.
		demarrer(donnees(null, null, null));
		Appli.attendreAcquisition();
		m_serveur.arreter();
		GWDPNeoGuard.vWD_gsRondeName.setValeur(nom);
		GWDPNeoGuard.vWD_gsStatus.setValeur(" ... ");
		GWDCSTTAG tag = new GWDCSTTAG();
		tag.mWD_sTagName.setValeur("Saved tag");
		WDAPITableau.tableauSupprimeTout(GWDPNeoGuard.vWD_gtabTags);
		WDAPITableau.tableauAjoute(GWDPNeoGuard.vWD_gtabTags, tag);
		GWDCPCOL_ProceduresGlobales.fWD_sauveRonde();
	}

	@Test
	public void theStartShowsTheSavedRoundThenTheServersRound() throws Exception
	{
		sauverRonde("Saved tour");
		m_serveur.arreter();
		Activity horsLigne = demarrer(donnees(null, null, null));
		m_serveur.arreter();
		Appli.attendreAcquisition();
		assertEquals("Saved tour", Appli.texte(horsLigne, "LIB_RondeName"));
		// Reads default to 0, the empty date shows as nothing, and the false error flag shows as
		// OK.
		assertEquals("Saved tag | 0 |  | OK", Appli.texte(horsLigne, "LIB_Tags"));

		// The start is 30 minutes ago, and the label shows the round's maximum minus the time
		// elapsed. 01:30:00, or 01:29:xx once seconds pass, means the shared round's maximum is
		// two hours.
		Activity main = demarrer(donnees(null, null, LocalDateTime.now().minusMinutes(30)));
		Appli.attendreAcquisition();
		assertEquals("Warehouse night tour", Appli.texte(main, "LIB_RondeName"));
		assertEquals(" ... ", Appli.texte(main, "LIB_Status"));
		assertEquals("Main gate | 1 | 16/12/2026 20:05:10 | OK\nLoading dock | 0 |  | Error", Appli.texte(main, "LIB_Tags"));
		String reste = Appli.texte(main, "LIB_TempsRestant");
		assertTrue(reste, reste.equals("01:30:00") || reste.startsWith("01:29:"));
		assertTrue(m_serveur.getAppels().contains("RONDES_GetRonde " + ENREGISTREMENT));
		assertNull(Appli.info());
	}

	private void verifierFinDeRonde(String statut, JSONArray tags, String titre, String message) throws Exception
	{
		// Dialogs are reset so that info() sees only the box from this start.
		ShadowAlertDialog.reset();
		Activity main = demarrer(donnees(statut, tags, null));
		Appli.attendreAcquisition();
		assertEquals(message, Appli.info());
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(titre, shadowOf(boite).getTitle().toString());
		assertEquals("", Appli.texte(main, "LIB_RondeName"));
		assertEquals("", Appli.texte(main, "LIB_Tags"));
		assertEquals(0, GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		// The saved round file holds an empty array.
		assertEquals("[]", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
				RuntimeEnvironment.getApplication().getFilesDir().getPath() + "ronde.json")), "UTF-8"));
	}

	@Test
	public void aFinishedFailedOrLateRoundIsAnnouncedThenClearedAndSaved() throws Exception
	{
		verifierFinDeRonde("Terminée", null, "Closing of the guard", "Tour is finished");
		verifierFinDeRonde("Erreur", null, "Guard error", "Tour in error");
		verifierFinDeRonde("Non terminée à temps", null, "Guard error", "The tour was not finished on time");
		// A round whose only tag has one read counts as finished and gets the same box as the
		// Terminée status.
		JSONArray tousLus = new JSONArray().put(new JSONObject().put("name", "Gate").put("id", "01").put("nbr", 1).put("error", 0));
		verifierFinDeRonde(null, tousLus, "Closing of the guard", "Tour is finished");
	}

	@Test
	public void aRoundWithNoTagsIsFinished() throws Exception
	{
		// A round with no tags at all also leads to the finished box.
		verifierFinDeRonde(null, new JSONArray(), "Closing of the guard", "Tour is finished");
	}

	@Test
	public void noRoundWhileOnlineClearsTheSavedOne() throws Exception
	{
		sauverRonde("Saved tour");
		// An online answer with no round clears the saved one and shows no box.
		JSONObject sansRonde = new JSONObject(Appli.donnees()).put("rounds", new JSONArray());
		Activity main = demarrer(sansRonde.toString());
		Appli.attendreAcquisition();
		assertEquals("", Appli.texte(main, "LIB_RondeName"));
		assertEquals(0, GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertNull(Appli.info());
	}

	private static void detecter(String tag)
	{
		// Carries the tag id and the read time in milliseconds. Draining the main looper lets the
		// app handle the broadcast before the asserts run.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.miverel.esafemepro.TAG_DETECTED").putExtra("id", tag).putExtra("date", System.currentTimeMillis()));
		Appli.idle();
	}

	@Test
	public void aReadTagShowsItsInstructionsAndRefreshesTheRound() throws Exception
	{
		demarrer(donnees(null, null, null));
		Appli.attendreAcquisition();
		detecter("04A1B2C3");
		assertEquals("04A1B2C3", GWDPNeoGuard.vWD_gsLastTagID.getString());
		Activity consignes = Appli.suivre();
		assertTrue(consignes instanceof GWDFFEN_TAGCONSIGNE.WDActiviteFenetre);
		assertEquals("Main gate", Appli.texte(consignes, "LIB_TagName"));
		assertEquals("Check the padlock & the chain", Appli.texte(consignes, "LIB_Consigne"));
		Appli.attendreAcquisition();
		// After a read, the round is fetched again by round id 12 and client id 3.
		assertTrue(m_serveur.getAppels().toString(), m_serveur.getAppels().contains("RONDES_GetRondeByID 12 3"));
		Appli.cliquer(consignes, "BTN_OK");
		assertTrue(consignes.isFinishing());

		// A known tag without instructions and an unknown tag both update the last id, but neither
		// opens a window.
		detecter("04D4E5F6");
		assertEquals("04D4E5F6", GWDPNeoGuard.vWD_gsLastTagID.getString());
		assertNull(Appli.suivre());
		detecter("FFFFFFFF");
		assertEquals("FFFFFFFF", GWDPNeoGuard.vWD_gsLastTagID.getString());
		assertNull(Appli.suivre());
		Appli.attendreAcquisition();
		// The round still has its two tags after the repeated fetches.
		assertEquals(2, GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
	}
}
