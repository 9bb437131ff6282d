// Stand-in for the runtime: array functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDAPITableau
{
	static WDTableauSimple tableau(WDObjet tableau)
	{
		WDTableauSimple t = tableau.checkType(WDTableauSimple.class);
		if (t == null)
			throw new WDErreurNonFatale("An array is expected");
		return t;
	}

	/** Adds a copy of the element; gives the new element count. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet element)
	{
		WDTableauSimple t = tableau(tableau);
		t.ajoute(element);
		return new WDEntier4(t.getElements().size());
	}

	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).supprimeTout();
	}
}
