// Stand-in for the runtime: a window. Opening it in its activity runs initialiserObjet,
// declarerGlobale with its parameters, init of the window then of its fields, then shows each
// field as a view; closing it keeps the value it gives back.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class WDFenetre extends WDChamp
{
	/** The extra of the activity's result that holds the value the window gives back. */
	public static final String EXTRA_VALEUR_RENVOYEE = "WD_VALEUR_RENVOYEE";

	private final Map<String, WDObjet> m_globales = new LinkedHashMap<>();
	private String m_titre = "";
	private WDObjet m_valeurRenvoyee;
	private Activity m_activite;

	public WDFenetre()
	{
		creerChamps();
	}

	protected abstract void creerChamps();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void checkOuverture()
	{
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	protected void declarerGlobale(WDObjet[] parametres, int nbMin, int nbMax)
	{
		// This stub checks only the maximum and never reads nbMin, so a window opened with too few
		// parameters still opens. The runtime rejects a call that leaves out a parameter that has
		// no default value.
		int nb = parametres == null ? 0 : parametres.length;
		if (nb > nbMax)
			throw new WDErreurNonFatale(m_nom + " takes at most " + nbMax + " parameters, " + nb + " given");
		m_globales.clear();
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		m_globales.put(nom, valeur);
	}

	protected void ajouter(String nom, WDChamp champ)
	{
		m_fils.add(champ);
	}

	protected void setTitre(String titre)
	{
		m_titre = titre;
	}

	public void fermetureFenetre()
	{
	}

	protected void setValeurRenvoyee(WDObjet valeur)
	{
		m_valeurRenvoyee = new WDChaineU(valeur == null ? "" : valeur.getString());
	}

	public WDObjet getValeurRenvoyee()
	{
		return m_valeurRenvoyee;
	}

	/** Width: the shown window's, else a maximised window's screen width, else the one set. */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_LARGEUR)
		{
			if (m_vue != null && m_vue.getWidth() > 0)
				return new WDEntier4(m_vue.getWidth());
			if (isMaximisee() && m_activite != null)
				return new WDEntier4(m_activite.getResources().getDisplayMetrics().widthPixels);
			return new WDEntier4(m_largeur);
		}
		return super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_LARGEUR)
		{
			m_largeur = valeur.getInt();
			if (m_vue != null)
				m_vue.setLayoutParams(new FrameLayout.LayoutParams(m_largeur, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		else
			super.setProp(propriete, valeur);
	}

	/** Opens the window in its activity. */
	public void ouvrir(Activity activite, WDObjet[] parametres, String titre)
	{
		m_activite = activite;
		m_valeurRenvoyee = null;
		m_vue = null;
		m_fils.clear();
		initialiserObjet();
		if (titre != null)
			m_titre = titre;
		declarerGlobale(parametres);
		WDContexte.setMoiMeme(this);
		init();
		initChamps();
		WDContexte.setMoiMeme(this);
		ScrollView defilement = new ScrollView(activite);
		View contenu = creerVue(activite);
		m_vue = contenu;
		contenu.setTag(m_nom);
		defilement.addView(contenu, new FrameLayout.LayoutParams(isMaximisee() ? ViewGroup.LayoutParams.MATCH_PARENT : m_largeur,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		activite.setTitle(m_titre);
		activite.setContentView(defilement);
	}

	/** Closes the window: its closing code runs, then its activity ends with the value given back. */
	public void fermer(WDObjet valeur)
	{
		if (valeur != null)
			setValeurRenvoyee(valeur);
		fermetureFenetre();
		if (m_activite != null)
		{
			Intent resultat = new Intent();
			if (m_valeurRenvoyee != null)
				resultat.putExtra(EXTRA_VALEUR_RENVOYEE, m_valeurRenvoyee.getString());
			m_activite.setResult(Activity.RESULT_OK, resultat);
			m_activite.finish();
		}
	}

	public void fenetreDetruite(Activity activite)
	{
		if (m_activite == activite)
			m_activite = null;
	}

	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}

	public boolean isGabaritSombre()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeContexteHF()
	{
		return 0;
	}
}
