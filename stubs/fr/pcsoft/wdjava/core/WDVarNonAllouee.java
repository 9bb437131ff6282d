// Stand-in for the runtime: the marker of a variable that is not allocated yet.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		throw new WDErreurNonFatale("Variable not allocated");
	}

	@Override
	public void setValeur(String valeur)
	{
		throw new WDErreurNonFatale("Variable not allocated");
	}
}
