// Stand-in for the runtime: number to text.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

public class WDAPINum
{
	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		return new WDChaineU(WDReel.formate(nombre.getDouble()));
	}

	/** With a format such as "02X": two hexadecimal digits at least; "d" and "x" as in C. */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format)
	{
		char type = format.charAt(format.length() - 1);
		if ("dxXo".indexOf(type) >= 0)
			return new WDChaineU(String.format("%" + format, nombre.getLong()));
		return new WDChaineU(String.format("%" + format, nombre.getDouble()));
	}
}
