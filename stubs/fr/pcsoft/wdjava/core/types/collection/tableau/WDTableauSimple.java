// Stand-in for the runtime: a one-dimension array, 1-based. Its elements come from the allocator
// (or from the element type) and hold copies of what is added or assigned.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.ArrayList;
import java.util.List;

public class WDTableauSimple extends WDObjet
{
	private final List<WDObjet> m_elements = new ArrayList<>();
	private final IWDAllocateur m_allocateur;

	public WDTableauSimple(int nbDimensions, int[] tailles, int options, int type)
	{
		m_allocateur = null;
		remplir(tailles);
	}

	public WDTableauSimple(int nbDimensions, int[] tailles, int options, IWDAllocateur allocateur)
	{
		m_allocateur = allocateur;
		remplir(tailles);
	}

	private void remplir(int[] tailles)
	{
		for (int i = 0; tailles != null && tailles.length > 0 && i < tailles[0]; i++)
			m_elements.add(creerElement());
	}

	/** A new element: from the allocator, else a string (the project's arrays of simple values hold strings). */
	public WDObjet creerElement()
	{
		return m_allocateur != null ? m_allocateur.creerInstance() : new WDChaineU();
	}

	public List<WDObjet> getElements()
	{
		return m_elements;
	}

	/** Adds a copy of the value at the end. */
	public void ajoute(WDObjet valeur)
	{
		WDObjet e = creerElement();
		e.setValeur(valeur);
		m_elements.add(e);
	}

	public void supprimeTout()
	{
		m_elements.clear();
	}

	@Override
	public WDObjet get(int indice)
	{
		if (indice < 1 || indice > m_elements.size())
			throw new WDErreurNonFatale("Index " + indice + " is out of the array (" + m_elements.size() + " elements)");
		return m_elements.get(indice - 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier4(m_elements.size());
		return super.getProp(propriete);
	}

	@Override
	public String getString()
	{
		StringBuilder s = new StringBuilder();
		for (WDObjet e : m_elements)
			s.append(s.length() > 0 ? "\r\n" : "").append(e.getString());
		return s.toString();
	}

	@Override
	public void setValeur(String valeur)
	{
		throw new WDErreurNonFatale("A string cannot be assigned to an array");
	}

	/** Assigning an array copies its elements (the project assigns arrays by copy). */
	@Override
	public void setValeur(WDObjet valeur)
	{
		if (!(valeur instanceof WDTableauSimple))
			throw new WDErreurNonFatale("Only an array can be assigned to an array");
		if (valeur == this)
			return;
		m_elements.clear();
		for (WDObjet e : ((WDTableauSimple) valeur).m_elements)
			ajoute(e);
	}
}
