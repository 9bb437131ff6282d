package com.miverel.esafeme_guard.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Main window. It shows the current round (name, status, remaining time and one line per tag),
 * restores the saved round at once, then asks the server for the round in the background. A tag
 * read by the companion app comes in through AcquisitionRonde2.
 */
public class GWDFFEN_MAIN extends WDFenetre
{
	/** Name of the worker thread that fetches the round. */
	public static final String THREAD_ACQUISITION = "AcquisitionRondeEnBackground";

	public GWDLIB_RondeName mWD_LIB_RondeName;
	public GWDLIB_Status mWD_LIB_Status;
	public GWDLIB_TempsRestant mWD_LIB_TempsRestant;
	public GWDLIB_Tags mWD_LIB_Tags;

	@Override
	protected void creerChamps()
	{
		mWD_LIB_RondeName = new GWDLIB_RondeName();
		mWD_LIB_Status = new GWDLIB_Status();
		mWD_LIB_TempsRestant = new GWDLIB_TempsRestant();
		mWD_LIB_Tags = new GWDLIB_Tags();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_MAIN");
		super.setType(1);
		super.setTitre(WDChaineMultilangue.getString("Ronde", "Tour"));
		super.setTailleInitiale(240, 300);
		super.setVisibleInitial(true);
		activerEcoute();
		mWD_LIB_RondeName.initialiserObjet();
		super.ajouter("LIB_RondeName", mWD_LIB_RondeName);
		mWD_LIB_Status.initialiserObjet();
		super.ajouter("LIB_Status", mWD_LIB_Status);
		mWD_LIB_TempsRestant.initialiserObjet();
		super.ajouter("LIB_TempsRestant", mWD_LIB_TempsRestant);
		mWD_LIB_Tags.initialiserObjet();
		super.ajouter("LIB_Tags", mWD_LIB_Tags);
		super.terminerInitialisation();
	}

	/**
	 * Shows the saved round at once, then fetches the current one from the server on a worker
	 * thread.
	 */
	@Override
	public void init()
	{
		super.init();
		try
		{
			GWDCPCOL_ProceduresGlobales.fWD_restaureRonde();
			fWD_affichageRonde();
			lanceAcquisitionRonde();
		}
		catch (WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	private static void lanceAcquisitionRonde()
	{
		new Thread(GWDCPCOL_ProceduresGlobales::fWD_acquisitionRondeEnBackground, THREAD_ACQUISITION).start();
	}

	/**
	 * Procédure : AffichageRonde
	 * Shows the round held by the globals, one line a tag: name, reads, last read, error.
	 */
	public void fWD_affichageRonde()
	{
		WDObjet vWD_sTags = new WDChaineU();
		WDObjet vWD_i = new WDEntier4();
		try
		{
			mWD_LIB_RondeName.setValeur(GWDPNeoGuard.vWD_gsRondeName);
			mWD_LIB_Status.setValeur(GWDPNeoGuard.vWD_gsStatus);
			vWD_i.setValeur(1);
			while (vWD_i.opInfEgal(GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE)))
			{
				GWDCSTTAG vWD_stTag = GWDPNeoGuard.vWD_gtabTags.get(vWD_i).checkType(GWDCSTTAG.class);
				if (vWD_sTags.opDiff(""))
					vWD_sTags.setValeur(vWD_sTags.opPlus("\n"));
				vWD_sTags.setValeur(vWD_sTags.opPlus(vWD_stTag.mWD_sTagName).opPlus(" | ").opPlus(vWD_stTag.mWD_nTagLecture).opPlus(" | ")
						.opPlus(WDAPIDate.dateHeureVersChaine(vWD_stTag.mWD_dhTagDate, "JJ/MM/AAAA HH:MM:SS")).opPlus(" | ")
						.opPlus(vWD_stTag.mWD_bTagError.getBoolean() ? WDChaineMultilangue.getString("Erreur", "Error") : "OK"));
				vWD_i.opInc();
			}
			mWD_LIB_Tags.setValeur(vWD_sTags);
		}
		catch (WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	/**
	 * Procédure : TempsRestant
	 * The time spent since the start of the round, and the time left before its maximum.
	 */
	public void fWD_tempsRestant()
	{
		try
		{
			GWDPNeoGuard.vWD_gduDureeEnCours.setValeur(WDAPIDate.dateHeureSys().opMoins(GWDPNeoGuard.vWD_gdhDateDeb));
			mWD_LIB_TempsRestant.setValeur(WDAPIDate.dureeVersChaine(GWDPNeoGuard.vWD_gduTpsMaxi.opMoins(GWDPNeoGuard.vWD_gduDureeEnCours), "HH:MM:SS"));
		}
		catch (WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	/**
	 * Procédure : EffaceRonde
	 */
	public void fWD_effaceRonde()
	{
		try
		{
			mWD_LIB_RondeName.setValeur("");
			mWD_LIB_Status.setValeur("");
			mWD_LIB_TempsRestant.setValeur("");
			mWD_LIB_Tags.setValeur("");
		}
		catch (WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	/**
	 * Procédure : AcquisitionRonde2
	 * A tag read by the companion app: it is kept as the last one read, its instructions are
	 * shown when it has some, then the round is fetched again.
	 *
	 * @param _vParamsTagID the tag's id
	 * @param _vParamnDate when it was read (milliseconds since 1970)
	 */
	public void fWD_acquisitionRonde2(WDObjet _vParamsTagID, WDObjet _vParamnDate)
	{
		WDObjet vWD_i = new WDEntier4();
		WDObjet vWD_sTagID = WDParametre.traiterParametre(_vParamsTagID, 1, false, 16);
		WDObjet vWD_nDate = WDParametre.traiterParametre(_vParamnDate, 2, false, 8);
		try
		{
			GWDPNeoGuard.vWD_gsLastTagID.setValeur(vWD_sTagID);
			GWDPNeoGuard.vWD_gdhLastTagDate.setValeur(WDAPIDate.epochVersDateHeure(vWD_nDate));
			vWD_i.setValeur(1);
			while (vWD_i.opInfEgal(GWDPNeoGuard.vWD_gtabTags.getProp(EWDPropriete.PROP_OCCURRENCE)))
			{
				GWDCSTTAG vWD_stTag = GWDPNeoGuard.vWD_gtabTags.get(vWD_i).checkType(GWDCSTTAG.class);
				if (vWD_stTag.mWD_sTagID.opEgal(vWD_sTagID, 0) && vWD_stTag.mWD_sTagConsigne.opDiff(""))
				{
					GWDPNeoGuard.vWD_gsConsignesTagName.setValeur(vWD_stTag.mWD_sTagName);
					GWDPNeoGuard.vWD_gsConsignesTexte.setValeur(vWD_stTag.mWD_sTagConsigne);
					WDAPIFenetre.ouvreFille(GWDPNeoGuard.getInstance().mWD_FEN_TAGCONSIGNE);
					break;
				}
				vWD_i.opInc();
			}
			lanceAcquisitionRonde();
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

	class GWDLIB_RondeName extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			super.setNom("LIB_RondeName");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Status extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			super.setNom("LIB_Status");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	class GWDLIB_TempsRestant extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			super.setNom("LIB_TempsRestant");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Tags extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			super.setNom("LIB_Tags");
			super.setType(3);
			super.setLibelle("");
			super.terminerInitialisation();
		}
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNeoGuard.getInstance().mWD_FEN_MAIN;
		}
	}
}
