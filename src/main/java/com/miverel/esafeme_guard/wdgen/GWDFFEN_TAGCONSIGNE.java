/*
 * Fills two labels from the project globals for the tag's name and instructions, and closes the
 * window from its OK button. FEN_MAIN's AcquisitionRonde2 sets those two globals before it opens
 * this window as a child, so the text shown is that of the tag matched there. init reads the
 * globals once, so a value set after the window has opened is not shown.
 */
package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Instructions window. It shows the name of the tag just read and the instructions attached to
 * it; OK closes it.
 */
public class GWDFFEN_TAGCONSIGNE extends WDFenetre
{
	public GWDLIB_TagName mWD_LIB_TagName;
	public GWDLIB_Consigne mWD_LIB_Consigne;
	public GWDBTN_OK mWD_BTN_OK;

	@Override
	protected void creerChamps()
	{
		mWD_LIB_TagName = new GWDLIB_TagName();
		mWD_LIB_Consigne = new GWDLIB_Consigne();
		mWD_BTN_OK = new GWDBTN_OK();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_TAGCONSIGNE");
		super.setType(1);
		super.setTitre(WDChaineMultilangue.getString("Consignes", "Instructions"));
		super.setTailleInitiale(240, 300);
		super.setVisibleInitial(true);
		// The window's own activerEcoute is empty, so it wires no listener here; only the button's
		// override turns on click handling.
		activerEcoute();
		mWD_LIB_TagName.initialiserObjet();
		super.ajouter("LIB_TagName", mWD_LIB_TagName);
		mWD_LIB_Consigne.initialiserObjet();
		super.ajouter("LIB_Consigne", mWD_LIB_Consigne);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		super.terminerInitialisation();
	}

	@Override
	public void init()
	{
		super.init();
		try
		{
			// Both labels start empty from their set-up and get their text only here, from globals
			// written by the caller before opening.
			mWD_LIB_TagName.setValeur(GWDPNeoGuard.vWD_gsConsignesTagName);
			mWD_LIB_Consigne.setValeur(GWDPNeoGuard.vWD_gsConsignesTexte);
		}
		catch (WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPNeoGuard.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNeoGuard.getInstance();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	class GWDLIB_TagName extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TAGCONSIGNE.this.getWDFenetreThis());
			super.setNom("LIB_TagName");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Consigne extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TAGCONSIGNE.this.getWDFenetreThis());
			super.setNom("LIB_Consigne");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TAGCONSIGNE.this.getWDFenetreThis());
			super.setNom("BTN_OK");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			// Calls the button's override below, which turns on click listening so that
			// clicSurBoutonGauche is reached.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Closes the instance held by the project, the same one WDActiviteFenetre hands to
				// the activity, so the shown window is the one closed.
				WDAPIFenetre.ferme(GWDPNeoGuard.getInstance().mWD_FEN_TAGCONSIGNE, null);
			}
			catch (WDErreurNonFatale | WDException e)
			{
				e.catch_GEN();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity shows whichever FEN_TAGCONSIGNE instance the project holds, so opening
			// and closing always act on that one window.
			return GWDPNeoGuard.getInstance().mWD_FEN_TAGCONSIGNE;
		}
	}
}
