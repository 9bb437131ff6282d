// Stand-in for the runtime: a buffer of bytes; as a string, one char a byte.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

public class WDBuffer extends WDObjet
{
	private byte[] m_donnees = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(byte[] donnees)
	{
		m_donnees = donnees;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return m_donnees;
	}

	@Override
	public String getString()
	{
		return new String(m_donnees, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(String valeur)
	{
		m_donnees = new WDChaineU(valeur).getDonneeBinaire();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_donnees = valeur == null ? new byte[0] : valeur.getDonneeBinaire();
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		m_donnees = valeur;
	}
}
