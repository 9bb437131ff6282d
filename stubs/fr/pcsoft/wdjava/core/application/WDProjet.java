// Stand-in for the runtime: the project, with its windows, procedure collections, globals and
// associated files (a name declared here reads its raw resource).
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WDProjet implements IWDEnsembleElement
{
	private static WDProjet ms_projet;
	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<>();
	private final List<WDCollProc> m_collections = new ArrayList<>();
	private final Map<String, WDObjet> m_globales = new LinkedHashMap<>();
	private final Map<String, Integer> m_fichiersAssocies = new HashMap<>();

	public WDProjet()
	{
		ms_projet = this;
	}

	public static WDProjet getProjetEnCours()
	{
		return ms_projet;
	}

	protected void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean option)
	{
	}

	protected void setPaletteCouleurGabarit(int[] palette)
	{
	}

	protected void ajouterCollectionProcedures(WDCollProc collection)
	{
		m_collections.add(collection);
	}

	public List<WDCollProc> getCollections()
	{
		return m_collections;
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		m_fenetres.put(nom.toUpperCase(), fenetre);
	}

	public WDFenetre getFenetre(String nom)
	{
		return m_fenetres.get(nom.toUpperCase());
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		m_globales.put(nom, valeur);
	}

	/** Associates a file of the project (by its name, without folder or options) with a resource. */
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		String nom = chemin.substring(chemin.lastIndexOf('\\') + 1);
		if (nom.indexOf('?') >= 0)
			nom = nom.substring(0, nom.indexOf('?'));
		m_fichiersAssocies.put(nom.toLowerCase(), idRessource);
	}

	/** The resource associated with a file name, or null. */
	public Integer getIdFichierAssocie(String nom)
	{
		return m_fichiersAssocies.get(nom.substring(nom.lastIndexOf('\\') + 1).toLowerCase());
	}

	public abstract void trtInitProjet();

	protected void declarerRessources()
	{
	}

	public void initCollections()
	{
	}

	public void terminaisonCollections()
	{
	}

	public int getInfoPlateforme(EWDInfoPlateforme type)
	{
		return 0;
	}

	public abstract String getNomProjet();

	public String getVersionApplication()
	{
		return "";
	}

	public String getNomSociete()
	{
		return "";
	}

	public String getAdresseEmail()
	{
		return "";
	}

	public abstract String getPackageRacine();

	public int getIdNomApplication()
	{
		return 0;
	}

	public int getIdIconeApplication()
	{
		return 0;
	}

	public String getNomConfiguration()
	{
		return "";
	}

	public String getFichierWDM()
	{
		return null;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	public String getMotDePasseAnalyse()
	{
		return "";
	}

	public boolean isCreationAutoFichierDonnees()
	{
		return false;
	}

	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return false;
	}

	public boolean isAssistanceAutoHFActive()
	{
		return false;
	}

	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public String getNomAnalyse()
	{
		return "";
	}

	public String getNomAPK()
	{
		return "";
	}
}
