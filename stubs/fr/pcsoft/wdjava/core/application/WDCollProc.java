// Stand-in for the runtime: a collection of global procedures, and the call of a procedure by its
// name: "WINDOW.Proc" runs the window's fWD_proc method, "Proc" the global procedure fWD_proc of
// the project's collections.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class WDCollProc
{
	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected abstract String getNomCollection();

	protected void initDeclarationCollection()
	{
	}

	protected static void finDeclarationCollection()
	{
	}

	protected void initTerminaisonCollection()
	{
	}

	protected static void finTerminaisonCollection()
	{
	}

	public void initExecProcGlobale(String nom)
	{
	}

	protected static void finExecProcGlobale()
	{
	}

	public static WDObjet appelProcedureWL(String nom, Object... parametres)
	{
		WDProjet projet = WDProjet.getProjetEnCours();
		WDObjet[] valeurs = new WDObjet[parametres.length];
		for (int i = 0; i < parametres.length; i++)
			valeurs[i] = WDObjet.valeur(parametres[i]);
		int point = nom.indexOf('.');
		if (point > 0)
		{
			WDFenetre fenetre = projet.getFenetre(nom.substring(0, point));
			if (fenetre == null)
				throw new WDErreurNonFatale("Unknown window in " + nom);
			return appeler(fenetre.getClass(), fenetre, nom.substring(point + 1), valeurs);
		}
		for (WDCollProc collection : projet.getCollections())
		{
			Method m = trouver(collection.getClass(), nom, valeurs.length, true);
			if (m != null)
				return invoquer(m, null, valeurs);
		}
		throw new WDErreurNonFatale("Unknown procedure " + nom);
	}

	private static WDObjet appeler(Class<?> classe, Object cible, String nom, WDObjet[] valeurs)
	{
		Method m = trouver(classe, nom, valeurs.length, false);
		if (m == null)
			throw new WDErreurNonFatale("Unknown procedure " + nom + " in " + classe.getSimpleName());
		return invoquer(m, cible, valeurs);
	}

	private static Method trouver(Class<?> classe, String nom, int nbParametres, boolean statique)
	{
		String nomJava = "fWD_" + Character.toLowerCase(nom.charAt(0)) + nom.substring(1);
		for (Method m : classe.getMethods())
		{
			if (m.getName().equals(nomJava) && m.getParameterCount() == nbParametres
					&& Modifier.isStatic(m.getModifiers()) == statique)
				return m;
		}
		return null;
	}

	private static WDObjet invoquer(Method m, Object cible, WDObjet[] valeurs)
	{
		try
		{
			Object resultat = m.invoke(cible, (Object[]) valeurs);
			return resultat instanceof WDObjet ? (WDObjet) resultat : null;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new WDErreurNonFatale("Procedure " + m.getName() + " failed", e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new WDErreurNonFatale("Procedure " + m.getName() + " cannot be called", e);
		}
	}
}
