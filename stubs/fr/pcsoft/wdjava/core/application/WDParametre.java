// Stand-in for the runtime: a procedure's or window's parameter; one not given is a new empty
// value of its type (31 variant, otherwise string).
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;

public class WDParametre
{
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int type)
	{
		if (parametre != null)
			return parametre;
		return type == 31 ? new WDVariant() : new WDChaineU();
	}
}
