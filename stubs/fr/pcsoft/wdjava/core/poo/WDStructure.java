// Stand-in for the runtime: the base of the project's structures. Members are the public value
// fields named mWD_...; a structure assigned to another copies them member by member.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class WDStructure extends WDObjet
{
	/** The members by name, without the mWD_ prefix, in declaration order. */
	public Map<String, WDObjet> getMembres()
	{
		Map<String, WDObjet> membres = new LinkedHashMap<>();
		for (Field f : getClass().getFields())
		{
			if (f.getName().startsWith("mWD_") && WDObjet.class.isAssignableFrom(f.getType()))
			{
				try
				{
					membres.put(f.getName().substring(4), (WDObjet) f.get(this));
				}
				catch (IllegalAccessException e)
				{
					throw new WDErreurNonFatale("Member " + f.getName() + " cannot be read", e);
				}
			}
		}
		return membres;
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet membre = getMembres().get(nom.startsWith("mWD_") ? nom.substring(4) : nom);
		return membre != null ? membre : super.get(nom);
	}

	@Override
	public String getString()
	{
		StringBuilder s = new StringBuilder();
		for (WDObjet m : getMembres().values())
			s.append(s.length() > 0 ? "\t" : "").append(m.getString());
		return s.toString();
	}

	@Override
	public void setValeur(String valeur)
	{
		throw new WDErreurNonFatale("A string cannot be assigned to a structure");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		if (!(valeur instanceof WDStructure))
			throw new WDErreurNonFatale("Only a structure can be assigned to a structure");
		Map<String, WDObjet> source = ((WDStructure) valeur).getMembres();
		for (Map.Entry<String, WDObjet> m : getMembres().entrySet())
			if (source.containsKey(m.getKey()))
				m.getValue().setValeur(source.get(m.getKey()));
	}
}
