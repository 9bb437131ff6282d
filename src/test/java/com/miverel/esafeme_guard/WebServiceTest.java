/*
 * Drives the app's calls to a local WSOutDoorServer through fWD_sendWsOutdoor, fWD_register and
 * the login window, and checks both the replies and the server's record of calls. Each test starts
 * the server, then the app, and the @After method stops the server. A call refused for lack of a
 * valid token is expected to be followed by GEN_Register and one resend. A stopped server gives an
 * empty reply or the weak-connection message.
 */
package com.miverel.esafeme_guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.miverel.esafeme_guard.wdgen.GWDCPCOL_ProceduresGlobales;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_LICENCE;
import com.miverel.esafeme_guard.wdgen.GWDFFEN_SMSCODE;
import com.miverel.esafeme_guard.wdgen.GWDPNeoGuard;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import wsoutdoor.WSOutDoorServer;

/** The exchanges with the WS_OutDoor server, through the app, its stand-in running on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest
{
	/**
	 * Message expected when the server is stopped, and also after the server names the host for a
	 * known device.
	 */
	private static final String TROP_FAIBLE = "Your current connection is too weak to load the data, or the server is temporarily unavailable";
	private WSOutDoorServer m_serveur;

	@After
	public void arreter() throws Exception
	{
		Appli.attendreAcquisition();
		m_serveur.arreter();
	}

	/**
	 * Builds a variant with one named member set to the value, sends it under the given method
	 * name and returns the reply as the app receives it.
	 */
	private static WDObjet envoyer(String methode, String membre, String valeur)
	{
		WDObjet parametres = new WDVariant();
		parametres.get(membre).setValeur(valeur);
		return GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU(methode), parametres);
	}

	@Test
	public void aRefusedTokenIsRenewedAndTheCallSentAgain() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		assertEquals("", GWDPNeoGuard.vWD_gsJeton.getString());
		// With no token yet, the record must show the call, a GEN_Register, then the same call
		// again, whose reply is OK.
		WDObjet reponse = envoyer("APPS_CheckEnregistrement", "sNumTel", "0033612345678");
		assertEquals("OK", fr.pcsoft.wdjava.api.WDAPIVariant.jsonVersVariant(reponse).get("Status").getString());
		assertEquals(Arrays.asList("APPS_CheckEnregistrement 0033612345678", "GEN_Register", "APPS_CheckEnregistrement 0033612345678"), m_serveur.getAppels());

		// Blanking the token makes the next method repeat the pattern, held in calls 4 to 6 of the
		// record. The reply is the server's host, a comma, then MA0000042.
		GWDPNeoGuard.vWD_gsJeton.setValeur("");
		assertEquals(m_serveur.getHote() + ",MA0000042", envoyer("DEVICE_GetServer", "sIMEI", "356938035643809").getString());
		assertEquals(Arrays.asList("DEVICE_GetServer 356938035643809", "GEN_Register", "DEVICE_GetServer 356938035643809"),
				m_serveur.getAppels().subList(3, 6));
	}

	@Test
	public void aTokenThatExpiredBetweenTwoCallsIsRenewed() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		envoyer("APPS_CheckEnregistrement", "sNumTel", "0033612345678");
		String jeton = GWDPNeoGuard.vWD_gsJeton.getString();
		// Expiring every token on the server forces a renewal on the next call. The reply is still
		// read, and the token must change.
		m_serveur.expirerJetons();
		WDObjet reponse = envoyer("APPS_CheckEnregistrement", "sNumTel", "0099");
		assertEquals("Unknown phone number", fr.pcsoft.wdjava.api.WDAPIVariant.jsonVersVariant(reponse).get("Message").getString());
		assertFalse(jeton.equals(GWDPNeoGuard.vWD_gsJeton.getString()));
	}

	@Test
	public void theRegisterKeyHoldsForItsTenMinuteWindowAndTheNextOne() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		// Ten minutes ahead always lands in the next ten-minute window, so the key is accepted and
		// a 36-character key of hex digits and dashes comes back. Thirty minutes ahead, three
		// windows on, and ten minutes behind, the previous window, are refused.
		m_serveur.setDecalageHorloge(Duration.ofMinutes(10));
		assertTrue(GWDCPCOL_ProceduresGlobales.fWD_register().getString().matches("[0-9a-f-]{36}"));
		m_serveur.setDecalageHorloge(Duration.ofMinutes(30));
		assertEquals("ERROR : Invalid Key", GWDCPCOL_ProceduresGlobales.fWD_register().getString());
		m_serveur.setDecalageHorloge(Duration.ofMinutes(-10));
		assertEquals("ERROR : Invalid Key", GWDCPCOL_ProceduresGlobales.fWD_register().getString());
	}

	@Test
	public void aServerThatDoesNotAnswerGivesAnEmptyReply() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		Appli.demarrer();
		m_serveur.arreter();
		assertEquals("", envoyer("APPS_CheckEnregistrement", "sNumTel", "0033612345678").getString());
	}

	/**
	 * Starts the app afresh and picks the row whose label begins with the code and "(", as in
	 * FR(+33). It then types the number, presses NEXT and returns the login window.
	 */
	private static Activity saisirNumero(String pays, String numero)
	{
		Activity login = Appli.demarrer();
		Spinner combo = (Spinner) Appli.vue(login, "COMBO_Countries");
		for (int i = 0; i < combo.getCount(); i++)
			if (combo.getItemAtPosition(i).toString().startsWith(pays + "("))
				combo.setSelection(i);
		// A Spinner reports a new selection through a posted message, so queued work runs before
		// the number is typed.
		Appli.idle();
		Appli.saisir(login, "SAI_Phone", numero);
		Appli.cliquer(login, "BTN_Next");
		return login;
	}

	@Test
	public void loginOpensTheWindowThatTheServerAsksFor() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		saisirNumero("FR", "0698765432");
		// 0698765432 under FR is sent as 0033698765432, and further on 555-0100-200 under US is
		// sent as 0015550100200. The server's answer picks which window opens.
		assertTrue(m_serveur.getAppels().contains("APPS_EnregistrementParSMS 0033698765432 GUARD"));
		assertTrue(Appli.suivre() instanceof GWDFFEN_SMSCODE.WDActiviteFenetre);
		assertEquals("0033698765432", GWDPNeoGuard.getInstance().mWD_FEN_SMSCODE.vWD_phone.getString());

		saisirNumero("US", "555-0100-200");
		Activity licence = Appli.suivre();
		assertTrue(licence instanceof GWDFFEN_LICENCE.WDActiviteFenetre);
		assertEquals("Number checking...", licence.getTitle().toString());
		assertEquals("0015550100200", GWDPNeoGuard.getInstance().mWD_FEN_LICENCE.vWD_phone.getString());

		saisirNumero("FR", "0700000000");
		assertEquals("Unknown phone number", Appli.toast());
		assertNull(Appli.suivre());

		// With tokens expired and the server clock 30 minutes ahead, every GEN_Register is
		// refused. The record then shows the call, a register, the call again and a second
		// register, and the user sees Invalid token.
		m_serveur.expirerJetons();
		m_serveur.setDecalageHorloge(Duration.ofMinutes(30));
		int appels = m_serveur.getAppels().size();
		saisirNumero("FR", "0612345678");
		assertEquals("Invalid token", Appli.toast());
		assertEquals(Arrays.asList("APPS_CheckEnregistrement 0033612345678", "GEN_Register", "APPS_CheckEnregistrement 0033612345678", "GEN_Register"),
				m_serveur.getAppels().subList(appels, m_serveur.getAppels().size()));

		m_serveur.arreter();
		saisirNumero("FR", "0612345678");
		assertEquals(TROP_FAIBLE, Appli.info());
		assertNull(Appli.suivre());
	}

	@Test
	public void aStartWithASavedImeiAsksTheServerForTheDevice() throws Exception
	{
		m_serveur = Appli.serveur(Appli.donnees());
		// With a saved IMEI, the start asks DEVICE_GetServer instead of opening a window, so
		// demarrer returns null. An unknown IMEI ends with the not-configured toast.
		WDAPIPersist.sauveParametre("IMEI", "111111111111111");
		assertNull(Appli.demarrer());
		assertEquals(Arrays.asList("DEVICE_GetServer 111111111111111", "GEN_Register", "DEVICE_GetServer 111111111111111"), m_serveur.getAppels());
		assertEquals("This handset is not configured to use eSafeMe-GUARD !", Appli.toast());

		WDAPIPersist.sauveParametre("IMEI", "356938035643809");
		// For a known IMEI the saved SERVER value must stay as it was and REGISTRATION_ID stay
		// empty, while the toast is the weak-connection message.
		String serveur = WDAPIPersist.chargeParametre("SERVER").getString();
		assertNull(Appli.demarrer());
		assertTrue(m_serveur.getAppels().get(m_serveur.getAppels().size() - 1).equals("DEVICE_GetServer 356938035643809"));
		assertEquals(TROP_FAIBLE, Appli.toast());
		assertEquals(serveur, WDAPIPersist.chargeParametre("SERVER").getString());
		assertEquals("", WDAPIPersist.chargeParametre("REGISTRATION_ID").getString());

		m_serveur.arreter();
		int appels = m_serveur.getAppels().size();
		assertNull(Appli.demarrer());
		assertEquals(TROP_FAIBLE, Appli.toast());
		assertEquals(appels, m_serveur.getAppels().size());
	}
}
