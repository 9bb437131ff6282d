/*
 * Shows a screen where the user types the six-digit code received by SMS, sends it with a phone
 * number to a web service, and handles the reply. declarerGlobale takes the phone number from the
 * first window parameter. creerChamps builds the layout object, and with it every child field.
 * initialiserObjet then sets up the window, the layout, its two cells and their fields, top down.
 * When the server answers OK, the button's click handler saves the returned registration data,
 * updates the project globals and the web-service client address, and opens the main window. An
 * empty reply, or any other status, only shows a message.
 */
package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ws.WDWSManager;

@SuppressWarnings("all")
public class GWDFFEN_SMSCODE extends WDFenetre
{
	/**
	 * Stays null until creerChamps runs. initialiserObjet calls methods on it, so creerChamps must
	 * run before initialiserObjet.
	 */
	public GWDDISP_SansNom1	mWD_DISP_SansNom1;
	/**
	 * Starts as the framework's unallocated marker and is replaced in declarerGlobale. The click
	 * handler sends this value as the sNumTel member of the request.
	 */
	public WDObjet			vWD_phone									= WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] pParamsBruts)
	{
		super.declarerGlobale(pParamsBruts, 1, 1);

		WDObjet[] lParams = null;
		// A null parameter array becomes an empty one, so the length test below needs no null
		// check.
		if (pParamsBruts != null)
		{
			lParams = pParamsBruts;
		}
		else
		{
			lParams = new WDObjet[0];
		}

		// Only the first parameter is read and any extra ones are ignored. With no parameters the
		// phone value is set to null.
		if (lParams.length > 0)
		{
			vWD_phone = lParams[0];
		}
		else
		{
			vWD_phone = null;
		}
		// This call receives the reference held before the conversion below. Assigning the
		// converted value to the field afterwards does not change the argument already passed
		// here.
		super.ajouterVariableGlobale("phone", vWD_phone);

		// The click handler reads the field after this reassignment, so it sends the converted
		// value.
		vWD_phone = WDParametre.traiterParametre(vWD_phone, 1, false, 0x10);
	}

	protected void creerChamps()
	{
		// Creating the layout also creates all of its child fields through the inner class's field
		// initialisers. None of them is configured until initialiserObjet runs.
		mWD_DISP_SansNom1 = new GWDDISP_SansNom1();
	}

	/**
	 * Window properties are set first. Next the layout is fully initialised and added under the
	 * name DISP_SansNom1. terminerInitialisation comes last, once every child exists and is
	 * configured.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3369409935769888373L);
		super.setChecksum("1127244602");
		super.setNom("FEN_SMSCODE");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(0xFFFFFF);
		super.setPositionInitiale(0, 0);
		// The layout sits at (8, 8) and is 224 wide, so it leaves an 8-unit margin on each side: 8
		// + 224 + 8 = 240.
		super.setTailleInitiale(240, 300);
		super.setTitre(WDChaineMultilangue.getString("", ""));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(20933);
		super.setCopieEcranAutorisee(true);
		// The window-level activerEcoute is empty, so this call registers no window events.
		activerEcoute();

		mWD_DISP_SansNom1.initialiserObjet();
		super.ajouter("DISP_SansNom1", mWD_DISP_SansNom1);

		super.terminerInitialisation();
	}

	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	public WDProjet getProjet()
	{
		return GWDPNeoGuard.getInstance();
	}

	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNeoGuard.getInstance();
	}

	public void activerEcoute()
	{
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 1;
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN ORANGE#WM";
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public boolean isGabaritSombre()
	{
		return false;
	}

	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * The layout container holds two cells. The first holds the two labels and the code input, and
	 * the second holds the notice label and the button. Being inner classes, the cells reach the
	 * child fields declared here directly.
	 */
	class GWDDISP_SansNom1 extends fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition
	{
		/**
		 * Every child is built together with the layout, but its properties are set only when its
		 * own cell's initialiserSousObjets runs.
		 */
		public GWDLIB_CheckNumber	mWD_LIB_CheckNumber		            = new GWDLIB_CheckNumber();
		public GWDLIB_Info			mWD_LIB_Info		                = new GWDLIB_Info();
		public GWDSAI_CODE			mWD_SAI_CODE		                = new GWDSAI_CODE();
		public GWDDISP_SansNom1_Cell1	mWD_DISP_SansNom1_Cell1		    = new GWDDISP_SansNom1_Cell1();
		public GWDLIB_AppProMiverel	mWD_LIB_AppProMiverel		        = new GWDLIB_AppProMiverel();
		public GWDBTN_Next			mWD_BTN_Next		                = new GWDBTN_Next();
		public GWDDISP_SansNom1_Cell2	mWD_DISP_SansNom1_Cell2		    = new GWDDISP_SansNom1_Cell2();

		/**
		 * The cells are initialised and added in a fixed order, Cell1 then Cell2. Each one is
		 * fully set up before ajouterCellule receives it.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_DISP_SansNom1_Cell1.initialiserObjet();
			super.ajouterCellule(mWD_DISP_SansNom1_Cell1);
			mWD_DISP_SansNom1_Cell2.initialiserObjet();
			super.ajouterCellule(mWD_DISP_SansNom1_Cell2);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each child is bound to the enclosing window instance through GWDFFEN_SMSCODE.this,
			// not to a fresh window.
			super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
			super.setQuid(3369410098984844005L);
			super.setChecksum("1130260471");
			super.setNom("DISP_SansNom1");
			super.setType(126);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(224, 288);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setPlan(0);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 500, 1000, 0, false);
			super.setNumTab(1);
			super.setTauxParallaxe(0, 0, false);
			super.setParamDisposition(1, 0, 3, 6, false);
			super.setIndiceCelluleAncree(1);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2., 2., 1, 1, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(43, 1201, 200);
			super.setParamAnimationChamp(44, 1201, 200);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			// Cells are set up after the layout's own properties and before
			// terminerInitialisation, so the layout is complete when it finishes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

		/**
		 * Heading label at the top of the first cell. No event handler is registered for it.
		 */
		class GWDLIB_CheckNumber extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
				super.setQuid(3369410098984975077L);
				super.setChecksum("1130335455");
				super.setNom("LIB_CheckNumber");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("V\u00e9rification du num\u00e9ro", "Check number"));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(19, 8);
				super.setTailleInitiale(187, 61);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0, false);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x80FF, -1, creerPolice_GEN("Roboto", -11.0F, 2, 1, 1.0F, 0.0F), 3, 0, 0x222222, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14803425, 0x616161, -1, 2., 2., 0, 1, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Instruction label. Its text asks for a six-digit code, which matches the length check
		 * made by the button handler.
		 */
		class GWDLIB_Info extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
				super.setQuid(3369410098985040613L);
				super.setChecksum("1130400991");
				super.setNom("LIB_Info");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Saisissez le code \u00e0 6 chiffres qui a \u00e9t\u00e9 envoy\u00e9 par SMS.", "Enter the 6-digit code that was sent by SMS."));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(19, 77);
				super.setTailleInitiale(187, 64);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0, false);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-218103808, -1, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 3, 0, 0x222222, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14803425, 0x616161, -1, 2., 2., 0, 1, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Input field that the button handler reads as the code. The handler accepts it only when
		 * its length is exactly 6.
		 */
		class GWDSAI_CODE extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 2, 113, 33);
				super.setQuid(3369411692436235199L);
				super.setChecksum("1148728676");
				super.setNom("SAI_CODE");
				super.setType(20001);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setTaille(6);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(56, 149);
				super.setTailleInitiale(113, 37);
				super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("5", "5")));
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
				super.setEllipse(0);
				super.setIndication(WDChaineMultilangue.getString("", ""));
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(false);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				super.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", ""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0, false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F), 4, 0, 0x808080);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2., 2., 1, 1, null), 0, 0, 0, 0);
				super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(5, -234881024, -218103808, -192937984, 2., 2., 1, 1, null), 0, 0, 0, 0);
				super.setStyleSaisie(0xF6000000, creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F));
				super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 0xFF8000, 0xFF8000, 0xFF8000, 4., 4., 1, 1, null), 0xFFFFFF, -16777215, "", 1);
				super.setParamSaisieObligatoire(false, false);
				super.setParamErreurSaisieInvalide(WDChaineMultilangue.getString("", ""), true, false, false);
				super.setParamErreurSaisieObligatoire(WDChaineMultilangue.getString("", ""), true, false, false);
				super.setParamIndicationSaisieObligatoire(true, false, false);
				super.setStyleChampErreurSaisieInvalide(null, null, 0xFF, 0xFF);
				super.setStyleLibelleErreurSaisieInvalide(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieInvalide(21, 141);
				super.setStyleChampErreurSaisieObligatoire(null, null, 0xFF, 0xFF);
				super.setStyleLibelleErreurSaisieObligatoire(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoErreurSaisieObligatoire(21, 141);
				super.setStyleChampIndicationSaisieObligatoire(null, null, 0xFF, 0xFF);
				super.setStyleLibelleIndicationSaisieObligatoire(-201326592, creerPolice_GEN("MS Shell Dlg", -11.0F, 2, 0, 1.0F, 0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21, 141);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Adds the heading, the instruction label and the code input in that order, initialising
		 * each one before it is added.
		 */
		class GWDDISP_SansNom1_Cell1 extends fr.pcsoft.wdjava.ui.champs.layout.WDCellule
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LIB_CheckNumber.initialiserObjet();
				super.ajouterChamp(mWD_LIB_CheckNumber);
				mWD_LIB_Info.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Info);
				mWD_SAI_CODE.initialiserObjet();
				super.ajouterChamp(mWD_SAI_CODE);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(224, 200);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Static notice label in the second cell. It has no event handler.
		 */
		class GWDLIB_AppProMiverel extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
				super.setQuid(3369410098985237221L);
				super.setChecksum("1130597599");
				super.setNom("LIB_AppProMiverel");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Cette application est une application professionnelle distribu\u00e9e par la soci\u00e9t\u00e9 EXAMPLECORP.", "This application is a professional application distributed by the company EXAMPLECORP."));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 40);
				super.setTailleInitiale(224, 38);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0, false);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0, false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-218103808, -1, creerPolice_GEN("Roboto", -7.0F, 2, 0, 1.0F, 0.0F), 3, 0, 0x222222, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14803425, 0x616161, -1, 2., 2., 0, 1, null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Button whose click handler validates the code and runs the registration request.
		 */
		class GWDBTN_Next extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SMSCODE.this.getWDFenetreThis());
				super.setQuid(3369410098985302757L);
				super.setChecksum("1130663591");
				super.setNom("BTN_Next");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("SUIVANT", "NEXT"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(64, 0);
				super.setTailleInitiale(96, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(5, 1000, 1000, 500, 1000, 0, false);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0, false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xFFFFFF, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, 0x222222);
				super.setStyleLibelleSurvol(0xFFFFFF, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, 0x222222);
				super.setStyleLibelleEnfonce(0xFFFFFF, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), 0, 0x222222);
				super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 39167, 6271, 39167, 2., 2., 1, 1, null));
				super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 39167, 6271, 39167, 2., 2., 1, 1, null));
				super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 39167, 6271, 39167, 2., 2., 1, 1, null));
				super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
				super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10", "C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				// Registering the click listener is what lets clicSurBoutonGauche run. Every other
				// activerEcoute in this window is empty.
				super.activerEcouteurClic();
			}

			/**
			 * Three possible outcomes: a wrong-length code is rejected locally, an empty server
			 * reply is reported as a connection problem, and otherwise the parsed JSON Status
			 * decides between saving the registration and showing the server's message.
			 */
			public void clicSurBoutonGauche()
			{  
			    super.clicSurBoutonGauche();
				// Each get(name).setValeur call below adds a named member to this variant, which
				// then travels as the request payload.
				WDObjet lWD_JSON = new WDVariant();
				WDObjet lWD_sRetour = new WDChaineU();
				
				try
				{
				    // Only the length is tested here. For example, "12345" has length 5, so
				    // opDiff(6) is true: a toast is shown and focus goes back to the input.
				    if (WDAPIChaine.taille(mWD_SAI_CODE).opDiff(6))
                    {
                        WDAPIToast.toastAffiche(new WDChaineU(WDChaineMultilangue.getString("Code invalide", "Invalid code")));
                        fr.pcsoft.wdjava.api.WDAPIDivers.donneFocus(mWD_SAI_CODE);
                        
                    }                    
                    else
                    {
                        // The bilingual text gets "..." appended. titreSuivant hands it on as the
                        // title of the next window opened.
                        String lWD_MESSAGE = new WDChaineU(WDChaineMultilangue.getString("V\u00e9rification du code", "Code checking")).opPlus("...").getString();
                        WDAPIFenetre.titreSuivant(lWD_MESSAGE);
                                                                       
                        // The busy cursor is switched on before the blocking web-service call. It
                        // is switched off again before any dialog or toast below is shown.
                        WDAPIDivers.sablier(new WDBooleen(true).getInt());  
                        
                        // The request has three members: sNumTel from the window parameter,
                        // sOrigin fixed to "GUARD", and sSMS holding the typed code.
                        lWD_JSON.get("sNumTel").setValeur(vWD_phone);
                        lWD_JSON.get("sOrigin").setValeur("GUARD");
                        lWD_JSON.get("sSMS").setValeur(mWD_SAI_CODE);
                     
                        // The service name and the JSON variant go to the shared procedure. Its
                        // return value is stored as a string for the tests below.
                        lWD_sRetour.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(new WDChaineU("APPS_EnregistrementParSMS"), lWD_JSON));                      

                        WDAPIDivers.sablier(new WDBooleen(false).getInt());
                        
                        // An empty reply is the only case treated as a network or server failure.
                        // The user just gets an information dialog, and nothing is saved.
                        if(lWD_sRetour.opEgal("",0))
                        {
                            WDAPIDialogue.info(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les donn\u00e9es, ou le serveur est momentan\u00e9ment indisponible", "Your current connection is too weak to load the data, or the server is temporarily unavailable"));
                        }
                        else 
                        {
                            WDObjet lWD_vReponse = new WDVariant();
                            // The reply text is parsed into a variant. The code below reads its
                            // members by name: Status, ID, Serveur, SerialNumber and Message.
                            lWD_vReponse.setValeur(WDAPIVariant.jsonVersVariant(lWD_sRetour));
                            // Only a Status equal to "OK" counts as success. Any other value falls
                            // to the else branch, which shows the server's Message.
                            if(lWD_vReponse.get("Status").opEgal("OK",0)) 
                            {                           
                                // The ID, Serveur and SerialNumber values are saved as persistent
                                // parameters under the keys REGISTRATION_ID, SERVER and LICENSE,
                                // so later runs can read them.
                                WDAPIPersist.sauveParametre("REGISTRATION_ID", lWD_vReponse.get("ID").getString());
                                WDAPIPersist.sauveParametre("SERVER", lWD_vReponse.get("Serveur").getString());
                                WDAPIPersist.sauveParametre("LICENSE", lWD_vReponse.get("SerialNumber").getString());
                                                            
                                GWDPNeoGuard.getInstance();
                                // The project globals are updated as well, so the rest of the
                                // current session sees the new registration ID and server without
                                // reloading the saved parameters.
                                GWDPNeoGuard.vWD_gsRegistrationId.setValeur(lWD_vReponse.get("ID"));
                                GWDPNeoGuard.getInstance();
                                GWDPNeoGuard.vWD_gsAdrServeur.setValeur(lWD_vReponse.get("Serveur"));
                                            
                                WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor").setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU("https://").opPlus(lWD_vReponse.get("Serveur")).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));                         
                                // Opens the project's main window instance as a child window. This
                                // happens only on the success path.
                                WDAPIFenetre.ouvreFille(com.miverel.esafeme_guard.wdgen.GWDPNeoGuard.getInstance().mWD_FEN_MAIN);         
                            }
                            else
                            {
                                // The server's Message member is shown as a toast exactly as
                                // received. No local data is changed.
                                WDAPIToast.toastAffiche(lWD_vReponse.get("Message"));
                            }
                       }
                    }
				}
				catch(WDErreurNonFatale | fr.pcsoft.wdjava.core.erreur.WDException e)
				{
					// Framework errors raised anywhere in the handler are passed to the runtime's
					// own error handling through catch_GEN.
					e.catch_GEN();
				}
			}
		}

		/**
		 * The bottom cell adds the notice label and then the Next button, initialising each one
		 * before it is added.
		 */
		class GWDDISP_SansNom1_Cell2 extends fr.pcsoft.wdjava.ui.champs.layout.WDCellule
		{
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LIB_AppProMiverel.initialiserObjet();
				super.ajouterChamp(mWD_LIB_AppProMiverel);
				mWD_BTN_Next.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Next);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(224, 78);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}
	}

	/**
	 * Activity class that maps the platform activity to the window instance held by the project
	 * singleton, not to a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNeoGuard.getInstance().mWD_FEN_SMSCODE;
		}
	}
}
