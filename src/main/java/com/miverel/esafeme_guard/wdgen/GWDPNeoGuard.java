/*
 * Defines the project object for a wdjava-based Android app. Its constructor registers the
 * procedure collections, six windows and the WS_OutDoor web service, then trtInitProjet creates
 * the global variables and runs the start-up flow. That flow points the web-service client at a
 * persisted server address. A device already registered opens the main window straight away.
 * Otherwise the service is asked for a server and licence before the device is registered; with no
 * IMEI known, the login window opens instead, and failures end the program with a message. The
 * static instance set in the constructor lets start-up code reach the window fields, and the
 * remaining overrides report fixed settings to the runtime.
 */
package com.miverel.esafeme_guard.wdgen;

import com.miverel.esafeme_guard.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;

@SuppressWarnings("all")
public class GWDPNeoGuard extends WDProjet
{
	/**
	 * Launcher used by the runtime to find which project class to instantiate; it only returns
	 * GWDPNeoGuard.class.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPNeoGuard.class;
		}
	}


	/**
	 * Most recently constructed project. It is null until the constructor runs, and getInstance
	 * returns it as is, with no lazy creation.
	 */
	private static GWDPNeoGuard ms_instance;

	public static GWDPNeoGuard getInstance()
	{
		return ms_instance;
	}

	public GWDPNeoGuard()
	{
		super();
		// Stored before the windows are opened in trtInitProjet, because the start-up branches
		// reach FEN_MAIN and FEN_LOGIN through getInstance().
		ms_instance=this;

		setLangueProjet(new int[] {1, 2 }, new int[] {0, 0 }, 1, false);
		ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales_Java.getInstance());

		setPaletteCouleurGabarit(new int[] {3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829 });

		// Java runs the window field initializers after super() and before the rest of this body,
		// so these fields are already allocated when registered by name here.
		ajouterFenetre("FEN_MAIN", mWD_FEN_MAIN);
		ajouterFenetre("FEN_TAGCONSIGNE", mWD_FEN_TAGCONSIGNE);
		ajouterFenetre("FEN_LOGIN", mWD_FEN_LOGIN);
		ajouterFenetre("FEN_LICENCE", mWD_FEN_LICENCE);
		ajouterFenetre("FEN_SMSCODE", mWD_FEN_SMSCODE);
		ajouterFenetre("FEN_COMMENTAIRES", mWD_FEN_COMMENTAIRES);
	
		// Declares the service from a design-time description file. The endpoint address is set
		// later in trtInitProjet from the persisted or server-supplied host.
		WDWSManager.declarerWebService("WS_OutDoor", "C:\\Mes Projets Mobile\\eSafeMe GUARD\\WS_OutDoor.wdsdl");
	}

	/**
	 * Each getter calls checkOuverture before returning its window. The start-up code reads the
	 * mWD_ fields directly and so skips that check.
	 */
	public GWDFFEN_MAIN mWD_FEN_MAIN =new GWDFFEN_MAIN();
	public GWDFFEN_MAIN getFEN_MAIN()
	{
		mWD_FEN_MAIN.checkOuverture();
		return mWD_FEN_MAIN;
	}
	public GWDFFEN_TAGCONSIGNE mWD_FEN_TAGCONSIGNE =new GWDFFEN_TAGCONSIGNE();
	public GWDFFEN_TAGCONSIGNE getFEN_TAGCONSIGNE()
	{
		mWD_FEN_TAGCONSIGNE.checkOuverture();
		return mWD_FEN_TAGCONSIGNE;
	}
	public GWDFFEN_LOGIN mWD_FEN_LOGIN =new GWDFFEN_LOGIN();
	public GWDFFEN_LOGIN getFEN_LOGIN()
	{
		mWD_FEN_LOGIN.checkOuverture();
		return mWD_FEN_LOGIN;
	}
	public GWDFFEN_LICENCE mWD_FEN_LICENCE =new GWDFFEN_LICENCE();
	public GWDFFEN_LICENCE getFEN_LICENCE()
	{
		mWD_FEN_LICENCE.checkOuverture();
		return mWD_FEN_LICENCE;
	}
	public GWDFFEN_SMSCODE mWD_FEN_SMSCODE =new GWDFFEN_SMSCODE();
	public GWDFFEN_SMSCODE getFEN_SMSCODE()
	{
		mWD_FEN_SMSCODE.checkOuverture();
		return mWD_FEN_SMSCODE;
	}
	public GWDFFEN_COMMENTAIRES mWD_FEN_COMMENTAIRES =new GWDFFEN_COMMENTAIRES();
	public GWDFFEN_COMMENTAIRES getFEN_COMMENTAIRES()
	{
		mWD_FEN_COMMENTAIRES.checkOuverture();
		return mWD_FEN_COMMENTAIRES;
	}
	/**
	 * Every global starts as the shared unallocated placeholder and gets a typed object only when
	 * trtInitProjet reaches its allocation. gsImei, gvParams, gsReponse, gsServeur, gsLicence and
	 * gvParams2 are allocated only inside particular start-up branches, so on other paths they
	 * stay as the placeholder.
	 */
	public static WDObjet vWD_gsSerialNumber=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsAdrServeur=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsPass=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsFichierINI=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRondeTrouve=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRondeTerminee=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRefreshAuto=WDVarNonAllouee.ref;
	public static WDObjet vWD_gduDureeEnCours=WDVarNonAllouee.ref;
	public static WDObjet vWD_gnIDTimer=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsRondeName=WDVarNonAllouee.ref;
	public static WDObjet vWD_gnRondeID=WDVarNonAllouee.ref;
	public static WDObjet vWD_gnClientID=WDVarNonAllouee.ref;
	public static WDObjet vWD_gduTpsMini=WDVarNonAllouee.ref;
	public static WDObjet vWD_gduTpsMaxi=WDVarNonAllouee.ref;
	public static WDObjet vWD_gnRondeType=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbFirstType=WDVarNonAllouee.ref;
	public static WDObjet vWD_gdhDateDeb=WDVarNonAllouee.ref;
	public static WDObjet vWD_gdhDateFin=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsStatus=WDVarNonAllouee.ref;
	public static WDObjet vWD_gtabTags=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsConsignesTagName=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsConsignesTexte=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsJeton=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbConnectionPro=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLastTagID=WDVarNonAllouee.ref;
	public static WDObjet vWD_gdhLastTagDate=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsRegistrationId=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsImei=WDVarNonAllouee.ref;
	public static WDObjet vWD_gvParams=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsReponse=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsServeur=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLicence=WDVarNonAllouee.ref;
	public static WDObjet vWD_gvParams2=WDVarNonAllouee.ref;

	@Override
	public void trtInitProjet()
	{
		try
		{
			// Each object is registered under its WL name, including accented names such as
			// gbRondeTerminée, so procedures elsewhere resolve these variables by that name rather
			// than by the Java field.
			super.ajouterVariableGlobale("gsSerialNumber",vWD_gsSerialNumber = new WDChaineU());
			super.ajouterVariableGlobale("gsAdrServeur",vWD_gsAdrServeur = new WDChaineU());
			super.ajouterVariableGlobale("gsPass",vWD_gsPass = new WDChaineU());
			super.ajouterVariableGlobale("gsFichierINI",vWD_gsFichierINI = new WDChaineU());
			super.ajouterVariableGlobale("gbRondeTrouve",vWD_gbRondeTrouve = new WDBooleen());
			super.ajouterVariableGlobale("gbRondeTerminée",vWD_gbRondeTerminee = new WDBooleen());
			super.ajouterVariableGlobale("gbRefreshAuto",vWD_gbRefreshAuto = new WDBooleen());
			super.ajouterVariableGlobale("gduDuréeEnCours",vWD_gduDureeEnCours = new WDDuree());
			super.ajouterVariableGlobale("gnIDTimer",vWD_gnIDTimer = new WDEntier4());
			super.ajouterVariableGlobale("gsRondeName",vWD_gsRondeName = new WDChaineU());
			super.ajouterVariableGlobale("gnRondeID",vWD_gnRondeID = new WDEntier4());
			super.ajouterVariableGlobale("gnClientID",vWD_gnClientID = new WDEntier4());
			super.ajouterVariableGlobale("gduTpsMini",vWD_gduTpsMini = new WDDuree());
			super.ajouterVariableGlobale("gduTpsMaxi",vWD_gduTpsMaxi = new WDDuree());
			super.ajouterVariableGlobale("gnRondeType",vWD_gnRondeType = new WDEntier4());
			super.ajouterVariableGlobale("gbFirstType",vWD_gbFirstType = new WDBooleen());
			super.ajouterVariableGlobale("gdhDateDeb",vWD_gdhDateDeb = new WDDateHeure());
			super.ajouterVariableGlobale("gdhDateFin",vWD_gdhDateFin = new WDDateHeure());
			super.ajouterVariableGlobale("gsStatus",vWD_gsStatus = new WDChaineU());
			// One-dimensional array that starts with zero elements. The anonymous allocator makes
			// the runtime create a GWDCSTTAG for each element it adds.
			super.ajouterVariableGlobale("gtabTags",vWD_gtabTags = new WDTableauSimple(1,new int[] {0}, 0,new IWDAllocateur()
			{
				@Override
				public WDObjet creerInstance()
				{
					return new GWDCSTTAG();
				}
				@Override
				public int getTypeWL()
				{
					return 36;
				}
				@Override
				public boolean isDynamique()
				{
					return false;
				}
				@Override
				public Class getClasseWD()
				{
					return GWDCSTTAG.class;
				}
			}));
			super.ajouterVariableGlobale("gsConsignesTagName",vWD_gsConsignesTagName = new WDChaineU());
			super.ajouterVariableGlobale("gsConsignesTexte",vWD_gsConsignesTexte = new WDChaineU());
			super.ajouterVariableGlobale("gsJeton",vWD_gsJeton = new WDChaineU());
			super.ajouterVariableGlobale("gbConnectionPro",vWD_gbConnectionPro = new WDBooleen());
			super.ajouterVariableGlobale("gsLastTagID",vWD_gsLastTagID = new WDChaineU());
			super.ajouterVariableGlobale("gdhLastTagDate",vWD_gdhLastTagDate = new WDDateHeure());
			super.ajouterVariableGlobale("gsRegistrationId",vWD_gsRegistrationId = new WDChaineU());
			// Resets the serial, password and both IDs before any branch runs, so later code sees
			// empty strings and zeros rather than stale values.
			vWD_gsSerialNumber.setValeur("");
			vWD_gsPass.setValeur("");
			vWD_gnClientID.setValeur(0);
			vWD_gnRondeID.setValeur(0);

			vWD_gbConnectionPro.setValeur(false);

			// The PRO connection is always considered active
			vWD_gbConnectionPro.setValeur(true);
			WDAPIVM.multitache(new WDEntier4(100));

			// Only this branch performs start-up. The else branch ends the program with a message
			// and a true second argument.
			if (vWD_gbConnectionPro.opEgal(true, 0))
				{
					vWD_gsAdrServeur.setValeur(WDAPIPersist.chargeParametre("SERVER", "2.guard-server.example"));
					WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, ((WDObjet) new WDChaineU("https://")).opPlus(vWD_gsAdrServeur).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
					vWD_gsRegistrationId.setValeur(WDAPIPersist.chargeParametre("REGISTRATION_ID"));
					// A non-empty REGISTRATION_ID means an earlier run stored the IMEI at the end
					// of the licence check below. The server lookup is then skipped and the main
					// window opens directly.
					if (vWD_gsRegistrationId.opDiff(""))
					{
						// The receiver is bound before the window opens on every path that opens a
						// window.
						GWDCPCOL_ProceduresGlobales_Java.registerReceiver(); // liaison des intent au contexte
						WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_MAIN);
					}
					else
					{
						// gsImei is allocated only on the unregistered path, and the persisted
						// IMEI is loaded into it when it is empty.
						super.ajouterVariableGlobale("gsImei",vWD_gsImei = new WDChaineU());
						if (vWD_gsImei.opEgal("", 0))
						{
							vWD_gsImei.setValeur(WDAPIPersist.chargeParametre("IMEI", ""));
						}

						else
						{
							WDAPIPersist.sauveParametre("IMEI", vWD_gsImei.getString());
						}
						// With an IMEI, the device asks the service for its server; without one,
						// the login window opens instead.
						if (vWD_gsImei.opDiff(""))
						{
							// Request parameters go in a variant whose member name (sIMEI) is what
							// fWD_sendWsOutdoor sends for DEVICE_GetServer.
							super.ajouterVariableGlobale("gvParams",vWD_gvParams = new WDVariant());
							vWD_gvParams.get("sIMEI").setValeur(vWD_gsImei);
							vWD_gsReponse = new WDChaineU();
							vWD_gsReponse.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU("DEVICE_GetServer"), vWD_gvParams));
							super.ajouterVariableGlobale("gsReponse",vWD_gsReponse);
	
							// An empty reply is treated as a network or server failure, and the
							// program ends with the bilingual message chosen by the current
							// language.
							if (vWD_gsReponse.opEgal("", 0))
							{
								WDAPIVM.finProgramme(new WDObjet[] {new WDChaineU(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les donn\u00e9es, ou le serveur est momentan\u00e9ment indisponible","Your current connection is too weak to load the data, or the server is temporarily unavailable"))}
								);
							}
	
							else
							{
								// A reply starting with ERROR ends through the project's own end
								// procedure rather than with a message.
								if (WDAPIChaine.chaineCommencePar(vWD_gsReponse, new WDChaineU("ERROR")).getBoolean())
								{
									GWDCPCOL_ProceduresGlobales.fWD_myFinProgramme();
								}
								else
								{
									vWD_gsServeur = new WDChaineU();
									// The reply is read as comma-separated fields, where field 1
									// is the server and field 2 the licence. For example, "S,MA7"
									// yields server "S" and licence "MA7".
									vWD_gsServeur.setValeur(WDAPIChaine.extraitChaine(vWD_gsReponse, 1, new WDChaineU(",")));
									super.ajouterVariableGlobale("gsServeur",vWD_gsServeur);
									vWD_gsLicence = new WDChaineU();
									vWD_gsLicence.setValeur(WDAPIChaine.extraitChaine(vWD_gsReponse, 2, new WDChaineU(",")));
									super.ajouterVariableGlobale("gsLicence",vWD_gsLicence);
									// Both conditions must hold: the server must end with the
									// expected host suffix and the licence must start with "MA".
									// Any other pair ends the program with the connection message.
									if ((WDAPIChaine.chaineFinitPar(vWD_gsServeur, new WDChaineU("guard-server.example")).getBoolean()) && (WDAPIChaine.chaineCommencePar(vWD_gsLicence, new WDChaineU("MA")).getBoolean()))
									{
										// Persisting SERVER lets the next launch build the
										// endpoint at the start of this flow without a new lookup.
										// The live client is also repointed now so the licence
										// call goes to the new host.
										WDAPIPersist.sauveParametre("SERVER", vWD_gsServeur.getString());
										WDAPIPersist.sauveParametre("LICENSE", vWD_gsLicence.getString());
										vWD_gsAdrServeur.setValeur(vWD_gsServeur);
										WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, ((WDObjet) new WDChaineU("https://")).opPlus(vWD_gsServeur).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
										// The licence request uses a separate variant with member
										// names sImei, sSerial and sLicence. The licence field is
										// sent as sSerial, and sLicence is the fixed product code
										// GUARD.
										super.ajouterVariableGlobale("gvParams2",vWD_gvParams2 = new WDVariant());
										vWD_gvParams2.get("sImei").setValeur(vWD_gsImei);
										vWD_gvParams2.get("sSerial").setValeur(vWD_gsLicence);
										vWD_gvParams2.get("sLicence").setValeur("GUARD");							
										vWD_gsReponse.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU("DEVICE_GetLicence"), vWD_gvParams2));
										if (vWD_gsReponse.opEgal("", 0))
										{
											WDAPIVM.finProgramme(new WDObjet[] {new WDChaineU(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les donn\u00e9es, ou le serveur est momentan\u00e9ment indisponible","Your current connection is too weak to load the data, or the server is temporarily unavailable"))}
											);
										}
										else
										{
											// Only the exact reply "Yes" grants access. Any other
											// non-empty reply clears the persisted REGISTRATION_ID
											// so the next launch repeats the checks, then ends the
											// program.
											if (vWD_gsReponse.opDiff("Yes"))
											{
												vWD_gsRegistrationId.setValeur("");
												WDAPIPersist.sauveParametre("REGISTRATION_ID", "");
												GWDCPCOL_ProceduresGlobales.fWD_myFinProgramme();
											}
											else						
											{
												// Saving the IMEI as REGISTRATION_ID makes the next
												// launch take the already-registered branch and skip
												// both service calls.
												vWD_gsRegistrationId.setValeur(vWD_gsImei);
												WDAPIPersist.sauveParametre("REGISTRATION_ID", vWD_gsImei.getString());		
												GWDCPCOL_ProceduresGlobales_Java.registerReceiver(); // liaison des intent au contexte
												WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_MAIN);
											}
										}						
									}
									else
									{
										WDAPIVM.finProgramme(new WDObjet[] {new WDChaineU(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les donn\u00e9es, ou le serveur est momentan\u00e9ment indisponible","Your current connection is too weak to load the data, or the server is temporarily unavailable"))}
										);
									}
								}
							}		
						}
						else
						{
							GWDCPCOL_ProceduresGlobales_Java.registerReceiver(); // liaison des intent au contexte
							WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_LOGIN);
						}
					}
				} 
			else			
			{
				WDAPIVM.finProgramme(new WDObjet[] {new WDChaineU(WDChaineMultilangue.getString("eSafeMe-GUARD ne peut pas fonctionner car eSafeMe-PRO n'est pas d\u00e9marr\u00e9 !","eSafeMe-GUARD can not work because eSafeMe-PRO is not started !"))
				,new WDBooleen(true)});
			}
		}
		catch(WDErreurNonFatale|WDException e)
		{
			// Runtime errors raised during start-up are passed to the runtime's generic handler
			// instead of propagating out of trtInitProjet.
			e.catch_GEN();
		}
	}

	@Override
	public int getInfoPlateforme(EWDInfoPlateforme type)
	{
		// Fixed reference metrics reported to the runtime: a 240 by 320 screen at 160 dpi, title
		// and system bars of 20, and an action bar of 48. Any other query returns 0.
		switch(type)
		{
			case LARGEUR_ECRAN:
				return 240;
			case HAUTEUR_ECRAN:
				return 320;
			case DPI_ECRAN:
				return 160;
			case HAUTEUR_BARRE_TITRE:
			case HAUTEUR_BARRE_SYSTEME:
				return 20;
			case HAUTEUR_ACTION_BAR:
				return 48;
			default:
				return 0;
		}
	}

	// --------------------------------------------------------
	// ressources du projet
	// --------------------------------------------------------
	@Override
	protected void declarerRessources()
	{
		// Each call maps a design-time file name to a packaged Android resource ID, so references
		// made by the original name resolve to the bundled drawable or raw file.
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\VALIDERTAG.PNG", R.drawable.validertag_18,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\UPDATE.PNG", R.drawable.update_17,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\POUBELLE.PNG", R.drawable.poubelle_16,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\PHOTO.PNG", R.drawable.photo_15,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\OK.PNG", R.drawable.ok_14,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\INVALIDERTAG.PNG", R.drawable.invalidertag_13,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\IMAGECADRE.PNG?E5_3NP_4_4_4_4", R.drawable.imagecadre_12_np3_4_4_4_4_selector,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\GABARITS\\WM\\210 MATERIAL DESIGN ORANGE\\MATERIAL DESIGN ORANGE_BREAK_PICT.PNG?E2_4O", R.drawable.material_design_orange_break_pict_11_selector,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\FLOATING_ACTION_SHADOW.PNG", R.drawable.floating_action_shadow_10,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\CROIX.PNG", R.drawable.croix_9,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\ADD.PNG", R.drawable.add_8,"");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME GUARD\\GABARITS\\WM\\210 MATERIAL DESIGN ORANGE\\MATERIAL DESIGN ORANGE_COMBO.PNG?E5_3NP_32_6_42_6", R.drawable.material_design_orange_combo_7_np3_32_6_42_6_selector,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\GABARITS\\WM\\210 MATERIAL DESIGN ORANGE\\MATERIAL DESIGN ORANGE_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.material_design_orange_edt_6_np3_8_8_8_8_selector,"");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\GABARITS\\WM\\210 MATERIAL DESIGN ORANGE\\MATERIAL DESIGN ORANGE_BTN_STD.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_orange_btn_std_5_np3_10_10_10_10_selector,"");
		// The service description is also packaged as a raw resource, matching the path given to
		// declarerWebService in the constructor.
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\eSafeMe GUARD\\WS_OutDoor.wdsdl", R.raw.ws_outdoor,"");
		super.ajouterFichierAssocie("PIC_SansNom1.wdpic", R.drawable.pic_sansnom1_3,"");
		super.ajouterFichierAssocie("Countries.json", R.raw.countries_2,"");
		super.ajouterFichierAssocie("plugins.xml", R.raw.plugins_1,"");
	}

	// --------------------------------------------------------
	// identification du projet
	// --------------------------------------------------------
	@Override
	public String getNomProjet()
	{
		return "NeoGuard";
	}

	@Override
	public String getVersionApplication()
	{
		return "2.1.3";
	}

	@Override
	public String getNomSociete()
	{
		return "ExampleSoft";
	}

	@Override
	public String getAdresseEmail()
	{
		return "";
	}

	@Override
	public String getPackageRacine()
	{
		return "com.miverel.esafeme_guard";
	}

	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________0;
	}


	@Override
	public String getNomConfiguration()
	{
		return "Application Android";
	}

	@Override
	public String getFichierWDM()
	{
		return null;
	}

	@Override
	public void initCollections()
	{
		// The general collection is initialized before the Java one, and terminaisonCollections
		// tears them down in reverse order.
		GWDCPCOL_ProceduresGlobales.init();
		GWDCPCOL_ProceduresGlobales_Java.init();
	}

	@Override
	public void terminaisonCollections()
	{
		GWDCPCOL_ProceduresGlobales_Java.term();
		GWDCPCOL_ProceduresGlobales.term();
	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isAffectationTableauParCopie()
	{
		// Tells the runtime that assigning one array to another copies its contents, which affects
		// how gtabTags behaves when assigned in procedures.
		return true;
	}

	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	@Override
	public String getMotDePasseAnalyse()
	{
		return "";
	}

	@Override
	public boolean isCreationAutoFichierDonnees()
	{
		// Data files are created automatically and opened in multi-user mode. The analysis name
		// and password are empty strings.
		return true;
	}

	@Override
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}

	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false; // Ne pas changer cette valeur si votre projet envoie le certificat du serveur (HTTPS)
	}

	@Override
	public String getNomAnalyse()
	{
		return "";
	}

	@Override
	public String getNomAPK()
	{
		return "NeoGuard";
	}
}
