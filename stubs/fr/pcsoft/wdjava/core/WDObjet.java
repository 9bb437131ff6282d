// Stand-in for the generated code's runtime (fr.pcsoft.wdjava), which no registry serves: the base
// of every value. Values compare, add and convert through their string form unless a type knows better.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.nio.charset.StandardCharsets;

public abstract class WDObjet
{
	/** True after a function that reports its failure this way (xmlOuvre) has failed. */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	public abstract String getString();

	public abstract void setValeur(String valeur);

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur == null ? "" : valeur.getString());
	}

	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	public void setValeur(long valeur)
	{
		setValeur(Long.toString(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(WDReel.formate(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? "1" : "0");
	}

	public void setValeur(byte[] valeur)
	{
		setValeur(new String(valeur, StandardCharsets.ISO_8859_1));
	}

	/** The value that operators work on: the value itself, or what a variant or instance holds. */
	public WDObjet getValeurSimple()
	{
		return this;
	}

	public boolean isNumerique()
	{
		return false;
	}

	public double getDouble()
	{
		String s = getString().trim();
		try
		{
			return s.isEmpty() ? 0 : Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public boolean getBoolean()
	{
		String s = getString().trim();
		if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("vrai"))
			return true;
		return getDouble() != 0;
	}

	/** The bytes of the value: chars 0-255 one byte each, otherwise UTF-8. */
	public byte[] getDonneeBinaire()
	{
		String s = getString();
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) > 255)
				return s.getBytes(StandardCharsets.UTF_8);
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	public WDObjet get(String nom)
	{
		throw new WDErreurNonFatale("No member " + nom + " in a value of type " + getClass().getSimpleName());
	}

	public WDObjet get(int indice)
	{
		throw new WDErreurNonFatale("A value of type " + getClass().getSimpleName() + " has no elements");
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		throw new WDErreurNonFatale("Property " + propriete + " is not available on " + getClass().getSimpleName());
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		throw new WDErreurNonFatale("Property " + propriete + " is not available on " + getClass().getSimpleName());
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier4(valeur));
	}

	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	/** The i-th character (1-based), "" outside the string. */
	public WDObjet extraireChaine(int i)
	{
		String s = getString();
		return new WDChaineU(i >= 1 && i <= s.length() ? s.substring(i - 1, i) : "");
	}

	/** Characters a to b inclusive (1-based). */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		int a = Math.max(debut, 1) - 1;
		int b = Math.min(fin, s.length());
		return new WDChaineU(a < b ? s.substring(a, b) : "");
	}

	/** Turns a Java value (or a value) into a value. A long stays whole. */
	public static WDObjet valeur(Object o)
	{
		if (o instanceof WDObjet)
			return (WDObjet) o;
		if (o instanceof Boolean)
			return new WDBooleen((Boolean) o);
		if (o instanceof Long)
			return new WDEntier8((Long) o);
		if (o instanceof Integer || o instanceof Short || o instanceof Byte)
			return new WDEntier4(((Number) o).intValue());
		if (o instanceof Number)
			return new WDReel(((Number) o).doubleValue());
		return new WDChaineU(o == null ? "" : o.toString());
	}

	/** Negative, zero or positive as this value is below, equal to or above the other. */
	public int compare(Object autre)
	{
		WDObjet a = getValeurSimple();
		WDObjet b = valeur(autre).getValeurSimple();
		if (a instanceof WDBooleen || b instanceof WDBooleen)
			return Boolean.compare(a.getBoolean(), b.getBoolean());
		if (a.isNumerique() || b.isNumerique())
		{
			Double x = nombre(a), y = nombre(b);
			if (x != null && y != null)
				return Double.compare(x, y);
		}
		return a.getString().compareTo(b.getString());
	}

	private static Double nombre(WDObjet v)
	{
		if (v.isNumerique())
			return v.getDouble();
		try
		{
			return Double.parseDouble(v.getString().trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public boolean opEgal(Object autre, int options)
	{
		return compare(autre) == 0;
	}

	public boolean opDiff(Object autre)
	{
		return compare(autre) != 0;
	}

	public boolean opSup(Object autre)
	{
		return compare(autre) > 0;
	}

	public boolean opInf(Object autre)
	{
		return compare(autre) < 0;
	}

	public boolean opInfEgal(Object autre)
	{
		return compare(autre) <= 0;
	}

	/** Addition on numbers, concatenation on everything else. */
	public WDObjet opPlus(Object autre)
	{
		WDObjet a = getValeurSimple();
		WDObjet b = valeur(autre).getValeurSimple();
		if (a.isNumerique() && b.isNumerique())
			return WDReel.nombre(a.getDouble() + b.getDouble(), a, b);
		return new WDChaineU(a.getString() + b.getString());
	}

	public WDObjet opMoins(Object autre)
	{
		WDObjet a = getValeurSimple();
		WDObjet b = valeur(autre).getValeurSimple();
		return WDReel.nombre(a.getDouble() - b.getDouble(), a, b);
	}

	public void opInc()
	{
		setValeur(getLong() + 1);
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
