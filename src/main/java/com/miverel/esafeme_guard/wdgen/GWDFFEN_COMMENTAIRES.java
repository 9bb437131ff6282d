/*
 * Builds a small comment-entry window that takes at most one parameter, the initial comment. It
 * shows that comment in a multiline input and widens itself to the main window's width.
 * declarerGlobale stores the parameter, and creerChamps creates the input and the OK button.
 * initialiserObjet then configures both and adds them to the window, so creerChamps must run first
 * or initialiserObjet would dereference null fields. Pressing OK hides the keyboard and closes the
 * window with the input field. fermetureFenetre also sets that field as the window's return value.
 */
package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

public class GWDFFEN_COMMENTAIRES extends WDFenetre
{
	/**
	 * The button and input fields stay null until creerChamps runs.
	 */
	public GWDBTN_Lien mWD_BTN_Lien;
	public GWDSAI_texte mWD_SAI_texte;
	/**
	 * Holds the window's single parameter. It starts as the unallocated marker and is replaced in
	 * declarerGlobale by the argument, or by null.
	 */
	public WDObjet vWD_gsCommentaire = WDVarNonAllouee.ref;


	@Override
	public void declarerGlobale(WDObjet[] tabParamEntree)
	{
		super.declarerGlobale(tabParamEntree,1,1);//Déclaration du nombre de paramètres d'entrée +initialisation des variables globales
		// A null or empty argument array counts as no parameter, so the variable becomes null
		// instead of reading index 0.
		int sizeTab = ((tabParamEntree != null) ? tabParamEntree.length : 0);
		if (sizeTab > 0)
			vWD_gsCommentaire = tabParamEntree[0];
		else
			vWD_gsCommentaire = null;
		// The raw argument (or null) is registered under "gsCommentaire" before processing. The
		// field is then reassigned to the processed result, which need not be the same object that
		// was registered.
		super.ajouterVariableGlobale("gsCommentaire", vWD_gsCommentaire);
		vWD_gsCommentaire = WDParametre.traiterParametre(vWD_gsCommentaire, 1, false, 16);
	}


	@Override
	protected void creerChamps()
	{
		// Only construction happens here. All configuration waits for initialiserObjet, which
		// calls into both fields.
		mWD_SAI_texte = new GWDSAI_texte();
		mWD_BTN_Lien = new GWDBTN_Lien();
	}


	@Override
	public void initialiserObjet()
	{
		super.setQuid(2466161537103811070L);
		super.setChecksum("740081569");
		super.setNom("FEN_COMMENTAIRES");

		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(0x00FFFFFF);
		
		super.setPositionInitiale(0,
				0);
		// The size of 240×116 encloses both fields. The input spans x 4..236, and the button spans
		// x 184..236 and y 79..112 (79+33), which fits under the 116 height.
		super.setTailleInitiale(240,
				116);

		super.setTitre(WDChaineMultilangue.getString("COMMENTAIRES", ""));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);

		super.setPositionFenetre(5);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);

		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 
				1);
		super.setCouleurTexteAutomatique(-0x0C000000);

		super.setCouleurBarreSysteme(-0xFFFFFF);

		super.setCopieEcranAutorisee(true);

		// This window's own activerEcoute override is empty, so this call attaches nothing at
		// window level. Each field attaches its own listeners during its initialiserObjet.
		activerEcoute();//définition des point d'entré de la fenêtre(ajoute un écouteur si nécessaire... Au besoin, cette fonction peut être réécrite)
		// Each field is initialised before it is added, under the same name that its setNom call
		// assigns.
		mWD_SAI_texte.initialiserObjet();
		super.ajouter("SAI_texte",	 mWD_SAI_texte);

		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien",	 mWD_BTN_Lien);

		// Finishing comes last, after both fields are added. Fields added after this point would
		// miss it.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the same project singleton.
		return GWDPNeoGuard.getInstance();
	}


	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNeoGuard.getInstance();
	}
	
	
	@Override
	public void fermetureFenetre()
	{
		// Base closing runs first. The keyboard is then hidden and the input is set as the return
		// value on every close, not only through OK.
		super.fermetureFenetre();
		try
		{
			WDAPIDivers.clavierVisible(false);
			setValeurRenvoyee(mWD_SAI_texte);// Le champ de saisie est la valeur renvoyée par la fenêtre
		}
		catch (WDErreurNonFatale e) { e.catch_GEN(); } catch (WDException e) { e.catch_GEN(); }
	}
	
	
	@Override
	public void init()
	{
		super.init();
		try
		{
			// Fills the input from the parameter that declarerGlobale processed. When no parameter
			// was passed, that value was processed from null.
			mWD_SAI_texte.setValeur(vWD_gsCommentaire);
			// La fenêtre prend la largeur de la fenêtre principale
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,GWDPNeoGuard.getInstance().mWD_FEN_MAIN.getProp(EWDPropriete.PROP_LARGEUR));
		}
		catch (WDErreurNonFatale e) { e.catch_GEN(); } catch (WDException e) { e.catch_GEN(); }
	}

    /**
     * The multiline input holding the comment. Both the OK button and fermetureFenetre hand this
     * field back as the window's result.
     */
    class GWDSAI_texte extends WDChampSaisieMultiLigne
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_COMMENTAIRES.this.getWDFenetreThis());
			// The inner area is 232×62, placed 2 px down inside the 66 px tall field, which leaves
			// 2 px below it (2+62+2=66).
			super.setRectCompPrincipal(0, 2, 232, 62);
			super.setQuid(2466161880706189840L);
			super.setChecksum("743685500");
			super.setNom("SAI_texte");
			super.setType(20001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(4,
					11);
			super.setTailleInitiale(232,
					66);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			super.setTailleMin(0, 0);
			// Integer.MAX_VALUE leaves the input without an upper size bound.
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 
					1000 ,1000 ,1000 ,1000 ,0, false);
			super.setEllipse(0);
			// The hint text is drawn with the style set by setStyleTexteIndication further down.
			super.setIndication(WDChaineMultilangue.getString("Vos commentaires", ""));
			// The input is tab stop 1 and the OK button is tab stop 2, so focus moves from the
			// text to the button.
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(false);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
			super.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", ""));
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(false);
			
			super.setStyleLibelle(0x222222, 
						creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F),
						-1, 0x00, 0x00222222);
			
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 
									5977412, 
									0x00, 
									-1, 
									2.0, 
									2.0, 
									1, 
									1, 
									null), 
									0,
									0,
									0,
									0);
			
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 
									33023, 
									0x7F,
									0x00FFFFFF, 
									2.0, 
									2.0, 
									1, 
									1, 
									null), 
									2,
									0,
									0,
									0);
			
			
			super.setStyleSaisie(0x222222, 
						creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F));
			
			
			super.setStyleTexteIndication(0x00DCDCDC, 
						creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F), 
									0);
			
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2, 
									39167, 
									6271, 
									39167, 
									4.0, 
									4.0, 
									1, 
									1, 
									null),
									0x00FFFFFF, 
									-0x00FFFFFF,
									"", 
									1);
			
			super.setParamSaisieObligatoire(false, true);
			super.setParamErreurSaisieInvalide(WDChaineMultilangue.getString("", ""), true, false, false);
			super.setParamErreurSaisieObligatoire(WDChaineMultilangue.getString("", ""), true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setStyleChampErreurSaisieInvalide(null, null, 0xFF, 0xFF);
			
			super.setStyleLibelleErreurSaisieInvalide(0x222222,
							creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F));
			
			
			super.setStylePictoErreurSaisieInvalide(0x15, 0x8D);
			
			super.setStyleChampErreurSaisieObligatoire(null, null, 0xFF, 0xFF);
			
			super.setStyleLibelleErreurSaisieObligatoire(0x222222,
							creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F));
			
			
			super.setStylePictoErreurSaisieObligatoire(0x15, 0x8D);
			
			super.setStyleChampIndicationSaisieObligatoire(null, null, 0xFF, 0xFF);
			
			super.setStyleLibelleIndicationSaisieObligatoire(0x222222,				
							creerPolice_GEN("Roboto", 
									-8.0F,
									0x0002, 
									0, 
									1.0F,
									0.0F));
			
			
			super.setStylePictoIndicationSaisieObligatoire(0x15, 0x8D);
			super.setParamAnimationChamp(42, 1, 200);
			// The override below is empty, so the input attaches no listener. Its behaviour comes
			// only from init.
			activerEcoute();//définition des EDoL du champ(ajoute un écouteur si nécessaire... Au besoin, cette fonction peut être réécrite)
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}


		/**
		 * Base init runs first, then the soft keyboard is shown. The OK handler and the window's
		 * close handler hide it again.
		 */
		@Override
		public void init()
		{
			super.init();
			try
			{
				WDAPIDivers.clavierVisible(true);
			}
			catch (WDErreurNonFatale e) { e.catch_GEN(); } catch (WDException e) { e.catch_GEN(); }
		}
	}
	/**
	 * The OK button that closes the window. Its click handler is the only user action defined in
	 * this window.
	 */
	class GWDBTN_Lien extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_COMMENTAIRES.this.getWDFenetreThis());
			
			super.setQuid(2466169525686645849L);
			super.setChecksum("682349463");
			super.setNom("BTN_Lien");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(32649);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// With a width of 52, the right edge is 184+52=236, the same as the input's right
			// edge.
			super.setPositionInitiale(184,
					79);
			super.setTailleInitiale(52,
					33);
			super.setPlan(0);

			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 
					1000 ,1000 ,1000 ,1000 ,0, false);
			// Tab stop 2 follows the input's tab stop 1.
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(true);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("", ""), 0, 1, 1, null, null, null);

			super.setStyleLibelleRepos(0x00FFFFFF, 
										creerPolice_GEN("Roboto", 
														-8.0F,
														2, 
														1, 
														1.0F,
														0.0F),
										0 ,
										5977412);

			
			super.setStyleLibelleSurvol(0x00FFFFFF, 
										creerPolice_GEN("Roboto", 
														-8.0F,
														2, 
														1, 
														1.0F,
														0.0F),
										0 ,
										5977412);

			
			super.setStyleLibelleEnfonce(0x00FFFFFF, 
										creerPolice_GEN("Roboto", 
														-8.0F,
														2, 
														1, 
														1.0F,
														0.0F),
										0 ,
										5977412);

			
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 
										5977412, 
										0x00, 
										5977412, 
										2.0, 
										2.0, 
										1, 
										1, 
										null));

			
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 
										5977412, 
										0x00, 
										5977412, 
										2.0, 
										2.0, 
										1, 
										1, 
										null));

			
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 
										5977412, 
										0x00, 
										5977412, 
										2.0, 
										2.0, 
										1, 
										1, 
										null));
			super.setImageFond(WDChaineMultilangue.getString("", ""), 
							1, 
							0, 
							1, 
							1);
			
			
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();//définition des EDoL du bouton (ajoute un écouteur si nécessaire... Au besoin, cette fonction peut être réécrite)
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				WDAPIDivers.clavierVisible(false);
				// The window is reached through the project singleton rather than the enclosing
				// instance, with the input passed as the return value. fermetureFenetre then hides
				// the keyboard again and sets the same field as the return value a second time.
				WDAPIFenetre.ferme(GWDPNeoGuard.getInstance().mWD_FEN_COMMENTAIRES, mWD_SAI_texte);
			}
			catch (WDErreurNonFatale e) { e.catch_GEN(); } catch (WDException e) { e.catch_GEN(); }
		}

		@Override
		public void activerEcoute()
		{
            // The window's only listener registration happens here. Both the window's and the
            // input's activerEcoute overrides are empty.
            super.activerEcouteurClic();
		}
	}

	/**
	 * The activity hosting this window. It looks the window up on the project singleton on each
	 * call instead of keeping its own reference.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNeoGuard.getInstance().mWD_FEN_COMMENTAIRES;
		}
	}

	/**
	 * The overrides below each return a constant, so these presentation settings never change with
	 * the window's state.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	@Override
	public void activerEcoute()
	{

	}


	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	@Override
	public String getNomGabarit()
	{
		// The template name is a fixed string, so changing it means editing this literal.
		return "210 MATERIAL DESIGN ORANGE#WM";
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public boolean isMaximisee()
	{
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

}
