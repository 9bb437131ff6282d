// Stand-in for the runtime: JSON to variant; text that is not a JSON object or array raises WDException.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.json.JSONException;
import org.json.JSONTokener;

public class WDAPIVariant
{
	public static WDObjet jsonVersVariant(WDObjet json)
	{
		String texte = json.getString().trim();
		if (!texte.startsWith("{") && !texte.startsWith("["))
			throw new WDException("Not JSON: " + texte);
		try
		{
			JSONTokener lecteur = new JSONTokener(texte);
			Object valeur = lecteur.nextValue();
			if (lecteur.more())
				throw new WDException("Text after the JSON: " + texte);
			return WDVariant.depuisJSON(valeur);
		}
		catch (JSONException e)
		{
			throw new WDException("Not JSON: " + e.getMessage(), e);
		}
	}
}
