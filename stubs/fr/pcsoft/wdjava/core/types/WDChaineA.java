// Stand-in for the runtime: an ANSI string (one byte a character).
package fr.pcsoft.wdjava.core.types;

public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA(String valeur)
	{
		setValeur(valeur);
	}
}
