// Stand-in for the runtime: a field of a window. Its value and label live here; once the window is
// shown, the field is a plain Android view tagged with the field's name. Style and position
// setters are the renderer's and do nothing here.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppli;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.List;

public abstract class WDChamp extends WDObjet
{
	protected String m_nom = "";
	protected String m_libelle = "";
	protected String m_valeur = "";
	protected int m_largeur;
	protected WDFenetre m_fenetre;
	protected View m_vue;
	protected final List<WDChamp> m_fils = new ArrayList<>();
	private boolean m_ecouteClic;
	private boolean m_ecouteSelection;

	/** Starts the field's setup again: the fields it holds are added anew. */
	public void initialiserObjet()
	{
		m_fils.clear();
	}

	public void initialiserSousObjets()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void activerEcoute()
	{
	}

	protected void activerEcouteurClic()
	{
		m_ecouteClic = true;
	}

	protected void activerEcouteurSelection()
	{
		m_ecouteSelection = true;
	}

	protected boolean isEcouteClic()
	{
		return m_ecouteClic;
	}

	protected boolean isEcouteSelection()
	{
		return m_ecouteSelection;
	}

	public void clicSurBoutonGauche()
	{
	}

	public void selectionLigne()
	{
	}

	public void init()
	{
	}

	/** Runs init of this field, then of the fields it holds. */
	public void initChamps()
	{
		for (WDChamp champ : m_fils)
		{
			WDContexte.setMoiMeme(champ);
			champ.init();
			champ.initChamps();
		}
	}

	public void setFenetre(WDFenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public void setNom(String nom)
	{
		m_nom = nom;
	}

	public String getNom()
	{
		return m_nom;
	}

	public void setLibelle(String libelle)
	{
		m_libelle = libelle;
	}

	public void setValeurInitiale(String valeur)
	{
		m_valeur = valeur;
	}

	protected void setTailleInitiale(int largeur, int hauteur)
	{
		// Only the width is kept, and the height argument is ignored in this stub. A field in the
		// runtime keeps its height as well as its width.
		m_largeur = largeur;
	}

	public View getVue()
	{
		return m_vue;
	}

	@Override
	public String getString()
	{
		return m_valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur = valeur == null ? "" : valeur;
		if (m_vue != null)
			WDAppli.surThreadPrincipal(this::majVue);
	}

	/** Shows the value in the view. */
	protected void majVue()
	{
	}

	/** The field's view: a container of the fields it holds, unless the field type says otherwise. */
	public View creerVue(Context contexte)
	{
		LinearLayout conteneur = new LinearLayout(contexte);
		conteneur.setOrientation(LinearLayout.VERTICAL);
		for (WDChamp champ : m_fils)
			conteneur.addView(champ.creerVueNommee(contexte));
		return conteneur;
	}

	public View creerVueNommee(Context contexte)
	{
		m_vue = creerVue(contexte);
		m_vue.setTag(m_nom);
		return m_vue;
	}

	/** The renderer's font: none here. */
	protected Object creerPolice_GEN(Object... description)
	{
		return null;
	}

	// Type, style, position and behaviour settings: the renderer's, kept by none here.
	protected void setType(Object... p) {}
	protected void setQuid(Object... p) {}
	protected void setChecksum(Object... p) {}
	protected void setBulle(Object... p) {}
	protected void setNote(Object... p) {}
	protected void setMenuContextuelSysteme(Object... p) {}
	protected void setCurseurSouris(Object... p) {}
	protected void setCouleur(Object... p) {}
	protected void setCouleurFond(Object... p) {}
	protected void setPositionInitiale(Object... p) {}
	protected void setTailleMin(Object... p) {}
	protected void setTailleMax(Object... p) {}
	protected void setVisibleInitial(Object... p) {}
	protected void setPositionFenetre(Object... p) {}
	protected void setPersistant(Object... p) {}
	protected void setGFI(Object... p) {}
	protected void setAnimationFenetre(Object... p) {}
	protected void setImageFond(Object... p) {}
	protected void setCouleurTexteAutomatique(Object... p) {}
	protected void setCouleurBarreSysteme(Object... p) {}
	protected void setCopieEcranAutorisee(Object... p) {}
	protected void setEtatInitial(Object... p) {}
	protected void setPlan(Object... p) {}
	protected void setAltitude(Object... p) {}
	protected void setAncrageInitial(Object... p) {}
	protected void setNumTab(Object... p) {}
	protected void setTauxParallaxe(Object... p) {}
	protected void setParamDisposition(Object... p) {}
	protected void setIndiceCelluleAncree(Object... p) {}
	protected void setCadreExterieur(Object... p) {}
	protected void setCadreInterne(Object... p) {}
	protected void setParamAnimationChamp(Object... p) {}
	protected void setTypeSaisie(Object... p) {}
	protected void setMasqueSaisie(Object... p) {}
	protected void setCadrageHorizontal(Object... p) {}
	protected void setCadrageVertical(Object... p) {}
	protected void setEllipse(Object... p) {}
	protected void setPresenceLibelle(Object... p) {}
	protected void setStyleLibelle(Object... p) {}
	protected void setMiseABlancSiZero(Object... p) {}
	protected void setRectLibelle(Object... p) {}
	protected void setRectCompPrincipal(Object... p) {}
	protected void setTaille(Object... p) {}
	protected void setNavigable(Object... p) {}
	protected void setMotDePasse(Object... p) {}
	protected void setIndication(Object... p) {}
	protected void setModeAscenseur(Object... p) {}
	protected void setEffacementAutomatique(Object... p) {}
	protected void setFinSaisieAutomatique(Object... p) {}
	protected void setLettreAppel(Object... p) {}
	protected void setSelectionEnAffichage(Object... p) {}
	protected void setClavierEnSaisie(Object... p) {}
	protected void setMasqueAffichage(Object... p) {}
	protected void setParamBtnActionClavier(Object... p) {}
	protected void setVerifieOrthographe(Object... p) {}
	protected void setBoutonSuppression(Object... p) {}
	protected void setStyleSaisie(Object... p) {}
	protected void setStyleTexteIndication(Object... p) {}
	protected void setStyleJeton(Object... p) {}
	protected void setParamSaisieObligatoire(Object... p) {}
	protected void setParamErreurSaisieInvalide(Object... p) {}
	protected void setParamErreurSaisieObligatoire(Object... p) {}
	protected void setParamIndicationSaisieObligatoire(Object... p) {}
	protected void setStyleChampErreurSaisieInvalide(Object... p) {}
	protected void setStyleLibelleErreurSaisieInvalide(Object... p) {}
	protected void setStylePictoErreurSaisieInvalide(Object... p) {}
	protected void setStyleChampErreurSaisieObligatoire(Object... p) {}
	protected void setStyleLibelleErreurSaisieObligatoire(Object... p) {}
	protected void setStylePictoErreurSaisieObligatoire(Object... p) {}
	protected void setStyleChampIndicationSaisieObligatoire(Object... p) {}
	protected void setStyleLibelleIndicationSaisieObligatoire(Object... p) {}
	protected void setStylePictoIndicationSaisieObligatoire(Object... p) {}
	protected void setContenuInitial(Object... p) {}
	protected void setTriee(Object... p) {}
	protected void setRetourneValeurProgrammation(Object... p) {}
	protected void setStyleElement(Object... p) {}
	protected void setStyleSelection(Object... p) {}
	protected void setStyleBouton(Object... p) {}
	protected void setImageEtat(Object... p) {}
	protected void setImageFondEtat(Object... p) {}
	protected void setTypeBouton(Object... p) {}
	protected void setTypeActionPredefinie(Object... p) {}
	protected void setBoutonOnOff(Object... p) {}
	protected void setLibelleVAlign(Object... p) {}
	protected void setLibelleHAlign(Object... p) {}
	protected void setImage(Object... p) {}
	protected void setStyleLibelleRepos(Object... p) {}
	protected void setStyleLibelleSurvol(Object... p) {}
	protected void setStyleLibelleEnfonce(Object... p) {}
	protected void setCadreRepos(Object... p) {}
	protected void setCadreSurvol(Object... p) {}
	protected void setCadreEnfonce(Object... p) {}
	protected void setImageFond9Images(Object... p) {}
}
