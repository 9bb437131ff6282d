/*
 * Holds the app's global procedures in one collection instance, and works mostly on the shared
 * project object GWDPNeoGuard. Each fWD_ procedure wraps its body in
 * initExecProcGlobale/finExecProcGlobale on that instance; runtime errors go through catch_GEN,
 * and the procedure then returns the error's return value. fWD_isLogged fills the registration id,
 * and fWD_register turns a time-based key into a token from the WS_OutDoor web service.
 * fWD_acquisitionRondeEnBackground fetches a round, parses it with fWD_xMLExtraitChaineGB into
 * project globals and FEN_MAIN, then saves it through fWD_sauveRonde, which fWD_restaureRonde
 * reads back. Plain Java methods detect, version-check, bind to and broadcast to a companion app
 * package, and read a photo's EXIF rotation.
 */
package com.miverel.esafeme_guard.wdgen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.ExifInterface;
import android.os.IBinder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("rawtypes")
public class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid {
	/**
	 * Single instance, created eagerly; the static procedures call initExecProcGlobale on it, so
	 * every procedure call is tracked against this one collection.
	 */
	private static final GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	/**
	 * Both the owning project and the element set resolve to the GWDPNeoGuard singleton, whose
	 * fields serve as the shared globals for the procedures below.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPNeoGuard.getInstance();
	}

	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
		return GWDPNeoGuard.getInstance();
	}

	public static final GWDCPCOL_ProceduresGlobales getInstance() {
		return ms_instance;
	}

	/**
	 * Declaration start and end must run in this order and before any procedure is called; term()
	 * mirrors this pair when the collection is torn down.
	 */
	public static void init() {
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}

	public static void term() {
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/**
	 * Procédure : DonneLeMotDePasse
	 * 
	 * @return un fr.pcsoft.wdjava.core.types.WDChaineU
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_donneLeMotDePasse() {
		// Registers the procedure name with the runtime before any work; the finally block's
		// finExecProcGlobale closes this bracket even when the catch returns early.
		ms_instance.initExecProcGlobale("DonneLeMotDePasse");

		fr.pcsoft.wdjava.core.WDObjet vWD_result;
		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_sCle = new fr.pcsoft.wdjava.core.types.WDChaineU();
			vWD_result = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_i = new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDObjet vWD_nTailleTexte = new fr.pcsoft.wdjava.core.types.WDEntier4();

			try {
				// The clear text is a fixed prefix, the system date and the first two characters
				// of the system time, so the result only changes when the date or those two
				// characters change.
				vWD_result
						.setValeur(
								new fr.pcsoft.wdjava.core.types.WDChaineU(
										"Cryptage des données du WebService avec la date et l'heure : ")
						.opPlus(fr.pcsoft.wdjava.api.WDAPIDate.dateSys())
						.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(fr.pcsoft.wdjava.api.WDAPIDate.heureSys(), 2)));
				// The text is encrypted with itself as the password, using mode 2 of crypte; the
				// encrypted text becomes the key that is converted below.
				vWD_sCle.setValeur(
						fr.pcsoft.wdjava.api.WDAPICrypt.crypte(vWD_result, vWD_result.getString(), 2));
				vWD_nTailleTexte.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sCle));
				// The result variable is emptied and reused as the hex accumulator, so from here
				// it no longer holds the clear text.
				vWD_result.setValeur("");
				vWD_i.setValeur(1);

				// Conversion de chaque caractère de la clé en hexadécimal
				while (vWD_i.opInfEgal(vWD_nTailleTexte)) {
					// Each character code is formatted with "02X", giving at least two upper-case
					// hex digits per character; a character of code 65 adds "41", and a code of 10
					// adds "0A".
					vWD_result.setValeur(vWD_result.opPlus(
							fr.pcsoft.wdjava.api.WDAPINum
									.numeriqueVersChaine(
											fr.pcsoft.wdjava.api.WDAPIChaine
													.asc(vWD_sCle.extraireChaine(vWD_i.getInt())),
											"02X")));
					vWD_i.opInc();
				}
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}

		return vWD_result;
	}

	/**
	 * Procédure : XMLExtraitChaineGB
	 * 
	 * @param _vParamptXML
	 *            texte XML
	 * @param _vParamptsBalise
	 *            nom de la balise
	 * @return un fr.pcsoft.wdjava.core.types.WDChaineU
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_xMLExtraitChaineGB(fr.pcsoft.wdjava.core.WDObjet _vParamptXML,
			fr.pcsoft.wdjava.core.WDObjet _vParamptsBalise) {
		// Returns the text between the first "<tag>" and the first "</tag>" found after it, or an
		// empty string when either is missing. Example: for XML "<A>xy</A>" and tag "A", the
		// opening tag is found at 1, 1+3 gives 4, the closing tag is found at 6, and characters 4
		// to 5 give "xy". Nesting and attributes are not handled: "<A id=1>" is not matched, and a
		// nested same-name tag ends at the inner closing tag.
		ms_instance.initExecProcGlobale("XMLExtraitChaineGB");

		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_nPosition = new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDObjet vWD_nPositionFin = new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDObjet vWD_sChaineDebut = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_sChaineFin = new fr.pcsoft.wdjava.core.types.WDChaineU();

			fr.pcsoft.wdjava.core.WDObjet vWD_ptXML = fr.pcsoft.wdjava.core.application.WDParametre
					.traiterParametre(_vParamptXML, 1, false, 16);
			fr.pcsoft.wdjava.core.WDObjet vWD_ptsBalise = fr.pcsoft.wdjava.core.application.WDParametre
					.traiterParametre(_vParamptsBalise, 2, false, 16);

			try {
				vWD_sChaineDebut.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU(
						"<").opPlus(vWD_ptsBalise).opPlus(">"));
				vWD_sChaineFin.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU(
						"</").opPlus(vWD_ptsBalise).opPlus(">"));
				// position returns 0 when the opening tag is absent, which the test below treats
				// as not found.
				vWD_nPosition.setValeur(
						fr.pcsoft.wdjava.api.WDAPIChaine.position(vWD_ptXML, vWD_sChaineDebut, 1));
				if (vWD_nPosition.opSup(0)) {
					vWD_nPosition
							.setValeur(vWD_nPosition.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sChaineDebut)));
					// The search for the closing tag starts just after the opening tag, so a
					// closing tag placed earlier in the text is ignored.
					vWD_nPositionFin
							.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.position(vWD_ptXML, vWD_sChaineFin, vWD_nPosition.getInt()));
					// extraireSousChaine takes inclusive 1-based bounds, so the end is the closing
					// tag's position minus 1; with an empty element "<A></A>" the bounds are 4 and
					// 3.
					if (vWD_nPositionFin.opSup(0))
						return vWD_ptXML.extraireSousChaine(vWD_nPosition.getInt(),
								vWD_nPositionFin.opMoins(1).getInt());
				}
				return new fr.pcsoft.wdjava.core.types.WDChaineU("");
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Sends the three values as an explicit broadcast to the companion package; returns false
	 * without sending when no activity is current, since the broadcast goes out through that
	 * activity.
	 */
	public static boolean SetDataToeSafeMePRO(String sTagName, String sPath, String sText) {
		Activity activity = getActiviteEnCours();
		if (activity == null)
			return (false);

		// Envoi des données à eSafeMe PRO par broadcast
		Intent intent = new Intent("com.miverel.esafemepro.GUARD");
		// setPackage limits delivery to receivers in that one package instead of any app that
		// registers the action.
		intent.setPackage("com.miverel.esafemepro");
		intent.putExtra("id", sTagName);
		intent.putExtra("path", sPath);
		intent.putExtra("text", sText);
		activity.sendBroadcast(intent);
		return (true);
	}
	
	/**
	* Procédure : MyFinProgramme
	*/
	public static void fWD_myFinProgramme() {
		// Ends the program with a message picked by WDChaineMultilangue from the French/English
		// pair; doBindServicePro calls this when the bound companion service disconnects.
		ms_instance.initExecProcGlobale("MyFinProgramme");

		try {

			fr.pcsoft.wdjava.api.WDAPIVM
					.finProgramme(
							new fr.pcsoft.wdjava.core.WDObjet[] {
									new fr.pcsoft.wdjava.core.types.WDChaineU(
											fr.pcsoft.wdjava.core.types.WDChaineMultilangue
													.getString(
															"Ce smartphone n'est pas configuré pour utiliser eSafeMe-GUARD !",
															"This handset is not configured to use eSafeMe-GUARD !")),
									new fr.pcsoft.wdjava.core.types.WDBooleen(true) });
		} catch (WDErreurNonFatale | WDException err) {
			err.catch_GEN();
		} finally {
			finExecProcGlobale();
		}
	}	
	
	/**
	 * Procédure : Register
	 * 
	 * @return un fr.pcsoft.wdjava.core.types.WDChaineU
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_register() {
		// Builds a text from the UTC date and time, hashes it with hash type 16, encrypts the hash
		// buffer, and sends it to GEN_Register. The web service reply is returned as the token
		// that other procedures store in vWD_gsJeton.
		ms_instance.initExecProcGlobale("Register");

		fr.pcsoft.wdjava.core.WDObjet vWD_result;
		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_dtSystemeUTC = new fr.pcsoft.wdjava.core.types.WDDateHeure();
			fr.pcsoft.wdjava.core.WDObjet vWD_sChaine = new fr.pcsoft.wdjava.core.types.WDChaineA();
			fr.pcsoft.wdjava.core.WDObjet vWD_bufKey = new fr.pcsoft.wdjava.core.types.WDBuffer();
			vWD_result = new fr.pcsoft.wdjava.core.types.WDChaineU();

			try {
				// Date and time are combined and then converted to UTC, so devices in different
				// time zones build the same text at the same instant.
				vWD_dtSystemeUTC.setValeur(
						fr.pcsoft.wdjava.api.WDAPIDate.dateSys()
								.opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
				vWD_dtSystemeUTC.setValeur(
						fr.pcsoft.wdjava.api.WDAPIDate.DateHeureLocaleVersUTC(vWD_dtSystemeUTC));

				// Only the first three characters of the time part are kept, followed by a literal
				// "0", so calls made close together in time build the same text and so the same
				// hash.
				vWD_sChaine.setValeur(
						new fr.pcsoft.wdjava.core.types.WDChaineU(
								"Bienvenue chez MIVEREL le ").opPlus(
								vWD_dtSystemeUTC.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEDATE))
								.opPlus(" - ").opPlus(
										fr.pcsoft.wdjava.api.WDAPIChaine.gauche(
												vWD_dtSystemeUTC.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE), 3))
								.opPlus("0"));
				vWD_bufKey.setValeur(
						fr.pcsoft.wdjava.api.WDAPIHash.hashChaine(16, vWD_sChaine));
				// The key goes through crypte with an empty password, mode 0 and true as the last
				// argument; fWD_getServeur uses the matching decrypte call with the same arguments
				// on the stored file.
				vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor")
						.invoquerMethode(
								"GEN_Register",
								fr.pcsoft.wdjava.api.WDAPICrypt.crypte(vWD_bufKey, "", 0, true)));
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}

		return vWD_result;
	}

	/**
	 * Returns true when a running service has the companion package's MainService class name; the
	 * list is fetched with Integer.MAX_VALUE so no limit trims it.
	 */
	public static boolean checkESafeMePRO() {
		ActivityManager am = (ActivityManager) getContexteApplication().getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);

		boolean bFound = false;
		Iterator<ActivityManager.RunningServiceInfo> i = services.iterator();

		// The loop keeps going after a match; a later entry can only set the flag again, so the
		// result is the same.
		while (i.hasNext()) {
			ActivityManager.RunningServiceInfo rsi = i.next();
			if (rsi.service.getClassName().equals("com.miverel.esafemepro.services.MainService"))
				bFound = true;
		}
		return (bFound);
	}

	/* Retourne le serveur à appeler
	 */

	public static WDObjet fWD_getServeur() {
		// Returns the server name to call, or an empty string when there is none. In test mode it
		// opens FEN_MAIN and returns a fixed host. Otherwise it decrypts a file on the storage
		// card with a key derived from vWD_gsRegistrationId, and returns the XML's server value
		// when its Guard flag is true. fWD_isLogged must have set the registration id first, or
		// the derived key differs and no server is found.
		ms_instance.initExecProcGlobale("getServeur");

		fr.pcsoft.wdjava.core.WDObjet vWD_result;
		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_sNomXML = new fr.pcsoft.wdjava.core.types.WDChaineA();
			vWD_result = new fr.pcsoft.wdjava.core.types.WDChaineU();

			try {
				fr.pcsoft.wdjava.core.WDObjet vWD_xDoc = new fr.pcsoft.wdjava.core.poo.WDInstance(
						new fr.pcsoft.wdjava.xml.dino.WDXMLDocument());
				vWD_result.setValeur("");
				if (fr.pcsoft.wdjava.api.WDAPIVM.enModeTest().getBoolean()) {
					fr.pcsoft.wdjava.api.WDAPIFenetre
							.ouvreFille(com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().mWD_FEN_MAIN);
					return new fr.pcsoft.wdjava.core.types.WDChaineU("50.server.example");
				}
				else {
					// The file path is the storage card directory with a fixed relative path
					// appended; a missing file leaves the result empty.
					vWD_sNomXML.setValeur(((fr.pcsoft.wdjava.core.WDObjet) fr.pcsoft.wdjava.api.WDAPISys
							.sysRepCarteStockage())
							.opPlus((java.lang.String) "/MIVEREL/plugins.neo"));

					if (fr.pcsoft.wdjava.api.WDAPIFichier.fFichierExiste(vWD_sNomXML.getString()).getBoolean()) {
						fr.pcsoft.wdjava.core.WDObjet vWD_sKey = new fr.pcsoft.wdjava.core.types.WDChaineA();
						vWD_sKey.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fChargeTexte(vWD_sNomXML
								.getString()));

						fr.pcsoft.wdjava.core.WDObjet vWD_bufKeyRead = new fr.pcsoft.wdjava.core.types.WDBuffer();
						vWD_bufKeyRead.setValeur(vWD_sKey);
						fr.pcsoft.wdjava.core.WDObjet vWD_bufKeyByte = new fr.pcsoft.wdjava.core.types.WDBuffer();
						// First layer: the file text is run through decrypte with an empty
						// password, mode 0 and true, the reverse of the crypte call in
						// fWD_register.
						vWD_bufKeyByte
								.setValeur(fr.pcsoft.wdjava.api.WDAPICrypt.decrypte(vWD_bufKeyRead, "", 0, true));

						// The second-layer key is "neo" + registration id + "safe" hashed with
						// hash type 0, so each device's file only opens with its own registration
						// id.
						fr.pcsoft.wdjava.core.WDObjet vWD_sKey2 = new fr.pcsoft.wdjava.core.types.WDChaineA();
						vWD_sKey2.setValeur(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU(
								"neo"))
								.opPlus(com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId)
								.opPlus(
								"safe"));

						fr.pcsoft.wdjava.core.WDObjet vWD_bufKeySHA526 = new fr.pcsoft.wdjava.core.types.WDBuffer();
						vWD_bufKeySHA526
								.setValeur(fr.pcsoft.wdjava.api.WDAPIHash.hashChaine(0,
										vWD_sKey2));

						fr.pcsoft.wdjava.core.WDObjet vWD_bufXML = new fr.pcsoft.wdjava.core.types.WDBuffer();
						vWD_bufXML
								.setValeur(fr.pcsoft.wdjava.api.WDAPICrypt.decrypteStandard(vWD_bufKeyByte,
										vWD_bufKeySHA526, 1,
										1, 2));
						vWD_xDoc.setValeur(fr.pcsoft.wdjava.api.WDAPIXmlDINO.xmlOuvre(
								fr.pcsoft.wdjava.api.WDAPIChaine.ansiVersUnicode(vWD_bufXML), 1));

						// ErreurDetectee is checked before the nodes are read, so a decryption or
						// XML open that the runtime flagged as failed leaves the result empty.
						if ((!fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
								&& (vWD_xDoc.get("xmlPLUGINS").get((java.lang.String) "Guard").getBoolean()))
							vWD_result.setValeur(vWD_xDoc.get("xmlPLUGINS").get((java.lang.String) "server"));
					}
				}
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}

		return vWD_result;
	}
	
	/**
	 * True only when the companion package is installed with a versionCode above 78: 78 gives
	 * false and 79 gives true. A missing package throws NameNotFoundException, which also ends in
	 * false.
	 */
	public static boolean checkVersionESafeMePRO() {
		Context context = getContexteApplication();
		try {
			PackageInfo pinfo;
			pinfo = context.getPackageManager().getPackageInfo("com.miverel.esafemepro", 0);
			if (pinfo.versionCode > 78)
				return (true);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return (false);
	}
		
	/**
	 * Maps the EXIF orientation tag to a clockwise rotation in degrees. Normal, flipped,
	 * transposed, undefined or missing orientations (default 0) all give 0, as does a file that
	 * cannot be read.
	 */
	public static int ExifRotation( String sPhoto )
	{
		int nRotation;

		nRotation = 0;
		try {
			ExifInterface exifReader = new ExifInterface(sPhoto);
			switch (exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
				case ExifInterface.ORIENTATION_NORMAL:
					break ;
				case ExifInterface.ORIENTATION_ROTATE_90:
					nRotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					nRotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					nRotation = 270;
					break;
			}
		} catch (IOException e) {
		}
		return nRotation;
	}
	
	/**
	 * Binds to the companion app's service found by action. The bind only happens when exactly one
	 * service answers; with zero or several, nothing is bound and vWD_gbConnectionPro keeps its
	 * value.
	 */
	public static void doBindServicePro() {
		Context context = getContexteApplication();
		Intent serviceIntent = new Intent();
		serviceIntent.setAction("com.miverel.esafemepro");
		List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(serviceIntent, 0);
		if ((infos != null) && (infos.size() == 1)) {
			ResolveInfo info = infos.get(0);
			// The intent is made explicit with the resolved package and class, because bindService
			// refuses implicit service intents on current Android versions.
			ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
			Intent intent = new Intent(serviceIntent);
			intent.setComponent(component);
			// The callbacks call procedures by their WL names: a connection sets
			// vWD_gbConnectionPro through SetConnectionProOK, and a disconnection ends the app
			// through MyFinProgramme. Flag 0 (no BIND_AUTO_CREATE) means the bind does not create
			// the service; the callback only comes once the service is running.
			context.bindService(intent, new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName className, IBinder service) {
					WDCollProc.appelProcedureWL("SetConnectionProOK");
				}

				@Override
				public void onServiceDisconnected(ComponentName className) {
					WDCollProc.appelProcedureWL("MyFinProgramme");
				}
			}, 0);
		}		
	}

	/**
	* Procédure : SetConnectionProOK
	*/
	public static void fWD_setConnectionProOK() {
		// Raises vWD_gbConnectionPro; this code only ever sets the flag to true.
		ms_instance.initExecProcGlobale("SetConnectionProOK");

		try {

			com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbConnectionPro
					.setValeur(true);
		} catch (WDErreurNonFatale | WDException err) {
			err.catch_GEN();
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Procédure : AcquisitionRondeEnBackground
	 */
	public static void fWD_acquisitionRondeEnBackground() {
		// Fetches the current round from WS_OutDoor, fills the round globals and the tag array,
		// refreshes FEN_MAIN, and closes the round when it is finished or its status changed. An
		// empty reply while online clears the round; an empty reply while offline leaves the
		// current state untouched.
		ms_instance.initExecProcGlobale("AcquisitionRondeEnBackground");

		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_sBufferTXT = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_sTravail = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_sTagTravail = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWD_i = new fr.pcsoft.wdjava.core.types.WDEntier4();

			try {
				// One GWDCSTTAG record is reused for every tag; the loop below sets each of its
				// fields before the record is added to the array.
				fr.pcsoft.wdjava.core.WDObjet vWD_stRonde = new com.miverel.esafeme_guard.wdgen.GWDCSTTAG();
				// One-dimension array starting with 0 elements; the allocator creates GWDCSTTAG
				// instances whenever the runtime needs new elements.
				fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple vWD_tabRonde = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(
					1, new int[] {0}, 0,
					new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {
						public fr.pcsoft.wdjava.core.WDObjet creerInstance() {
							return new com.miverel.esafeme_guard.wdgen.GWDCSTTAG();
						}
						public Class getClasseWD() {
							return com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class;
						}
						public int getTypeWL() {
							return 36;
						}
						public boolean isDynamique() {
							return false;
						}
					});

				// A fresh token is requested for each acquisition, and it is released through
				// GEN_Unregister after the single fetch below.
				com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton
						.setValeur(fWD_register());

				// Once a round is known, it is fetched again by its stored round and client IDs;
				// otherwise the server is asked for this device's round by registration id.
				if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTrouve.getBoolean()) {
					vWD_sBufferTXT.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor").invoquerMethode("RONDES_GetRondeByID",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeID,
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnClientID));
				} else {
					vWD_sBufferTXT
							.setValeur(fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor")
									.invoquerMethode("RONDES_GetRonde",
											com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
											com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId));
				}

				fr.pcsoft.wdjava.ws.WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").invoquerMethode("GEN_Unregister",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton);

				// Any non-empty reply counts as a round, so vWD_gbRondeTrouve is raised and the
				// next call fetches by ID.
				if (vWD_sBufferTXT.opDiff("")) {
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTrouve
							.setValeur(true);

					vWD_sTravail.setValeur(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
							new fr.pcsoft.wdjava.core.types.WDChaineU("ROUND_NAME")));
					// Only the text before the first "<" in ROUND_NAME is kept: "Night<x>" has "<"
					// at 6, and gauche with 5 gives "Night".
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRondeName
							.setValeur(
									fr.pcsoft.wdjava.api.WDAPIChaine
											.gauche(
													vWD_sTravail,
													fr.pcsoft.wdjava.api.WDAPIChaine
															.position(
																	vWD_sTravail,
																	new fr.pcsoft.wdjava.core.types.WDChaineU(
																			"<"))
															.opMoins(1).getInt()));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeID
							.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(
									fWD_xMLExtraitChaineGB(vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("ID"))));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnClientID
							.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(fWD_xMLExtraitChaineGB(
											vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("IDCLIENT"))));

					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMaxi
							.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDuree(fWD_xMLExtraitChaineGB(
									vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("MAX")).getString(),
									new fr.pcsoft.wdjava.core.types.WDChaineU("JHHMMSSCC")));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMini
							.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDuree(fWD_xMLExtraitChaineGB(
									vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("MIN")).getString(),
									new fr.pcsoft.wdjava.core.types.WDChaineU("JHHMMSSCC")));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus
							.setValeur(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
									new fr.pcsoft.wdjava.core.types.WDChaineU("STATUS")));

					// The start date and time are set as separate parts: DATEDEB is read as
					// JJ/MM/AAAA. HEUREDEB is expected as "HH:MM:SS", and characters 1-2, 4-5 and
					// 7-8 are joined, so "08:30:00" becomes "083000".
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateDeb.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEDATE,
							fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDate(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
									new fr.pcsoft.wdjava.core.types.WDChaineU("DATEDEB")).getString(),
									"JJ/MM/AAAA"));
					vWD_sTravail.setValeur(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
							new fr.pcsoft.wdjava.core.types.WDChaineU("HEUREDEB")));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateDeb.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE,
							vWD_sTravail
									.extraireSousChaine(1, 2)
									.opPlus(vWD_sTravail.extraireSousChaine(4, 5)).opPlus(
									vWD_sTravail.extraireSousChaine(7, 8)));

					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateFin.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEDATE,
							fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDate(
									fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
											new fr.pcsoft.wdjava.core.types.WDChaineU("DATEFIN")).getString(),
									"JJ/MM/AAAA"));
					vWD_sTravail.setValeur(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
							new fr.pcsoft.wdjava.core.types.WDChaineU("HEUREFIN")));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateFin.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE,
							vWD_sTravail
									.extraireSousChaine(1, 2)
									.opPlus(vWD_sTravail.extraireSousChaine(4, 5)).opPlus(
									vWD_sTravail.extraireSousChaine(7, 8)));

					// Type defaults to 1, RANDOM=1 makes it 3, and STRICT=1 makes it 2. STRICT is
					// tested last, so a round with both flags set gets type 2.
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeType.setValeur(1);
					if (fr.pcsoft.wdjava.api.WDAPIChaine.val(
									fWD_xMLExtraitChaineGB(vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("RANDOM")))
							.opEgal(1, 0))
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeType
								.setValeur(3);
					if (fr.pcsoft.wdjava.api.WDAPIChaine.val(
									fWD_xMLExtraitChaineGB(vWD_sBufferTXT, new fr.pcsoft.wdjava.core.types.WDChaineU("STRICT")))
							.opEgal(1, 0))
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeType
								.setValeur(2);
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbFirstType
							.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
									new fr.pcsoft.wdjava.core.types.WDChaineU("FIRST"))));

					// vWD_gbRondeTerminee starts true and is cleared by any tag whose TAGERROR is
					// true, so an empty tag list still counts as finished.
					vWD_i.setValeur(1);
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTerminee
							.setValeur(true);

					fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_tabRonde);
					// Lecture des balises TAGS_1, TAGS_2, ... jusqu'à la première absente
					while (true) {
						vWD_sTravail.setValeur(fWD_xMLExtraitChaineGB(vWD_sBufferTXT,
										new fr.pcsoft.wdjava.core.types.WDChaineU(
												"TAGS_").opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(vWD_i))));
						if (vWD_sTravail.opEgal("", 0))
							break;
						else {
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_sTagName.setValeur(
									fr.pcsoft.wdjava.api.WDAPIDiversSTD.urlDecode(fWD_xMLExtraitChaineGB(vWD_sTravail,
									new fr.pcsoft.wdjava.core.types.WDChaineU("TAGNAME"))));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_sTagID.setValeur(
 									fWD_xMLExtraitChaineGB(vWD_sTravail, new fr.pcsoft.wdjava.core.types.WDChaineU("TAGID")));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_dhTagDate.setValeur("");
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_dhTagDate.setProp(
									fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEDATE,
									fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDate(fWD_xMLExtraitChaineGB(vWD_sTravail,
											new fr.pcsoft.wdjava.core.types.WDChaineU("TAGDATE")).getString(),
											"JJ/MM/AAAA"));
							vWD_sTagTravail.setValeur(fWD_xMLExtraitChaineGB(vWD_sTravail,
									new fr.pcsoft.wdjava.core.types.WDChaineU("TAGHEURE")));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_dhTagDate.setProp(
									fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE,
									vWD_sTagTravail.extraireSousChaine(1, 2).opPlus(
											vWD_sTagTravail.extraireSousChaine(4, 5)).opPlus(vWD_sTagTravail
											.extraireSousChaine(7, 8)));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_nTagLecture.setValeur(
									fr.pcsoft.wdjava.api.WDAPIChaine.val(fWD_xMLExtraitChaineGB(vWD_sTravail,
											new fr.pcsoft.wdjava.core.types.WDChaineU("TAGNBR"))));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_bTagError.setValeur(
									fr.pcsoft.wdjava.api.WDAPIChaine.val(fWD_xMLExtraitChaineGB(vWD_sTravail,
											new fr.pcsoft.wdjava.core.types.WDChaineU("TAGERROR"))));
							vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_sTagConsigne.setValeur(
									fr.pcsoft.wdjava.api.WDAPIDiversSTD
											.urlDecode(fWD_xMLExtraitChaineGB(vWD_sTravail,
									new fr.pcsoft.wdjava.core.types.WDChaineU("TAGCONSIGNE"))));

							fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_tabRonde, vWD_stRonde);
							if (vWD_stRonde.checkType(com.miverel.esafeme_guard.wdgen.GWDCSTTAG.class).mWD_bTagError.opEgal(true, 0))
								com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTerminee
										.setValeur(false);
						}
						vWD_i.opInc();

					}
					// The finished array is published to the global only after the loop, so
					// readers never see a half-filled list.
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gtabTags.setValeur(vWD_tabRonde);

					// FEN_MAIN's display procedures are run by name through
					// executeThreadPrincipal, which runs them on the main thread instead of the
					// calling thread.
					fr.pcsoft.wdjava.api.WDAPIVM
							.executeThreadPrincipal(new fr.pcsoft.wdjava.core.types.WDChaineU("FEN_MAIN.AffichageRonde"));
					fr.pcsoft.wdjava.api.WDAPIVM
							.executeThreadPrincipal(new fr.pcsoft.wdjava.core.types.WDChaineU("FEN_MAIN.TempsRestant"));

					// The round is closed when no tag is in error or when the status is anything
					// other than " ... "; the non-short-circuit | evaluates both sides, which has
					// no side effect here.
					if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTerminee.opEgal(
							true, 0)
							| com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus
									.opDiff(" ... ")) {
						// The dialog is chosen by exact status text: "Non terminée à temps", then
						// "Erreur", and any other status shows the finished message.
						if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus.opEgal(
								"Non terminée à temps", 0)) {
							fr.pcsoft.wdjava.api.WDAPIFenetre
								.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
										"Erreur de ronde",
										"Guard error"));
							fr.pcsoft.wdjava.api.WDAPIDialogue
								.info(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
										"Ronde non terminée à temps",
										"The tour was not finished on time"));
						}
						else if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus
								.opEgal("Erreur", 0)) {
							fr.pcsoft.wdjava.api.WDAPIFenetre
									.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
											"Erreur de ronde",
											"Guard error"));
							fr.pcsoft.wdjava.api.WDAPIDialogue
									.info(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
											"Ronde en erreur",
											"Tour in error"));
						}
						else {
							fr.pcsoft.wdjava.api.WDAPIFenetre
									.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
											"Clôture de la ronde",
											"Closing of the guard"));
							fr.pcsoft.wdjava.api.WDAPIDialogue
									.info(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(
											"Ronde terminée",
											"Tour is finished"));
						}
						// Clearing the found flag makes the next acquisition ask for a new round
						// by registration id.
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbRondeTrouve
								.setValeur(false);
						fr.pcsoft.wdjava.api.WDAPIVM
								.executeThreadPrincipal(new fr.pcsoft.wdjava.core.types.WDChaineU("FEN_MAIN.EffaceRonde"));
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsConsignesTagName
								.setValeur("");
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsConsignesTexte
								.setValeur("");
						fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(
								com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gtabTags);
						// Saving after emptying vWD_gtabTags writes an empty list, so a later
						// fWD_restaureRonde does not bring back the closed round.
						fWD_sauveRonde();
					}
				} else {
					// With no round and an Internet connection, the display and saved state are
					// cleared; offline, an empty reply does not prove that the round is gone, so
					// nothing changes.
					if (fr.pcsoft.wdjava.api.WDAPINet.internetConnecte().getBoolean()) {
						fr.pcsoft.wdjava.api.WDAPIVM.executeThreadPrincipal(new fr.pcsoft.wdjava.core.types.WDChaineU("FEN_MAIN.EffaceRonde"));
						fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(
								com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gtabTags);
						fWD_sauveRonde();
					}
				}
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return;
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Procédure : SauveRonde
	 */
	public static void fWD_sauveRonde() {
		// Saves the tag array as JSON in ronde.json in the current directory, and each scalar
		// round global as a persistent parameter. The parameter keys match the XML tag names and
		// the keys fWD_restaureRonde reads, so a renamed key must change in both procedures.
		ms_instance.initExecProcGlobale("SauveRonde");

		try {
			fr.pcsoft.wdjava.core.types.WDBuffer vWD_bufJson = new fr.pcsoft.wdjava.core.types.WDBuffer();

			try {

				// Serialization fills the buffer in place, and the buffer is then written out
				// whole; an error in either step skips all the parameter saves below.
				fr.pcsoft.wdjava.api.WDAPISerialise.serialise(
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gtabTags, vWD_bufJson,
						fr.pcsoft.wdjava.api.WDAPISerialise.JSON);
				fr.pcsoft.wdjava.api.WDAPIFichier
						.fSauveBuffer(
								fr.pcsoft.wdjava.api.WDAPIFichier.fRepEnCours()
										.opPlus("ronde.json").getString(),
								vWD_bufJson);

				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("ROUND_NAME",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRondeName.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("ID",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeID.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("IDCLIENT",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnClientID.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("MAX",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMaxi.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("MIN",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMini.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("STATUS",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("DATEDEB",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateDeb.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("DATEFIN",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateFin.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("DATEFIN",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateFin.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("TYPE",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeType.getString());
				fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("FIRST",
						com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbFirstType.getString());
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Procédure : RestaureRonde
	 */
	public static void fWD_restaureRonde() {
		// Reloads a saved round only when ronde.json exists; otherwise every global is left as it
		// was. Each parameter falls back to an empty string when it is absent.
		ms_instance.initExecProcGlobale("RestaureRonde");

		try {
			fr.pcsoft.wdjava.core.WDObjet vWD_bufJson = new fr.pcsoft.wdjava.core.types.WDBuffer();

			try {

				if (fr.pcsoft.wdjava.api.WDAPIFichier
						.fFichierExiste(
								fr.pcsoft.wdjava.api.WDAPIFichier.fRepEnCours()
										.opPlus("ronde.json").getString())
						.getBoolean()) {
					vWD_bufJson.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier
							.fChargeBuffer(
									fr.pcsoft.wdjava.api.WDAPIFichier.fRepEnCours()
											.opPlus("ronde.json").getString())
							.getDonneeBinaire());
					// The JSON is deserialized straight into the existing global array, so its
					// GWDCSTTAG element type decides how the entries are read.
					fr.pcsoft.wdjava.api.WDAPISerialise
							.deserialise(
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gtabTags,
									vWD_bufJson, fr.pcsoft.wdjava.api.WDAPISerialise.JSON);

					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRondeName
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("ROUND_NAME", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeID
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("ID", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnClientID
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("IDCLIENT", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMaxi
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("MAX", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gduTpsMini
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("MIN", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsStatus
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("STATUS", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateDeb
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("DATEDEB", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gdhDateFin
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("DATEFIN", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gnRondeType
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("TYPE", ""));
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gbFirstType
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("FIRST", ""));
				}
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return;
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Procédure : IsLogged
	 * 
	 * @return un fr.pcsoft.wdjava.core.types.WDBooleen
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_isLogged() {
		// Sets vWD_gsRegistrationId from the first non-empty source: the saved REGISTRATION_ID,
		// then a saved IMEI, then the device IMEI read now. It returns false only when all three
		// are empty.
		ms_instance.initExecProcGlobale("IsLogged");

		try {
			try {
				if (fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("REGISTRATION_ID")
						.opDiff((java.lang.String) "")) {
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("REGISTRATION_ID"));
					return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
				}

				// A saved IMEI is copied to REGISTRATION_ID, so later calls stop at the first
				// test.
				if (fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("IMEI").opDiff((java.lang.String) "")) {
					com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId
							.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("IMEI"));
					fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("REGISTRATION_ID",
							com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId.getString());
					return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
				}

				// A freshly read IMEI is saved under IMEI, not REGISTRATION_ID; the next call
				// copies it across through the previous branch.
				com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId
						.setValeur(fr.pcsoft.wdjava.api.WDAPISys.sysIMEI((java.lang.String) "Cellular Line"));
				if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId
						.opDiff((java.lang.String) "")) {
					fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("IMEI",
							com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsRegistrationId.getString());
					return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
				} else
					return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}

	}

	/**
	 * Procédure : sendWsOutdoor
	 * 
	 * @return un fr.pcsoft.wdjava.core.types.WDChaineU
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_sendWsOutdoor(fr.pcsoft.wdjava.core.WDObjet _vParamptsQuery,
			fr.pcsoft.wdjava.core.WDObjet _vParamptVariant) {
		// Sends one of five named queries to WS_OutDoor with the current token and fields taken
		// from the variant, and returns the raw reply. An unknown query name leaves the reply
		// empty, and the token retry below then does not run.
		ms_instance.initExecProcGlobale("sendWsOutdoor");

		fr.pcsoft.wdjava.core.WDObjet vWD_result;
		try {
			vWD_result = new fr.pcsoft.wdjava.core.types.WDChaineU();

			fr.pcsoft.wdjava.core.WDObjet vWD_ptsQuery = fr.pcsoft.wdjava.core.application.WDParametre
					.traiterParametre(_vParamptsQuery, 1, false, 16);
			fr.pcsoft.wdjava.core.WDObjet vWD_ptVariant = fr.pcsoft.wdjava.core.application.WDParametre
					.traiterParametre(_vParamptVariant, 2, false, 31);

			try {
				vWD_result.setValeur("");
				// Each query reads its own variant members by name, so a caller must fill the
				// members that its query uses, such as sNumTel for APPS_CheckEnregistrement.
				if (vWD_ptsQuery.opEgal("APPS_CheckEnregistrement", 0))
					vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor")
							.invoquerMethode("APPS_CheckEnregistrement",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									vWD_ptVariant.get("sNumTel")));
				else if (vWD_ptsQuery.opEgal("APPS_Enregistrement", 0))
					vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor")
							.invoquerMethode("APPS_Enregistrement",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									vWD_ptVariant.get("sSerial"), vWD_ptVariant.get("sNumTel"),
									vWD_ptVariant.get("sOrigin")));
				else if (vWD_ptsQuery.opEgal("APPS_EnregistrementParSMS", 0))
					vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor")
							.invoquerMethode("APPS_EnregistrementParSMS",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									vWD_ptVariant.get("sNumTel"), vWD_ptVariant.get("sOrigin"),
									vWD_ptVariant.get("sSMS")));
				else if (vWD_ptsQuery.opEgal("DEVICE_GetServer", 0))
					vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor")
							.invoquerMethode("DEVICE_GetServer",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									vWD_ptVariant.get("sIMEI")));
				else if (vWD_ptsQuery.opEgal("DEVICE_GetLicence", 0))
					vWD_result.setValeur(fr.pcsoft.wdjava.ws.WDWSManager
							.getClientWS("WS_OutDoor", "WS_OutDoor")
							.invoquerMethode("DEVICE_GetLicence",
									com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton,
									vWD_ptVariant.get("sImei"), vWD_ptVariant.get("sSerial"),
									vWD_ptVariant.get("sLicence")));
				if (vWD_result.opDiff("")) {
					fr.pcsoft.wdjava.core.WDObjet vWD_vReponse = new fr.pcsoft.wdjava.core.types.WDVariant();
					// The refused token is copied before any re-registration, so the comparison
					// below can tell whether fWD_register actually produced a different token.
					fr.pcsoft.wdjava.core.WDObjet vWD_sJetonRefuse = new fr.pcsoft.wdjava.core.types.WDChaineU(
							com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton.getString());
					// WDException.local() and the matching reset in the finally limit this try
					// block's error handling, so a reply that fails the JSON step is caught here
					// and not by the outer catch.
					fr.pcsoft.wdjava.core.erreur.WDException.local();
					try {
						// Jeton expiré : nouvel enregistrement puis nouvel appel, tant que l'enregistrement donne un autre jeton
						vWD_vReponse.setValeur(fr.pcsoft.wdjava.api.WDAPIVariant.jsonVersVariant(vWD_result));
						// A JSON reply with Status "KO" and Message "Invalid token" triggers a new
						// registration. The call is repeated recursively only when the new token
						// differs from the refused one, so an identical token returns the error
						// reply as it is.
						if (vWD_vReponse.get("Status").opEgal("KO", 0)
								&& vWD_vReponse.get("Message").opEgal("Invalid token",
										0)) {
							com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton
									.setValeur(fWD_register());
							if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton.opDiff(vWD_sJetonRefuse))
								return fWD_sendWsOutdoor(vWD_ptsQuery, vWD_ptVariant);
						}
					} catch (fr.pcsoft.wdjava.core.erreur.WDException errLocale) {
						errLocale.catch_GEN();
						// When the JSON step throws, the raw reply is compared with the plain-text
						// "ERROR : Invalid Key" and gets the same re-register and retry handling.
						if (vWD_result.opEgal("ERROR : Invalid Key", 0)) {
							com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton
									.setValeur(fWD_register());
							if (com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().vWD_gsJeton.opDiff(vWD_sJetonRefuse))
								return fWD_sendWsOutdoor(vWD_ptsQuery, vWD_ptVariant);
						}
					} finally {
						fr.pcsoft.wdjava.core.erreur.WDException.reset();
					}
				}
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
				return err.getValeurRetour();
			}
		} finally {
			finExecProcGlobale();
		}

		return vWD_result;
	}

	/**
	 * Procédure : test
	 * 
	 * @param _vParamptsMessage
	 *            message à afficher
	 */
	public static void fWD_test(fr.pcsoft.wdjava.core.WDObjet _vParamptsMessage) {
		// Shows the message in an information dialog; parameter type code 8 is passed to
		// traiterParametre as it stands.
		ms_instance.initExecProcGlobale("test");

		try {

			fr.pcsoft.wdjava.core.WDObjet vWD_ptsMessage = fr.pcsoft.wdjava.core.application.WDParametre
					.traiterParametre(_vParamptsMessage, 1, false, 8);

			try {

				fr.pcsoft.wdjava.api.WDAPIDialogue.info(vWD_ptsMessage.getString());
			} catch (WDErreurNonFatale | WDException err) {
				err.catch_GEN();
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * The collection name the runtime uses to identify this collection of procedures.
	 */
	@Override
	protected String getNomCollection() {
		return "COL_ProcéduresGlobales";
	}

}
