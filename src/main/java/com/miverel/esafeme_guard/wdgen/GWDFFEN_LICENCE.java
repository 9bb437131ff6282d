/*
 * A licence-entry screen that receives a phone number as its first window parameter and links it
 * to a licence number through a web-service call. The window holds one layout control with two
 * stacked cells: the first has two labels and the licence input, the second has a notice label and
 * the Next button. Setup runs in a fixed chain: creerChamps builds the layout, initialiserObjet
 * configures the window and then the layout, and the layout sets up each cell, which sets up its
 * own controls. A valid reply stores the registration values, updates project globals and the
 * web-service client address, and then opens the main window.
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
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDFFEN_LICENCE extends WDFenetre
{
	@Override
	protected void creerChamps()
	{
		// The field declared below has no initializer, and initialiserObjet dereferences it, so
		// this method must have run before the window is initialized.
		mWD_DISP_SansNom1 = new GWDDISP_SansNom1();
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3368233501298964578L);
		super.setChecksum("1148094257");
		super.setNom("FEN_LICENCE");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// A 240x300 window holding the layout at 8,8 sized 224x288 leaves an 8-unit margin on each
		// side: 8+224+8=240 and 8+288+8=300.
		super.setTailleInitiale(240,300);
		super.setTitre(WDChaineMultilangue.getString("", ""));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(20933);
		super.setCopieEcranAutorisee(true);
		// activerEcoute is empty for the window, so this registers no window-level handlers.
		activerEcoute();
		// The layout is fully set up before it is added, and the name passed to ajouter matches
		// the one it gives itself in setNom.
		mWD_DISP_SansNom1.initialiserObjet();
		super.ajouter("DISP_SansNom1", mWD_DISP_SansNom1);
		// terminerInitialisation comes last, after the only child control has been added.
		super.terminerInitialisation();
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN ORANGE#WM";
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the same project singleton.
		return GWDPNeoGuard.getInstance();
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNeoGuard.getInstance();
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public void declarerGlobale(WDObjet[] tabWDParam)
	{
		super.declarerGlobale(tabWDParam,1,1);
		 // A null or empty parameter array leaves phone null. With one or more elements, only
		 // element 0 is read here.
		 if ((tabWDParam!=null? tabWDParam.length : 0)>0) {
			vWD_phone=tabWDParam[0];
		} else {
			vWD_phone=null;
		}
		// The variable is registered under "phone" with the value as received. The next line then
		// reassigns the field, and the Next handler reads the field rather than the registered
		// entry.
		super.ajouterVariableGlobale("phone",vWD_phone);
		vWD_phone=WDParametre.traiterParametre(vWD_phone,1,false,16);
	}
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Holds the unallocated marker until declarerGlobale runs. The Next handler sends it to the
	 * server as sNumTel.
	 */
	public WDObjet vWD_phone= WDVarNonAllouee.ref;
	
	/**
	 * The window's single layout control with two cells. Its control fields are created when the
	 * layout is constructed, and the cells configure and attach them.
	 */
	class GWDDISP_SansNom1 extends WDChampDisposition
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each control is bound to the enclosing window instance through getWDFenetreThis.
			super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
			super.setQuid(3368280449669431937L);
			super.setChecksum("1227877418");
			super.setNom("DISP_SansNom1");
			super.setType(126);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setEtatInitial(0);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(224,288);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setPlan(0);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,500,1000,0,false);
			super.setNumTab(1);
			super.setTauxParallaxe(0,0,false);
			super.setParamDisposition(1,0,3,6,false);
			super.setIndiceCelluleAncree(1);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240, -218103808, -1,2.0,2.0,1,1,null), 0, 0, 0, 0);
			super.setParamAnimationChamp(43,1201,200);
			super.setParamAnimationChamp(44,1201,200);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			// Sub-objects are set up after the layout's own properties and before
			// terminerInitialisation, so both cells exist when the layout finishes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Each cell is configured before ajouterCellule receives it. Cell1 is added first and
			// Cell2 second.
			mWD_DISP_SansNom1_Cell1.initialiserObjet();
			super.ajouterCellule(mWD_DISP_SansNom1_Cell1);
			mWD_DISP_SansNom1_Cell2.initialiserObjet();
			super.ajouterCellule(mWD_DISP_SansNom1_Cell2);
		}
		/**
		 * Static heading label placed at the top of the first cell.
		 */
		class GWDLIB_EnterLicence extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
				super.setQuid(3368280449669563009L);
				super.setChecksum("1227952402");
				super.setNom("LIB_EnterLicence");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				// getString takes the French text first and the English text second, as every
				// bilingual string in this window does.
				super.setLibelle(WDChaineMultilangue.getString("Entrez votre num\u00e9ro de licence", "Enter your licence number"));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(19,8);
				// The controls in the first cell stack with 8-unit gaps: this label ends at
				// 8+61=69, the next starts at 77 and ends at 77+64=141, and the input starts at
				// 149.
				super.setTailleInitiale(187,61);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,500,500,0,false);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(33023,-1,creerPolice_GEN("Roboto",-11.0F,2,1,1.0F,0.0F),3,0,2236962,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1,2.0,2.0,0,1,null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42,1,200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Control fields are created in declaration order when the layout is constructed, so all
		 * of them exist before any cell's initialiserSousObjets reaches them through
		 * GWDDISP_SansNom1.this.
		 */
		public GWDLIB_EnterLicence mWD_LIB_EnterLicence=new GWDLIB_EnterLicence();
		/**
		 * Explanatory text telling the user to enter the licence so it can be matched to the phone
		 * number.
		 */
		class GWDLIB_Info extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
				super.setQuid(3368280449669628545L);
				super.setChecksum("1228017938");
				super.setNom("LIB_Info");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Vous devez maintenant renseigner votre num\u00e9ro de licence pour v\u00e9rifier le rattachement \u00e0 votre num\u00e9ro de t\u00e9l\u00e9phone.",
						"You must now enter your license number to verify the connection to your telephone number."));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(19,77);
				super.setTailleInitiale(187,64);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,500,1000,0,false);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-218103808,-1,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),3,0,2236962,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1,2.0,2.0,0,1,null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42,1,200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_Info mWD_LIB_Info=new GWDLIB_Info();
		/**
		 * The licence input box. Its text is the value that the Next handler checks and sends as
		 * sSerial.
		 */
		class GWDSAI_Licence extends WDChampSaisieSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
				// The caption takes a 19-unit row at the top, and the input box starts at y=19 and
				// is 34 units tall, within the 55-unit control height.
				super.setRectLibelle(0,0,190,19);
				super.setRectCompPrincipal(0,19,190,34);
				super.setQuid(3368280449669694081L);
				super.setChecksum("1228083018");
				super.setNom("SAI_Licence");
				super.setType(20001);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("Num\u00e9ro de licence", "Licence number"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				// This size of 9 equals the length the Next handler requires.
				super.setTaille(9);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(19,149);
				super.setTailleInitiale(190,55);
				super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("8", "8")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4,1000,1000,500,500,0,false);
				super.setEllipse(0);
				super.setIndication(WDChaineMultilangue.getString("", ""));
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				// Unlike the window, which is set persistent, this input is set non-persistent.
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("", ""));
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0,false);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(39167,creerPolice_GEN("Roboto",-7.0F,2,0,1.0F,0.0F),3,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1,2.0,2.0,1,1,null), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Edt@dpi1x.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1}, new int[]{8,8,8, 8}, -1,1,5,null), 2, 0, 0, 0);
				super.setStyleSaisie(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F));
				super.setStyleTexteIndication(9342607,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,39167, 6271, 39167, 4.0,4.0,1,1,null), 16777215, -16777215, "", 1);
				super.setParamSaisieObligatoire(false,true);
				super.setParamErreurSaisieInvalide(WDChaineMultilangue.getString("", ""),true,false,false);
				super.setParamErreurSaisieObligatoire(WDChaineMultilangue.getString("", ""),true,false,false);
				super.setParamIndicationSaisieObligatoire(true,false,false);
				super.setStyleChampErreurSaisieInvalide(null,null,255,255);
				super.setStyleLibelleErreurSaisieInvalide(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F));
				super.setStylePictoErreurSaisieInvalide(21,141);
				super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
				super.setStyleLibelleErreurSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F));
				super.setStylePictoErreurSaisieObligatoire(21,141);
				super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
				super.setStyleLibelleIndicationSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F));
				super.setStylePictoIndicationSaisieObligatoire(21,141);
				super.setParamAnimationChamp(42,1,200);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDSAI_Licence mWD_SAI_Licence=new GWDSAI_Licence();
		/**
		 * First cell, holding the heading label, the info label and the licence input, in that
		 * order.
		 */
		class GWDDISP_SansNom1_Cell1 extends WDCellule
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// Cell heights are 200 here and 78 in Cell2, for 278 of the layout's 288 units.
				super.setTailleInitiale(224,200);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// Each control is configured before ajouterChamp receives it. The control fields
				// are already non-null because layout construction created them.
				GWDDISP_SansNom1.this.mWD_LIB_EnterLicence.initialiserObjet();
				super.ajouterChamp(GWDDISP_SansNom1.this.mWD_LIB_EnterLicence);
				GWDDISP_SansNom1.this.mWD_LIB_Info.initialiserObjet();
				super.ajouterChamp(GWDDISP_SansNom1.this.mWD_LIB_Info);
				GWDDISP_SansNom1.this.mWD_SAI_Licence.initialiserObjet();
				super.ajouterChamp(GWDDISP_SansNom1.this.mWD_SAI_Licence);
			}
		}
		public GWDDISP_SansNom1_Cell1 mWD_DISP_SansNom1_Cell1=new GWDDISP_SansNom1_Cell1();
		/**
		 * Notice label about how the application is distributed, placed in the second cell above
		 * the Next button.
		 */
		class GWDLIB_AppProMiverel extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
				super.setQuid(3368280449669825153L);
				super.setChecksum("1228214546");
				super.setNom("LIB_AppProMiverel");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Cette application est une application professionnelle distribu\u00e9e par la soci\u00e9t\u00e9 ACME.",
						"This application is a professional application distributed by the company ACME."));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// At y=40 with height 38, the label ends at 78, which is the bottom of the 78-unit
				// second cell.
				super.setPositionInitiale(0,40);
				super.setTailleInitiale(224,38);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(9,1000,1000,1000,1000,0,false);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0,false);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-218103808,-1,creerPolice_GEN("Roboto",-7.0F,2,0,1.0F,0.0F),3,0,2236962,0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1,2.0,2.0,0,1,null), 0, 0, 0, 0);
				super.setParamAnimationChamp(42,1,200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		public GWDLIB_AppProMiverel mWD_LIB_AppProMiverel=new GWDLIB_AppProMiverel();
		/**
		 * The Next button, and the only control in the window that reacts to clicks.
		 */
		class GWDBTN_Next extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_LICENCE.this.getWDFenetreThis());
				super.setQuid(3368280449669890689L);
				super.setChecksum("1228280538");
				super.setNom("BTN_Next");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("SUIVANT", "NEXT"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// x=64 centres the 96-wide button in the 224-wide cell: (224-96)/2=64.
				super.setPositionInitiale(64,0);
				super.setTailleInitiale(96,32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(5,1000,1000,500,1000,0,false);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0,false);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),0,2236962);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),0,2236962);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),0,2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,39167, 6271, 39167, 2.0,2.0,1,1,null));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,39167, 6271, 39167, 2.0,2.0,1,1,null));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,39167, 6271, 39167, 2.0,2.0,1,1,null));
				super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
				super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10",
						"C:\\Mes Projets Mobile\\eSafeMe GUARD\\Gabarits\\WM\\210 Material Design Orange\\Material Design Orange_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
				super.setParamAnimationChamp(42,1,200);
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Validates the licence text locally, then calls the registration procedure and acts
			 * on its JSON reply. The phone number comes from the window parameter.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				// The base click handling runs before the licence logic.
				super.clicSurBoutonGauche();
				// vParamWS is a variant whose named members become the request parameters.
				// vProcResultWS receives the raw reply string.
				WDObjet vParamWS=new WDVariant();
				WDObjet vProcResultWS=new WDChaineU();
				// Framework errors raised anywhere in the handler are caught below and passed to
				// catch_GEN.
				try {
					// A licence must be non-empty, start with "MA" and be 9 characters long
					if(GWDDISP_SansNom1.this.mWD_SAI_Licence.opEgal("", 0)
							| !WDAPIChaine.chaineCommencePar(GWDDISP_SansNom1.this.mWD_SAI_Licence, new WDChaineU("MA")).getBoolean()
							| WDAPIChaine.taille(GWDDISP_SansNom1.this.mWD_SAI_Licence).opDiff(9)) {
						// On a rejected licence, no request is sent, and focus returns to the
						// input so the user can correct it. For example, "MA1234567" passes,
						// "MB1234567" fails the prefix test, and "MA12" fails the length test.
						WDAPIToast.toastAffiche(new WDChaineU(WDChaineMultilangue.getString("Num\u00e9ro de licence invalide", "Invalid licence number")));
						WDAPIDivers.donneFocus(GWDDISP_SansNom1.this.mWD_SAI_Licence);
					}else {
						// The title text is the localized caption plus "...", giving for example
						// "Licence checking...".
						WDAPIFenetre.titreSuivant(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("V\u00e9rification de la licence", "Licence checking"))).opPlus("...").getString());
						// sablier is switched on before the blocking web-service call and switched
						// off right after it returns.
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
							// The request carries three named members: sSerial from the input,
							// sNumTel from the phone parameter, and the constant sOrigin "GUARD".
							vParamWS.get("sSerial").setValeur(GWDDISP_SansNom1.this.mWD_SAI_Licence);
							vParamWS.get("sNumTel").setValeur(GWDFFEN_LICENCE.this.vWD_phone);
							vParamWS.get("sOrigin").setValeur("GUARD");
						// The project's global procedure receives the procedure name
						// "APPS_Enregistrement" and the parameter variant, and its return value is
						// stored as the raw reply.
						vProcResultWS.setValeur(GWDCPCOL_ProceduresGlobales.fWD_sendWsOutdoor(
								new WDChaineU("APPS_Enregistrement"),
								vParamWS));
						WDAPIDivers.sablier(new WDBooleen(false).getInt());
						// An empty reply is treated as a connection or server failure: an info
						// dialog is shown and nothing is saved.
						if(vProcResultWS.opEgal("", 0))
						{
							WDAPIDialogue.info(WDChaineMultilangue.getString("Votre connexion actuelle est trop faible pour charger les donn\u00e9es, ou le serveur est momentan\u00e9ment indisponible",
									"Your current connection is too weak to load the data, or the server is temporarily unavailable"));
						} else
						{
							WDObjet vDataResultWS=new WDVariant();
							// The reply is parsed from JSON into a variant, whose members are then
							// read by name: Status, ID, Serveur, SAI_Licence and Message.
							vDataResultWS.setValeur(WDAPIVariant.jsonVersVariant(vProcResultWS));
							// Only a Status exactly equal to "OK" takes the success branch. Any
							// other status shows the reply's Message instead.
							if(vDataResultWS.get("Status").opEgal("OK", 0))
							{
							   // The reply values are saved as persistent parameters under
							   // REGISTRATION_ID, SERVER and LICENSE. LICENSE takes the reply's
							   // SAI_Licence member, not the text typed in the input.
							   WDAPIPersist.sauveParametre("REGISTRATION_ID", vDataResultWS.get("ID").getString());
							   WDAPIPersist.sauveParametre("SERVER", vDataResultWS.get("Serveur").getString());
							   WDAPIPersist.sauveParametre("LICENSE", vDataResultWS.get("SAI_Licence").getString());

								GWDPNeoGuard.getInstance();
								// The project-level globals are updated too, so code running later
								// in this session sees the same registration ID and server as were
								// just saved.
								GWDPNeoGuard.vWD_gsRegistrationId.setValeur( vDataResultWS.get("ID"));
								GWDPNeoGuard.getInstance();
								GWDPNeoGuard.vWD_gsAdrServeur.setValeur( vDataResultWS.get("Serveur"));
								WDWSManager.getClientWS("WS_OutDoor", "WS_OutDoor")
								.setProp(EWDPropriete.PROP_ADRESSE, ((WDObjet) new WDChaineU("https://")).opPlus(vDataResultWS.get("Serveur")).opPlus("/WS_OUTDOOR_WEB/awws/WS_OUTDOOR.awws"));
								
							   // The main window opens only after every registration value has
							   // been stored.
							   WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_MAIN);

							}else {
								// The server's own Message text is shown as a toast for a non-OK
								// status.
								WDAPIToast.toastAffiche(vDataResultWS.get("Message"));
							}
						}
					}
				}
				catch(WDErreurNonFatale | WDException e) {
					// catch_GEN hands the caught error to the runtime's error handling instead of
					// letting it escape the click handler.
					e.catch_GEN();
				}
			}
			@Override
			public void activerEcoute()
			{
				// Without this click listener, clicSurBoutonGauche would not be triggered. Every
				// other control's activerEcoute is empty.
				super.activerEcouteurClic();
			}
		}
		public GWDBTN_Next mWD_BTN_Next=new GWDBTN_Next();
		/**
		 * Second cell, holding the notice label and then the Next button.
		 */
		class GWDDISP_SansNom1_Cell2 extends WDCellule
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(224,78);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				GWDDISP_SansNom1.this.mWD_LIB_AppProMiverel.initialiserObjet();
				super.ajouterChamp(GWDDISP_SansNom1.this.mWD_LIB_AppProMiverel);
				GWDDISP_SansNom1.this.mWD_BTN_Next.initialiserObjet();
				super.ajouterChamp(GWDDISP_SansNom1.this.mWD_BTN_Next);
			}
		}
		public GWDDISP_SansNom1_Cell2 mWD_DISP_SansNom1_Cell2=new GWDDISP_SansNom1_Cell2();
		
	}
	/**
	 * Set by creerChamps rather than at declaration.
	 */
	public GWDDISP_SansNom1 mWD_DISP_SansNom1;
	/**
	 * An activity class that hosts this window. Being static, it has no enclosing instance, so
	 * getFenetre reaches the window through the project singleton's mWD_FEN_LICENCE field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNeoGuard.getInstance().mWD_FEN_LICENCE;
		}
	}
}
