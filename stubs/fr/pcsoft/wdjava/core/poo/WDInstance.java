// Stand-in for the runtime: a reference to an object; assigning one makes it refer to another.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private WDObjet m_objet;

	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
	}

	@Override
	public WDObjet getValeurSimple()
	{
		return m_objet.getValeurSimple();
	}

	@Override
	public WDObjet get(String nom)
	{
		return m_objet.get(nom);
	}

	@Override
	public String getString()
	{
		return m_objet.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_objet.setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_objet = valeur instanceof WDInstance ? ((WDInstance) valeur).m_objet : valeur;
	}
}
