// Stand-in for the runtime: a real number, and the rule for the type of a computed number.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet
{
	private double m_valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		m_valeur = valeur;
	}

	/** A result keeps the type of its operands: a duration, an integer or a real. */
	public static WDObjet nombre(double resultat, WDObjet a, WDObjet b)
	{
		if (a instanceof WDDuree || b instanceof WDDuree)
			return new WDDuree((long) resultat);
		if (a instanceof WDEntier4 && b instanceof WDEntier4)
			return a instanceof WDEntier8 || b instanceof WDEntier8 ? new WDEntier8((long) resultat) : new WDEntier4((int) (long) resultat);
		return new WDReel(resultat);
	}

	public static String formate(double valeur)
	{
		return valeur == Math.rint(valeur) && Math.abs(valeur) < 1e15 ? Long.toString((long) valeur) : Double.toString(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public double getDouble()
	{
		return m_valeur;
	}

	@Override
	public String getString()
	{
		return formate(m_valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		m_valeur = new WDChaineU(valeur).getDouble();
	}

	@Override
	public void setValeur(double valeur)
	{
		m_valeur = valeur;
	}
}
