// Stand-in for the runtime: Ajoute on a collection (an array here).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPICollection
{
	public static WDObjet ajoute(WDObjet collection, WDObjet element)
	{
		return WDAPITableau.tableauAjoute(collection, element);
	}
}
