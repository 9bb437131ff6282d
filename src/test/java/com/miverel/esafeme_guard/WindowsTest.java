/*
 * Uses the app's windows and its link to a companion app under Robolectric. It covers entering and
 * checking phone, licence and SMS code, passing a parameter into a window and a result back, and
 * receiving and sending the companion's broadcasts. It also covers checking the companion's
 * version, running service and binding, and calling procedures by name. Several tests start a
 * local WSOutDoorServer to answer calls and the rest run with none, so the @After method stops it
 * only when set.
 */
package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.widget.Spinner;

import com.miverel.esafeme_guard.wdgen.GWDCPCOL_ProceduresGlobales;
import com.miverel.esafeme_guard.wdgen.GWDCPCOL_ProceduresGlobales_Java;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_COMMENTAIRES;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_LICENCE;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_MAIN;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_SMSCODE;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import wsoutdoor.WSOutDoorServer;

/** The windows and the companion app link, used as their user and the companion app use them. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest
{
	private WSOutDoorServer m_serveur;

	@After
	public void arreter() throws Exception
	{
		Appli.attendreAcquisition();
		if (m_serveur != null)
			m_serveur.arreter();
	}

	/**
	 * Opens the window as a child with one text parameter and returns the activity Appli.suivre
	 * gives, which the tests treat as the new window.
	 */
	private Activity ouvrir(WDFenetre fenetre, String parametre)
	{
		WDAPIFenetre.ouvreFille(fenetre, new WDObjet[] {new WDChaineU(parametre)});
		return Appli.suivre();
	}

	/**
	 * Gives the index of the row whose label equals the text exactly, as FR(+33). A missing label
	 * throws AssertionError, so the test fails naming it.
	 */
	private static int ligne(Spinner combo, String texte)
	{
		for (int i = 0; i < combo.getCount(); i++)
			if (combo.getItemAtPosition(i).equals(texte))
				return i;
		throw new AssertionError(texte);
	}

	@Test
	public void loginChecksTheNumberAndSendsItInInternationalForm() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Activity login = Appli.demarrer();
		// NEXT with an empty number must show Invalid phone number, put focus back in the phone
		// field and make no server call.
		Appli.cliquer(login, "BTN_Next");
		assertEquals("Invalid phone number", Appli.toast());
		assertTrue(Appli.vue(login, "SAI_Phone").hasFocus());
		assertTrue(m_serveur.getAppels().isEmpty());

		Spinner combo = (Spinner) Appli.vue(login, "COMBO_Countries");
		combo.setSelection(ligne(combo, "FR(+33)"));
		Appli.idle();
		// Spaces, dots and dashes are dropped, so under FR 06 12.34-56-78 is sent as
		// 0033612345678.
		Appli.saisir(login, "SAI_Phone", "06 12.34-56-78");
		Appli.cliquer(login, "BTN_Next");
		assertTrue(m_serveur.getAppels().toString(), m_serveur.getAppels().contains("APPS_CheckEnregistrement 0033612345678"));
		Activity licence = Appli.suivre();
		assertTrue(licence instanceof GWDFFEN_LICENCE.WDActiviteFenetre);
		assertEquals("0033612345678", GWDPNeoGuard.getInstance().mWD_FEN_LICENCE.vWD_phone.getString());
	}

	@Test
	public void licenceIsCheckedThenSentWithThePhoneAndRefusedByTheServer() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		Activity licence = ouvrir(GWDPNeoGuard.getInstance().mWD_FEN_LICENCE, "0033612345678");
		// Each of these is refused before any call: empty, prefix XA, seven characters and ten.
		// The accepted MA1234567 below is MA and seven digits.
		for (String faux : new String[] {"", "XA1234567", "MA12345", "MA12345678"})
		{
			Appli.saisir(licence, "SAI_Licence", faux);
			Appli.cliquer(licence, "BTN_Next");
			assertEquals(faux, "Invalid licence number", Appli.toast());
			assertTrue(Appli.vue(licence, "SAI_Licence").hasFocus());
		}
		assertTrue(m_serveur.getAppels().isEmpty());

		// The valid licence goes to APPS_Enregistrement with the phone and GUARD. The server
		// refuses it, so the window stays open, no window follows and REGISTRATION_ID stays empty.
		Appli.saisir(licence, "SAI_Licence", "MA1234567");
		Appli.cliquer(licence, "BTN_Next");
		assertTrue(m_serveur.getAppels().toString(), m_serveur.getAppels().contains("APPS_Enregistrement MA1234567 0033612345678 GUARD"));
		assertEquals("This licence cannot be activated", Appli.toast());
		assertFalse(licence.isFinishing());
		assertNull(Appli.suivre());
		assertEquals("", WDAPIPersist.chargeParametre("REGISTRATION_ID").getString());
	}

	@Test
	public void smsCodeIsCheckedThenSentAndRefusedByTheServer() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		Activity code = ouvrir(GWDPNeoGuard.getInstance().mWD_FEN_SMSCODE, "0033698765432");
		// Five digits fail the local check; the six-digit code below is sent with the phone and
		// GUARD, and the server's refusal leaves the window open.
		Appli.saisir(code, "SAI_CODE", "12345");
		Appli.cliquer(code, "BTN_Next");
		assertEquals("Invalid code", Appli.toast());
		assertTrue(m_serveur.getAppels().isEmpty());

		Appli.saisir(code, "SAI_CODE", "123456");
		Appli.cliquer(code, "BTN_Next");
		assertTrue(m_serveur.getAppels().toString(), m_serveur.getAppels().contains("APPS_EnregistrementParSMS 0033698765432 GUARD 123456"));
		assertEquals("Wrong code", Appli.toast());
		assertTrue(code instanceof GWDFFEN_SMSCODE.WDActiviteFenetre);
		assertFalse(code.isFinishing());
	}

	@Test
	public void commentsShowTheCommentTakeTheMainWidthAndGiveBackTheEditedText() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		// A saved REGISTRATION_ID makes the start open the main window instead of login.
		WDAPIPersist.sauveParametre("REGISTRATION_ID", "356938035643809");
		Activity main = Appli.demarrer();
		assertTrue(main instanceof GWDFFEN_MAIN.WDActiviteFenetre);
		Activity commentaires = ouvrir(GWDPNeoGuard.getInstance().mWD_FEN_COMMENTAIRES, "Gate left open");
		assertEquals("Gate left open", Appli.texte(commentaires, "SAI_texte"));
		GWDFFEN_COMMENTAIRES fenetre = GWDPNeoGuard.getInstance().mWD_FEN_COMMENTAIRES;
		int largeur = GWDPNeoGuard.getInstance().mWD_FEN_MAIN.getProp(EWDPropriete.PROP_LARGEUR).getInt();
		assertTrue(largeur != 240);
		assertEquals(largeur, fenetre.getProp(EWDPropriete.PROP_LARGEUR).getInt());

		Appli.saisir(commentaires, "SAI_texte", "Gate closed at 21:10");
		// BTN_Lien finishes the window and hands back the edited text in the result intent's
		// EXTRA_VALEUR_RENVOYEE extra.
		Appli.cliquer(commentaires, "BTN_Lien");
		assertTrue(commentaires.isFinishing());
		assertEquals("Gate closed at 21:10", shadowOf(commentaires).getResultIntent().getStringExtra(WDFenetre.EXTRA_VALEUR_RENVOYEE));
	}

	@Test
	public void theCompanionAppsBroadcastReachesTheMainWindow() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		WDAPIPersist.sauveParametre("REGISTRATION_ID", "356938035643809");
		Appli.demarrer();
		Appli.attendreAcquisition();
		// The TAG_DETECTED broadcast carries the tag id and an epoch time in milliseconds. After
		// delivery, the id and the converted date-time must be in the globals.
		Intent tag = new Intent("com.miverel.esafemepro.TAG_DETECTED").putExtra("id", "04D4E5F6").putExtra("date", 1_797_000_000_123L);
		RuntimeEnvironment.getApplication().sendBroadcast(tag);
		// Robolectric queues broadcast delivery on the main looper, so it must run before
		// checking.
		Appli.idle();
		assertEquals("04D4E5F6", GWDPNeoGuard.vWD_gsLastTagID.getString());
		assertEquals(fr.pcsoft.wdjava.api.WDAPIDate.epochVersDateHeure(new fr.pcsoft.wdjava.core.types.WDEntier8(1_797_000_000_123L)).getString(),
				GWDPNeoGuard.vWD_gdhLastTagDate.getString());
	}

	@Test
	public void theCompanionAppIsReachedByBroadcastVersionServiceAndBinding()
	{
		Appli.demarrer();
		Context contexte = RuntimeEnvironment.getApplication();
		// The version check fails with the package absent and at versionCode 78, and passes at 79.
		assertFalse(GWDCPCOL_ProceduresGlobales.checkVersionESafeMePRO());
		PackageInfo pro = new PackageInfo();
		pro.packageName = "com.miverel.esafemepro";
		pro.versionCode = 78;
		shadowOf(contexte.getPackageManager()).installPackage(pro);
		assertFalse(GWDCPCOL_ProceduresGlobales.checkVersionESafeMePRO());
		pro.versionCode = 79;
		shadowOf(contexte.getPackageManager()).installPackage(pro);
		assertTrue(GWDCPCOL_ProceduresGlobales.checkVersionESafeMePRO());

		ActivityManager am = (ActivityManager) contexte.getSystemService(Context.ACTIVITY_SERVICE);
		// The running check looks for the companion's MainService among the services
		// ActivityManager reports.
		assertFalse(GWDCPCOL_ProceduresGlobales.checkESafeMePRO());
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.service = new ComponentName("com.miverel.esafemepro", "com.miverel.esafemepro.services.MainService");
		shadowOf(am).setServices(Collections.singletonList(service));
		assertTrue(GWDCPCOL_ProceduresGlobales.checkESafeMePRO());

		ComponentName composant = new ComponentName("com.miverel.esafemepro", "com.miverel.esafemepro.services.GuardService");
		ResolveInfo resolution = new ResolveInfo();
		resolution.serviceInfo = new ServiceInfo();
		resolution.serviceInfo.packageName = composant.getPackageName();
		resolution.serviceInfo.name = composant.getClassName();
		// Binding resolves a service for the intent whose action is the package name, and the
		// shadow answers with a Binder for GuardService. Once the connection callback has run on
		// the main looper, vWD_gbConnectionPro turns true.
		shadowOf(contexte.getPackageManager()).addResolveInfoForIntent(new Intent("com.miverel.esafemepro"), resolution);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(composant, new Binder());
		GWDPNeoGuard.vWD_gbConnectionPro.setValeur(false);
		GWDCPCOL_ProceduresGlobales.doBindServicePro();
		Appli.idle();
		assertTrue(GWDPNeoGuard.vWD_gbConnectionPro.getBoolean());

		assertEquals("US", GWDCPCOL_ProceduresGlobales_Java.getSystemCountry());
	}

	@Test
	public void tagDataGoesToTheCompanionAppOnlyFromAWindowInFront()
	{
		Activity fenetre = Appli.demarrer();
		// With a window up, sending returns true and broadcasts action GUARD, limited to the
		// companion package, with id, path and text extras. Once that window is finishing, the
		// same call returns false.
		assertTrue(GWDCPCOL_ProceduresGlobales.SetDataToeSafeMePRO("Main gate", "/photos/1.jpg", "All clear"));
		List<Intent> envois = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent envoi = envois.get(envois.size() - 1);
		assertEquals("com.miverel.esafemepro.GUARD", envoi.getAction());
		assertEquals("com.miverel.esafemepro", envoi.getPackage());
		assertEquals("Main gate", envoi.getStringExtra("id"));
		assertEquals("/photos/1.jpg", envoi.getStringExtra("path"));
		assertEquals("All clear", envoi.getStringExtra("text"));
		fenetre.finish();
		assertFalse(GWDCPCOL_ProceduresGlobales.SetDataToeSafeMePRO("Main gate", "", ""));
	}

	@Test
	public void endOfProgramAndTestShowTheirMessage()
	{
		Activity fenetre = Appli.demarrer();
		// fWD_test shows its text in an info box, and fWD_myFinProgramme shows the not-configured
		// toast and finishes the window. Each is seen only after the main looper runs.
		GWDCPCOL_ProceduresGlobales.fWD_test(new WDChaineU("Hello guard"));
		Appli.idle();
		assertEquals("Hello guard", Appli.info());
		GWDCPCOL_ProceduresGlobales.fWD_myFinProgramme();
		Appli.idle();
		assertEquals("This handset is not configured to use eSafeMe-GUARD !", Appli.toast());
		assertTrue(fenetre.isFinishing());
	}

	@Test
	public void aProcedureIsFoundInTheWindowOrTheCollectionsAsItsNameSays()
	{
		Appli.demarrer();
		GWDPNeoGuard.vWD_gsRondeName.setValeur("Kept");
		// SauveRonde is found by its bare name and stores vWD_gsRondeName as ROUND_NAME, and
		// XMLExtraitChaineGB returns the content of the ID tag. FEN_MAIN.SauveRonde, bare
		// EffaceRonde and FEN_NONE.EffaceRonde must each raise WDErreurNonFatale.
		WDCollProc.appelProcedureWL("SauveRonde");
		assertEquals("Kept", WDAPIPersist.chargeParametre("ROUND_NAME").getString());
		assertEquals("3", WDCollProc.appelProcedureWL("XMLExtraitChaineGB", "<ID>3</ID>", "ID").getString());
		for (String nom : new String[] {"FEN_MAIN.SauveRonde", "EffaceRonde", "FEN_NONE.EffaceRonde"})
		{
			try
			{
				WDCollProc.appelProcedureWL(nom);
				fail(nom);
			}
			catch (WDErreurNonFatale attendue)
			{
				// not where the name says
			}
		}
	}

	@Test
	public void aWindowOpenedTwiceShowsItsFieldsOnceWithItsNewParameter()
	{
		Appli.demarrer();
		ouvrir(GWDPNeoGuard.getInstance().mWD_FEN_LICENCE, "0033600000001");
		// Opening the licence window again must replace its phone with the new parameter and leave
		// one NEXT text among its views, not two.
		Activity seconde = ouvrir(GWDPNeoGuard.getInstance().mWD_FEN_LICENCE, "0033600000002");
		assertEquals("0033600000002", GWDPNeoGuard.getInstance().mWD_FEN_LICENCE.vWD_phone.getString());
		List<String> textes = Appli.textes(seconde.getWindow().getDecorView());
		assertEquals(1, Collections.frequency(textes, "NEXT"));
	}

	@Test
	public void anInfoBoxCalledOffTheMainThreadIsShown() throws Exception
	{
		Appli.demarrer();
		// An info box asked for on a worker thread is still not shown after that thread ends; it
		// appears once the main looper runs.
		Thread t = new Thread(() -> WDAPIDialogue.info("From the worker"));
		t.start();
		t.join();
		assertNull(Appli.info());
		Appli.idle();
		assertEquals("From the worker", Appli.info());
	}
}
