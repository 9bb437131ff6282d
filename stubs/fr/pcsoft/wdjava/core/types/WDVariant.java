// Stand-in for the runtime: a variant holds a simple value, named members (get("name") creates a
// missing one) or 1-based elements (from a JSON array).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WDVariant extends WDObjet
{
	private WDObjet m_valeur;
	private Map<String, WDVariant> m_membres;
	private List<WDVariant> m_elements;

	public WDVariant()
	{
	}

	/** A variant from what org.json parsed. */
	public static WDVariant depuisJSON(Object json)
	{
		WDVariant v = new WDVariant();
		if (json instanceof JSONObject)
		{
			JSONObject o = (JSONObject) json;
			v.m_membres = new LinkedHashMap<>();
			for (java.util.Iterator<String> it = o.keys(); it.hasNext();)
			{
				String nom = it.next();
				v.m_membres.put(nom, depuisJSON(o.opt(nom)));
			}
		}
		else if (json instanceof JSONArray)
		{
			JSONArray a = (JSONArray) json;
			v.m_elements = new ArrayList<>();
			for (int i = 0; i < a.length(); i++)
				v.m_elements.add(depuisJSON(a.opt(i)));
		}
		else if (json != null && json != JSONObject.NULL)
			v.m_valeur = valeur(json instanceof Integer ? (Object) ((Integer) json).longValue() : json);
		return v;
	}

	@Override
	public WDObjet getValeurSimple()
	{
		return m_valeur != null ? m_valeur : new WDChaineU("");
	}

	@Override
	public boolean isNumerique()
	{
		return m_valeur != null && m_valeur.isNumerique();
	}

	@Override
	public String getString()
	{
		return getValeurSimple().getString();
	}

	@Override
	public double getDouble()
	{
		return getValeurSimple().getDouble();
	}

	@Override
	public boolean getBoolean()
	{
		return getValeurSimple().getBoolean();
	}

	@Override
	public WDObjet get(String nom)
	{
		if (m_membres == null)
		{
			m_membres = new LinkedHashMap<>();
			m_valeur = null;
			m_elements = null;
		}
		return m_membres.computeIfAbsent(nom, n -> new WDVariant());
	}

	@Override
	public WDObjet get(int indice)
	{
		if (m_elements == null || indice < 1 || indice > m_elements.size())
			throw new WDErreurNonFatale("Element " + indice + " does not exist in the variant");
		return m_elements.get(indice - 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
			return new WDEntier4(m_elements != null ? m_elements.size() : m_membres != null ? m_membres.size() : 0);
		return super.getProp(propriete);
	}

	private void vide()
	{
		m_valeur = null;
		m_membres = null;
		m_elements = null;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDVariant)
		{
			WDVariant v = (WDVariant) valeur;
			if (v == this)
				return;
			vide();
			m_valeur = v.m_valeur;
			if (v.m_membres != null)
			{
				m_membres = new LinkedHashMap<>();
				for (Map.Entry<String, WDVariant> e : v.m_membres.entrySet())
				{
					WDVariant copie = new WDVariant();
					copie.setValeur(e.getValue());
					m_membres.put(e.getKey(), copie);
				}
			}
			if (v.m_elements != null)
			{
				m_elements = new ArrayList<>();
				for (WDVariant e : v.m_elements)
				{
					WDVariant copie = new WDVariant();
					copie.setValeur(e);
					m_elements.add(copie);
				}
			}
			return;
		}
		vide();
		if (valeur == null)
			return;
		WDObjet simple = valeur.getValeurSimple();
		if (simple instanceof WDBooleen)
			m_valeur = new WDBooleen(simple.getBoolean());
		else if (simple instanceof WDEntier4)
			m_valeur = new WDEntier8(simple.getLong());
		else if (simple.isNumerique() && !(simple instanceof WDDuree))
			m_valeur = new WDReel(simple.getDouble());
		else
			m_valeur = new WDChaineU(simple.getString());
	}

	@Override
	public void setValeur(String valeur)
	{
		vide();
		m_valeur = new WDChaineU(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		vide();
		m_valeur = new WDEntier8(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		vide();
		m_valeur = new WDReel(valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		vide();
		m_valeur = new WDBooleen(valeur);
	}
}
