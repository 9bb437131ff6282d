// Stand-in for the runtime: an 8-byte integer (what a Java long becomes).
package fr.pcsoft.wdjava.core.types;

public class WDEntier8 extends WDEntier4
{
	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		m_valeur = valeur;
	}

	@Override
	protected long borne(long valeur)
	{
		return valeur;
	}
}
